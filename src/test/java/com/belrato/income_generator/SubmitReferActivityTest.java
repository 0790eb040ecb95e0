/*
 * Checks the submit-refer screen. Submitting another user's code credits both users once; empty,
 * own or unknown codes are refused with a field error. The change dialog moves the user's code in
 * the AllReferCode index after refusing empty, forbidden-character or taken codes. submitScreen
 * seeds alice's code in both directions plus bob's bobcode and opens the screen from the drawer;
 * submit and change clear the old error, type a code and press the button.
 */
package com.belrato.income_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubmitReferActivityTest extends AppTest {

    private SubmitReferActivity submitScreen(String code) {
        saveUser("alice");
        write("UserDetails/alice/ReferCode", code);
        write("UserDetails/AllReferCode/" + code, "alice");
        // bobcode maps to bob, so every test has a valid friend's code to submit.
        write("UserDetails/AllReferCode/bobcode", "bob");
        SubmitReferActivity screen = (SubmitReferActivity) next(chooseInDrawer(null, R.id.nav_submit_refer));
        idle();
        return screen;
    }

    private static String submit(SubmitReferActivity screen, String code) {
        // The error is cleared first, so a null result means this submission set no error.
        screen.referBox.setError(null);
        screen.referBox.setText(code);
        screen.findViewById(R.id.ReferSubmitButton).performClick();
        idle();
        return screen.referBox.getError() == null ? null : screen.referBox.getError().toString();
    }

    private static Dialog changeDialog(SubmitReferActivity screen) {
        screen.findViewById(R.id.ChangeReferCode).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void change(Dialog dialog, String code) {
        EditText box = dialog.findViewById(R.id.ReferBoxPopup);
        box.setError(null);
        box.setText(code);
        dialog.findViewById(R.id.ReferChangepopupButton).performClick();
        idle();
    }

    @Test
    public void submittingAFriendsCodeCreditsBothThenBackCloses() {
        write("UserDetails/bob/Amount", 100);
        write("UserDetails/bob/TotalReferral", 2);
        SubmitReferActivity screen = submitScreen("alice");
        assertEquals("alice", ((TextView) screen.findViewById(R.id.CurrentReferCode)).getText().toString());
        assertFalse(screen.progressDialog.isShowing());

        assertNull(submit(screen, "bobcode"));
        // Submitting credits 50 to both users: alice goes from no amount to 50, bob from 100 to
        // 150, and bob's referral count from 2 to 3. ReferCodeSubmit marks alice as done.
        assertEquals("50 Point successfully added your wallet", ShadowToast.getTextOfLatestToast());
        assertEquals("50", read("UserDetails/alice/Amount"));
        assertEquals("150", read("UserDetails/bob/Amount"));
        assertEquals("3", read("UserDetails/bob/TotalReferral"));
        assertEquals("true", read("UserDetails/alice/ReferCodeSubmit"));

        screen.findViewById(R.id.BackButtonID).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void submitRefusesEmptyOwnUnknownCodesAndASecondSubmission() {
        write("UserDetails/alice/Amount", 10);
        SubmitReferActivity screen = submitScreen("alice");
        // Each refusal returns the field error and writes nothing.
        assertEquals(screen.getString(R.string.input_refer_code), submit(screen, ""));
        assertEquals(screen.getString(R.string.user_friend_refer_code), submit(screen, "alice"));
        assertEquals("Please use valid refer code", submit(screen, "nobody"));
        // A code containing a dot is refused with the same message as an unknown one.
        assertEquals("Please use valid refer code", submit(screen, "bob.code"));
        assertNull(read("UserDetails/alice/ReferCodeSubmit"));
        assertEquals("10", read("UserDetails/alice/Amount"));

        // The first valid submission adds 50 to each: alice from 10 to 60, bob from nothing to 50,
        // and bob's referral count to 1.
        assertNull(submit(screen, "bobcode"));
        assertEquals("60", read("UserDetails/alice/Amount"));
        assertEquals("50", read("UserDetails/bob/Amount"));
        assertEquals("1", read("UserDetails/bob/TotalReferral"));

        // A second submission sets no field error, but it shows the already toast and changes no
        // amount.
        assertNull(submit(screen, "bobcode"));
        assertEquals(screen.getString(R.string.already), ShadowToast.getTextOfLatestToast());
        assertEquals("60", read("UserDetails/alice/Amount"));
        assertEquals("50", read("UserDetails/bob/Amount"));
        assertEquals("1", read("UserDetails/bob/TotalReferral"));
    }

    @Test
    public void changingTheCodeMovesItInTheCodeList() {
        SubmitReferActivity screen = submitScreen("ALICE7");
        Dialog dialog = changeDialog(screen);
        assertTrue(dialog.isShowing());
        // A successful change deletes the old index entry, adds the new one pointing at alice,
        // updates alice's code and the shown text, and closes the dialog.
        change(dialog, "ALICE8");
        assertEquals(screen.getString(R.string.h), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals("alice", read("UserDetails/AllReferCode/ALICE8"));
        assertNull(read("UserDetails/AllReferCode/ALICE7"));
        assertEquals("ALICE8", read("UserDetails/alice/ReferCode"));
        assertEquals("ALICE8", ((TextView) screen.findViewById(R.id.CurrentReferCode)).getText().toString());
    }

    @Test
    public void changeRefusesEmptyForbiddenCharactersAndTakenCodes() {
        SubmitReferActivity screen = submitScreen("alice");
        Dialog dialog = changeDialog(screen);
        change(dialog, "");
        assertEquals(screen.getString(R.string.boxempty), ((EditText) dialog.findViewById(R.id.ReferBoxPopup)).getError().toString());
        // The toast is reset each time so the check sees only this attempt's toast; the character
        // is the assertion message, so a failure names the one that was not refused.
        for (char c : ".@#%&*!`~$[]/".toCharArray()) {
            ShadowToast.reset();
            change(dialog, "new" + c + "code");
            assertEquals(String.valueOf(c), "You cannot use (.,@.#,%,&,*,!,~,`,$,[,],/) as referral codes", ShadowToast.getTextOfLatestToast());
        }
        assertNull(read("UserDetails/AllReferCode/new"));
        // A taken code keeps the dialog open and leaves both index entries and alice's code as
        // they were.
        change(dialog, "bobcode");
        assertEquals(screen.getString(R.string.used), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("bob", read("UserDetails/AllReferCode/bobcode"));
        assertEquals("alice", read("UserDetails/AllReferCode/alice"));
        assertEquals("alice", read("UserDetails/alice/ReferCode"));
    }

    @Test
    public void aClosedScreenNoLongerFollowsTheDatabase() {
        saveUser("alice");
        write("UserDetails/alice/ReferCode", "alice");
        // The screen is built directly instead of through the drawer and is then destroyed; the
        // later write must not reach its storedReferCode.
        ActivityController<SubmitReferActivity> controller = Robolectric.buildActivity(SubmitReferActivity.class).setup();
        idle();
        controller.pause().stop().destroy();
        write("UserDetails/alice/ReferCode", "ALICE7");
        idle();
        assertEquals("alice", controller.get().storedReferCode);
    }
}
