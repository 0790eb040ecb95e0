/*
 * Drives the offer-wall screen from HomeActivity's drawer and checks that both the cancel dialog
 * and the not-available dialog end the same way: OK restarts HomeActivity and finishes the current
 * one. openOfferwall saves a user and opens the screen. okGoesHome checks the latest dialog's
 * title and message prefix, presses its positive button and checks the restart.
 */
package com.belrato.income_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfferWallTest extends AppTest {

    private HomeActivity openOfferwall() {
        saveUser("alice");
        return chooseInDrawer(null, R.id.nav_offerwall);
    }

    private static void okGoesHome(HomeActivity home, String title, String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith(message));
        // Clears earlier recorded starts so the check below sees only the activity launched by OK.
        shadowOf(home).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued main-looper work so the start and finish caused by the click happen
        // before the checks.
        idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void offerwallOpensClosesAndOkGoesHome() {
        HomeActivity home = openOfferwall();
        assertEquals("Start OfferWall!", ShadowToast.getTextOfLatestToast());
        okGoesHome(home, "so sad!", "You have canceled the OfferWall");
    }

    @Test
    public void offerwallNotAvailableWhenInitFailed() {
        HomeActivity home = openOfferwall();
        // The finally block puts INIT_SUCCESS back, so tests run after this one do not start from
        // INIT_FAILED.
        try {
            c.f.d.n0.c().e(c.f.d.n0.b_2.INIT_FAILED);
            c.f.d.e0.k().g_3.a.d(true);
            idle();
            okGoesHome(home, "so sad!", "OfferWall Not Available");
        } finally {
            c.f.d.n0.c().e(c.f.d.n0.b_2.INIT_SUCCESS);
        }
    }
}
