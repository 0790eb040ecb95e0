/*
 * Tests the sign-up and sign-in flows of LoginActivity against the admin settings from AppTest.
 * Each test opens the screen, presses a button and answers the account chooser with a mail
 * address. It then checks the writes under UserDetails, the saved user name, the dialogs,
 * snackbars and toasts shown, and the next activity. An account is stored under the part of the
 * address before the @, with dots turned into commas.
 */
package com.belrato.income_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

    @Test
    public void signUpCreatesAccountAndOffersReferCode() {
        LoginActivity login = choose(R.id.SignUpbutton, Activity.RESULT_OK);
        // Sign-up writes the mail, the device id set in AppTest, an AllDeviceId index entry, and a
        // refer code equal to the user key.
        assertEquals("bob@gmail.com", read("UserDetails/bob/GmailId"));
        assertEquals("device-1", read("UserDetails/bob/DeviceId"));
        assertEquals("device-1", read("UserDetails/AllDeviceId/device-1"));
        assertEquals("bob", read("UserDetails/bob/ReferCode"));
        assertEquals("bob", read("UserDetails/AllReferCode/bob"));
        assertEquals("1.2", read("UserDetails/bob/CurrentAppVersion"));
        // The creation stamp is three numbers joined by "|".
        assertTrue(String.valueOf(read("UserDetails/bob/AccountCreateDate")).matches("\\d+\\|\\d+\\|\\d+"));
        assertEquals("bob", savedUser());
        assertFalse(login.signUpDialog.isShowing());
        // The progress dialog is gone, and the refer-code dialog is the latest one shown.
        Dialog refer = ShadowDialog.getLatestDialog();
        assertTrue(refer.isShowing());
        // Both amounts in the description are the ReferAmount of 50 set in AppTest.
        assertEquals(login.getString(R.string.typecode) + "50" + login.getString(R.string.codeand) + "50"
                + login.getString(R.string.coins),
                ((TextView) refer.findViewById(R.id.RefferDescriptionId)).getText().toString());
    }

    @Test
    public void aMailAddressWithDotsSignsUpAndInUnderACommaKey() {
        choose(R.id.SignUpbutton, Activity.RESULT_OK, "john.doe@gmail.com");
        // Each dot before the @ becomes a comma in every key.
        assertEquals("john.doe@gmail.com", read("UserDetails/john,doe/GmailId"));
        assertEquals("john,doe", read("UserDetails/AllReferCode/john,doe"));
        assertEquals("john,doe", savedUser());
        LoginActivity login = choose(R.id.SignInbutton, Activity.RESULT_OK, "john.doe@gmail.com");
        // Signing in with the same dotted address finds the comma key and goes home.
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpRefusesKnownAccountOrDevice() {
        write("UserDetails/bob/GmailId", "bob@gmail.com");
        // First refusal: the user key already has a GmailId, and nothing else gets written.
        assertRefused(choose(R.id.SignUpbutton, Activity.RESULT_OK), R.string.already_account);
        assertNull(read("UserDetails/bob/DeviceId"));
        // Writing null removes the node, which resets the data for the next case. That case is a
        // DeviceId on the user key, followed by this device listed in AllDeviceId.
        write("UserDetails/bob", null);
        write("UserDetails/bob/DeviceId", "device-9");
        assertRefused(choose(R.id.SignUpbutton, Activity.RESULT_OK), R.string.already_account);
        assertNull(read("UserDetails/bob/GmailId"));
        write("UserDetails/bob", null);
        write("UserDetails/AllDeviceId/device-1", "device-1");
        assertRefused(choose(R.id.SignUpbutton, Activity.RESULT_OK), R.string.already_account);
        assertNull(read("UserDetails/bob"));
        // None of the refusals saves a user name.
        assertNull(savedUser());
    }

    @Test
    public void signUpClosedShowsFailed() {
        write("AllWorkLimitSet/NewAccountCreate", "No");
        LoginActivity login = choose(R.id.SignUpbutton, Activity.RESULT_OK);
        assertFalse(login.signUpDialog.isShowing());
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        // When sign-ups are closed, a "Failed!" dialog appears instead of a snackbar, and its
        // button only dismisses it.
        assertEquals("Failed!", ((TextView) failed.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(failed.isShowing());
        assertNull(read("UserDetails/bob"));
        assertNull(savedUser());
    }

    @Test
    public void cancelledChooserClosesProgress() {
        LoginActivity login = choose(R.id.SignUpbutton, Activity.RESULT_CANCELED);
        assertFalse(login.signUpDialog.isShowing());
        login = choose(R.id.SignInbutton, Activity.RESULT_CANCELED);
        assertFalse(login.signInDialog.isShowing());
        // A cancelled chooser writes nothing under UserDetails.
        assertNull(read("UserDetails"));
    }

    @Test
    public void signInKnownAccountGoesHome() {
        write("UserDetails/bob/GmailId", "bob@gmail.com");
        LoginActivity login = choose(R.id.SignInbutton, Activity.RESULT_OK);
        assertEquals("1.2", read("UserDetails/bob/CurrentAppVersion"));
        // Sign-in stamps the app version and LastLogin, using the same three-number format.
        assertTrue(String.valueOf(read("UserDetails/bob/LastLogin")).matches("\\d+\\|\\d+\\|\\d+"));
        assertEquals(login.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        assertEquals("bob", savedUser());
        assertFalse(login.signInDialog.isShowing());
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void signInUnknownAccountIsRefused() {
        LoginActivity login = choose(R.id.SignInbutton, Activity.RESULT_OK);
        // An unknown account gets the don_not_account snackbar and nothing is written.
        assertRefused(login, R.string.don_not_account);
        assertFalse(login.signInDialog.isShowing());
        assertNull(read("UserDetails"));
        assertNull(savedUser());
    }

    @Test
    public void validReferCodeRewardsBothUsers() {
        // The referrer is listed as a refer code and holds 100 coins and 2 referrals.
        write("UserDetails/AllReferCode/carol", "carol");
        write("UserDetails/carol/Amount", 100);
        write("UserDetails/carol/TotalReferral", 2);
        LoginActivity login = choose(R.id.SignUpbutton, Activity.RESULT_OK);
        Dialog refer = ShadowDialog.getLatestDialog();
        submit(refer, "carol");
        // A valid code gives the new user 50, raises the referrer from 100 to 150 coins and from 2
        // to 3 referrals, and marks the code as submitted.
        assertEquals("50", read("UserDetails/bob/Amount"));
        assertEquals("150", read("UserDetails/carol/Amount"));
        assertEquals("3", read("UserDetails/carol/TotalReferral"));
        assertEquals("true", read("UserDetails/bob/ReferCodeSubmit"));
        // Home starts within a second after a valid submission.
        idleFor(1000);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void badReferCodesAreRefused() {
        LoginActivity login = choose(R.id.SignUpbutton, Activity.RESULT_OK);
        Dialog refer = ShadowDialog.getLatestDialog();
        EditText box = refer.findViewById(R.id.RefercodeSubmitEditTextId);
        // Checked in this order: empty input, the user's own code, then an unknown code, each with
        // its own error text.
        submit(refer, "");
        assertEquals(login.getString(R.string.input_refer_code), String.valueOf(box.getError()));
        submit(refer, "bob");
        assertEquals(login.getString(R.string.user_friend_refer_code), String.valueOf(box.getError()));
        submit(refer, "nobody");
        assertEquals(login.getString(R.string.user_valid_refer_code), String.valueOf(box.getError()));
        // Clearing the error stops the next assertion from passing on the previous message.
        box.setError(null);
        // A code containing a dot is refused with the same message as an unknown one.
        submit(refer, "carol.x");
        assertEquals(login.getString(R.string.user_valid_refer_code), String.valueOf(box.getError()));
        // Refusals leave the submit button enabled and write nothing, and no screen change follows
        // even after 2 s.
        assertTrue(refer.findViewById(R.id.ReferCodeSubmitButtonId).isEnabled());
        assertNull(read("UserDetails/bob/ReferCodeSubmit"));
        assertNull(read("UserDetails/bob/Amount"));
        idleFor(2000);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void skipReferCodeGoesHome() {
        LoginActivity login = choose(R.id.SignUpbutton, Activity.RESULT_OK);
        ShadowDialog.getLatestDialog().findViewById(R.id.ReferCodeSkipButtonId).performClick();
        idle();
        // Skipping goes home at once and pays no refer bonus.
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertNull(read("UserDetails/bob/Amount"));
    }

    /** Opens the login screen, clicks the button and answers the account chooser as Android would. */
    private LoginActivity choose(int button, int result) {
        return choose(button, result, "bob@gmail.com");
    }

    /**
     * Builds the screen, presses the button and answers the chooser started for a result, passing
     * the account under "authAccount".
     */
    private LoginActivity choose(int button, int result, String account) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        login.findViewById(button).performClick();
        idle();
        Intent chooser = shadowOf(login).getNextStartedActivityForResult().intent;
        // The same start is also queued as a plain start. Taking it here leaves later
        // getNextStartedActivity checks to see only the following screen.
        shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(chooser, result, new Intent().putExtra("authAccount", account));
        idle();
        // A second pass lets database callbacks posted during the first pass run as well.
        idle();
        return login;
    }

    private static void submit(Dialog refer, String code) {
        ((EditText) refer.findViewById(R.id.RefercodeSubmitEditTextId)).setText(code);
        refer.findViewById(R.id.ReferCodeSubmitButtonId).performClick();
        idle();
        idle();
    }

    private String savedUser() {
        return context.getSharedPreferences("SaveUserName", Context.MODE_PRIVATE).getString("UserName", null);
    }

    private static void assertRefused(Activity activity, int message) {
        TextView text = null;
        // Polls up to ten times, 100 ms apart, because the snackbar appears only after database
        // reads and is found from the window's root view.
        for (int i = 0; i < 10 && text == null; i++) {
            idleFor(100);
            text = activity.findViewById(android.R.id.content).getRootView()
                    .findViewById(com.google.android.material.R.id.snackbar_text);
        }
        assertNotNull("no snackbar", text);
        assertEquals(activity.getString(message), text.getText().toString());
        // Refusal snackbars use red text.
        assertEquals(Color.RED, text.getCurrentTextColor());
    }
}
