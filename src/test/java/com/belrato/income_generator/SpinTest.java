/*
 * Checks the spin-wheel screen. A spin animates the wheel, then pays and counts the segment where
 * it stops. The daily limit refuses a spin without animating and stamps the day once, another
 * day's stamp clears the count on opening, and a lost connection refuses the spin. Tests read the
 * views through HomeActivity and advance looper time until the rotation ends.
 */
package com.belrato.income_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AlertDialog;

import app.rewards.SpinFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpinTest extends AppTest {

    private HomeActivity home;

    /** Opens the screen from HomeActivity's drawer as the user does (HomeActivity starts on first use). */
    private SpinFragment open() {
        home = chooseInDrawer(home, R.id.nav_spin);
        return (SpinFragment) screen(home);
    }

    @Test
    public void spinPaysWhereTheWheelStops() {
        saveUser("alice");
        write("UserDetails/alice/Amount", 100);
        // With 2 of 3 spins done, this spin is the last one allowed and brings the count to 3.
        write("AllWorkCount/SpinCount/alice", 2);
        SpinFragment spin = open();
        assertEquals("2", text(home, R.id.CompleteSpin));
        assertEquals("3", text(home, R.id.MaxSpin));

        spin.getView().findViewById(R.id.SpinButtonId).performClick();
        // The RotateAnimation is set on the click itself, before any looper time passes.
        assertTrue(spin.spinImage.getAnimation() instanceof android.view.animation.RotateAnimation);
        // Ten seconds of looper time let the rotation finish and the result dialog appear.
        idleFor(10_000);
        String points = message().replaceAll("\\D", "");
        // The prize is one of eight values from 5 to 40 in steps of 5, and the wheel text shows
        // the same figure.
        assertTrue(points, Arrays.asList("5", "10", "15", "20", "25", "30", "35", "40").contains(points));
        assertEquals(points, text(home, R.id.TextIdSpintext));
        assertEquals("3", read("AllWorkCount/SpinCount/alice"));
        assertEquals("3", text(home, R.id.CompleteSpin));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming adds the prize to the stored 100, then starts AdViewActivity with
        // ActivityName SpinActivity.
        assertEquals(String.valueOf(100 + Integer.parseInt(points)), read("UserDetails/alice/Amount"));
        Intent ad = shadowOf(home).getNextStartedActivity();
        assertEquals(AdViewActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("SpinActivity", ad.getStringExtra("ActivityName"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void limitStopsTheWheelAndStampsTheDayOnce() {
        saveUser("alice");
        // Removing the daily limit makes the maximum 0, so even a first spin is refused.
        write("AllWorkLimitSet/DailySpinLimit", null);
        SpinFragment spin = open();
        assertEquals("0", text(home, R.id.MaxSpin));

        spin.getView().findViewById(R.id.SpinButtonId).performClick();
        idle();
        assertNull(spin.spinImage.getAnimation());
        assertEquals(context.getString(R.string.spindone), message());
        assertEquals(TODAY, read("AllWorkTime/SpinTime/alice"));

        // The screen is still open, so its listeners show the restored limit of 3 without
        // reopening; at count 3 the spin is refused and the OTHER_DAY stamp stays.
        write("AllWorkLimitSet/DailySpinLimit", 3);
        write("AllWorkCount/SpinCount/alice", 3);
        write("AllWorkTime/SpinTime/alice", OTHER_DAY);
        idle();
        assertEquals("3", text(home, R.id.MaxSpin));
        spin.getView().findViewById(R.id.SpinButtonId).performClick();
        idle();
        assertEquals(context.getString(R.string.spindone), message());
        assertEquals(OTHER_DAY, read("AllWorkTime/SpinTime/alice"));
        assertEquals("3", read("AllWorkCount/SpinCount/alice"));
    }

    @Test
    public void anotherDayClearsTimeAndCountOnOpening() {
        saveUser("alice");
        write("AllWorkCount/SpinCount/alice", 3);
        write("AllWorkTime/SpinTime/alice", TODAY);
        SpinFragment spin = open();
        assertEquals("3", text(home, R.id.CompleteSpin));
        assertEquals(TODAY, read("AllWorkTime/SpinTime/alice"));

        // Any stamp other than TODAY clears both stamp and count when the screen opens.
        for (int day : new int[] {DAY - 1, DAY + 1}) { // stamped on an earlier day, or a later one
            write("AllWorkCount/SpinCount/alice", 3);
            write("AllWorkTime/SpinTime/alice", String.valueOf(day));
            spin = open();
            assertNull(read("AllWorkTime/SpinTime/alice"));
            assertNull(read("AllWorkCount/SpinCount/alice"));
            assertEquals("0", text(home, R.id.CompleteSpin));
        }
    }

    @Test
    public void noNetworkSaysNoConnection() {
        saveUser("alice");
        SpinFragment spin = open();
        // The connection is removed after opening, so it is checked on the tap and the wheel never
        // starts.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        spin.getView().findViewById(R.id.SpinButtonId).performClick();
        idle();
        assertNull(spin.spinImage.getAnimation());
        assertEquals("No connection", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    @Test
    public void aScreenLeftNoLongerFollowsTheCount() {
        saveUser("alice");
        SpinFragment spin = open();
        chooseInDrawer(home, R.id.nav_scratch);
        write("AllWorkCount/SpinCount/alice", 2);
        idle();
        // Writes after leaving do not reach the old fragment's count text.
        assertEquals("0", spin.completeText.getText().toString());
    }
}
