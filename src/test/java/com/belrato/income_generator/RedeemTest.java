/*
 * Checks the redeem screen: the balance and its dollar and rupee values come from the user's
 * stored amount, and the Paytm card flow files a withdraw request and deducts points.
 * redeemPaytm10 waits, taps the 1000-point card, fills the first EditText in its dialog, confirms
 * and reads any snackbar text. Tests compare that text with the stored paths under UserDetails and
 * WithdrawRequest.
 */
package com.belrato.income_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.rewards.RedeemFragment;

import com.google.android.material.navigation.NavigationView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RedeemTest extends AppTest {

    private HomeActivity redeemScreen() {
        saveUser("alice");
        return chooseInDrawer(null, R.id.nav_redeem);
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** Taps the 1000-point Paytm card, types the detail in its dialog and confirms; returns the snackbar's text, if any. */
    private static String redeemPaytm10(HomeActivity home, String detail) {
        // Runs five seconds of queued and delayed main-looper work before the tap, so whatever the
        // screen schedules while loading has run.
        idleFor(5000);
        home.findViewById(R.id.paytm1000).performClick();
        idle();
        Dialog latest = ShadowDialog.getLatestDialog();
        // If no alert dialog is showing after the tap, nothing is typed or confirmed and only the
        // snackbar is read.
        if (latest instanceof AlertDialog && latest.isShowing()) {
            AlertDialog dialog = (AlertDialog) latest;
            editText(dialog.getWindow().getDecorView()).setText(detail);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        // Searches from the window's root view so a snackbar anywhere in the window is found; no
        // such view gives null.
        TextView snack = home.findViewById(android.R.id.content).getRootView().findViewById(com.google.android.material.R.id.snackbar_text);
        return snack == null ? null : snack.getText().toString();
    }

    /**
     * Depth-first search that checks a view itself before its children, in order; it returns null
     * when there is no EditText, and the callers' setText would then throw.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsBalanceAndRedeemsACard() {
        write("UserDetails/alice/Amount", 5000);
        write("UserDetails/alice/GmailId", "alice@gmail.com");
        HomeActivity home = redeemScreen();
        assertEquals("alice", text(home, R.id.usernameid1));
        assertEquals("alice@gmail.com", text(home, R.id.gmailidtext1));
        assertEquals("5000", text(home, R.id.WithdrawhPageMainPoint));
        assertEquals("5000", text(home, R.id.HomePageMainPointId1));
        // 5000 points show as $5.00 and ₹367.60, so these expectations encode 1000 points per
        // dollar and 73.52 rupees per dollar; the trailing space is part of the shown text.
        assertEquals("$ 5.00 ", text(home, R.id.TotalDollar));
        assertEquals("₹ 367.60 ", text(home, R.id.TotalRupee));

        // A null snackbar means the request went through, and the success dialog is then the
        // latest dialog.
        assertNull(redeemPaytm10(home, "9876543210"));
        assertEquals("Withdraw Success", title(ShadowDialog.getLatestDialog()));
        assertEquals("9876543210", read("WithdrawRequest/Withdraw/alice/PaytmNo"));
        assertEquals("Paytm 10 rupee", read("WithdrawRequest/Withdraw/alice/Amount"));
        Calendar now = Calendar.getInstance();
        // The date is stored as day|month|year with Calendar's zero-based month, so March is
        // stored as 2.
        assertEquals(now.get(Calendar.DAY_OF_MONTH) + "|" + now.get(Calendar.MONTH) + "|" + now.get(Calendar.YEAR),
                read("WithdrawRequest/Withdraw/alice/Date"));
        // The card costs 1000 points, so 5000 - 1000 leaves 4000 both in the database and on
        // screen.
        assertEquals("4000", read("UserDetails/alice/Amount"));
        assertEquals("4000", text(home, R.id.WithdrawhPageMainPoint));
    }

    @Test
    public void noPointsShowZero() {
        HomeActivity home = redeemScreen();
        assertEquals("0", text(home, R.id.WithdrawhPageMainPoint));
        assertEquals("0", text(home, R.id.HomePageMainPointId1));
        assertEquals("$ 0", text(home, R.id.TotalDollar));
        assertEquals("₹ 0", text(home, R.id.TotalRupee));
    }

    @Test
    public void refusesShortBalanceEmptyDetailAndAPendingRequest() {
        // 999 is one point short of the card's 1000, so the request is refused before anything is
        // written.
        write("UserDetails/alice/Amount", 999);
        HomeActivity home = redeemScreen();
        assertEquals("Not enough balance", redeemPaytm10(home, "9876543210"));
        assertNull(read("WithdrawRequest"));

        write("UserDetails/alice/Amount", 1000);
        idle();
        // An empty detail is refused even though 1000 points is exactly enough.
        assertEquals("Faild!  Please fill payment method", redeemPaytm10(home, ""));
        assertNull(read("WithdrawRequest"));

        // An existing request date for the user counts as a pending request, so this attempt shows
        // Failed!, deducts nothing and writes no number.
        write("WithdrawRequest/Withdraw/alice/Date", "1|0|2026");
        redeemPaytm10(home, "9876543210");
        assertEquals("Failed!", title(ShadowDialog.getLatestDialog()));
        assertEquals("1000", read("UserDetails/alice/Amount"));
        assertNull(read("WithdrawRequest/Withdraw/alice/PaytmNo"));
    }

    @Test
    public void leavingBeforeTheRequestIsReadStillFilesIt() {
        write("UserDetails/alice/Amount", 5000);
        HomeActivity home = redeemScreen();
        idleFor(5000);
        RedeemFragment redeem = (RedeemFragment) screen(home);
        home.findViewById(R.id.paytm1000).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText("9876543210");
        // There is no idle between confirming and leaving, so the screen is replaced while the
        // request is still in flight; the request and the deduction must still be stored.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((NavigationView) home.findViewById(R.id.HomeNavigationView)).getMenu().performIdentifierAction(R.id.nav_spin, 0);
        home.getSupportFragmentManager().executePendingTransactions();
        idle();
        assertEquals("Paytm 10 rupee", read("WithdrawRequest/Withdraw/alice/Amount"));
        assertEquals("4000", read("UserDetails/alice/Amount"));
        // The left screen's view is no longer updated, so it keeps 5000.
        assertEquals("5000", redeem.withdrawPointsText.getText().toString());
    }
}
