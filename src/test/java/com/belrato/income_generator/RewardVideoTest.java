/*
 * Checks the reward-video screen's daily limit: the stored watch count is shown against the
 * maximum, a watch pays the admin amount, the day is stamped when the limit is hit, and count and
 * stamp are cleared when another day is stored. The home field keeps one HomeActivity across open
 * calls, so reopening navigates within it. watchAndAdd taps the load button, reads the digits from
 * the reward dialog and confirms it.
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

import app.rewards.RewardVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest extends AppTest {

    private HomeActivity home;

    /** Opens the screen from HomeActivity's drawer as the user does (HomeActivity starts on first use). */
    private RewardVideoFragment open() {
        home = chooseInDrawer(home, R.id.nav_reward_video);
        return (RewardVideoFragment) screen(home);
    }

    /** Plays the video and adds the points from the reward dialog. */
    private String watchAndAdd(RewardVideoFragment video) {
        video.getView().findViewById(R.id.AdLoadButton).performClick();
        idle();
        // Only the digits of the dialog message are kept, so just the point figure remains, for
        // example 15.
        String points = message().replaceAll("\\D", "");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return points;
    }

    @Test
    public void watchedVideoPaysTheAdminAmount() {
        saveUser("alice");
        write("UserDetails/alice/Amount", 100);
        write("AllWorkCount/RewardWatchCount/alice", 1);
        RewardVideoFragment video = open();
        assertEquals("1", video.completeSpinText.getText().toString());
        // This test writes no limit, so the maximum of 3 comes from the starting data.
        assertEquals("3", video.maxSpinText.getText().toString());

        // 100 + 15 gives 115 and the count rises from 1 to 2. Confirming also starts
        // AdViewActivity with ActivityName RewardWatchActivity and finishes home.
        assertEquals("15", watchAndAdd(video));
        assertEquals("115", read("UserDetails/alice/Amount"));
        assertEquals("2", read("AllWorkCount/RewardWatchCount/alice"));
        assertEquals("2", video.completeSpinText.getText().toString());
        Intent ad = shadowOf(home).getNextStartedActivity();
        assertEquals(AdViewActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("RewardWatchActivity", ad.getStringExtra("ActivityName"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void limitShowsWatchDoneAndStampsTheDayOnce() {
        saveUser("alice");
        write("AllWorkCount/RewardWatchCount/alice", 3);
        RewardVideoFragment video = open();
        video.getView().findViewById(R.id.AdLoadButton).performClick();
        idle();
        // With the count already at the maximum, the tap shows the done message and stamps TODAY.
        assertEquals(context.getString(R.string.watchcdone), message());
        assertEquals(TODAY, read("AllWorkTime/RewardWatchTime/alice"));

        // A stamp already present is left alone by the next refused tap and nothing is paid, so
        // the day is stamped only once.
        write("AllWorkTime/RewardWatchTime/alice", OTHER_DAY);
        video.getView().findViewById(R.id.AdLoadButton).performClick();
        idle();
        assertEquals(OTHER_DAY, read("AllWorkTime/RewardWatchTime/alice"));
        assertEquals("3", read("AllWorkCount/RewardWatchCount/alice"));
        assertNull(read("UserDetails/alice/Amount"));
    }

    @Test
    public void anotherDayClearsTimeAndCountOnOpening() {
        saveUser("alice");
        write("AllWorkCount/RewardWatchCount/alice", 3);
        write("AllWorkTime/RewardWatchTime/alice", TODAY);
        RewardVideoFragment video = open();
        assertEquals("3", video.completeSpinText.getText().toString());
        assertEquals(TODAY, read("AllWorkTime/RewardWatchTime/alice"));

        // Any stamp other than TODAY, earlier or later, makes opening delete both the stamp and
        // the count.
        for (int day : new int[] {DAY - 1, DAY + 1}) { // stamped on an earlier day, or a later one
            write("AllWorkCount/RewardWatchCount/alice", 3);
            write("AllWorkTime/RewardWatchTime/alice", String.valueOf(day));
            video = open();
            assertNull(read("AllWorkTime/RewardWatchTime/alice"));
            assertNull(read("AllWorkCount/RewardWatchCount/alice"));
            assertEquals("0", video.completeSpinText.getText().toString());
        }
    }

    @Test
    public void noNetworkSaysNoConnectionAndTheThirdTimeGoesHome() {
        saveUser("alice");
        RewardVideoFragment video = open();
        // Network info is removed only after opening, so the screen loads normally and the lost
        // connection is met on the tap.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The check before each tap shows that nothing is started early; the HomeActivity restart
        // comes on the third tap.
        for (int tap = 1; tap <= 3; tap++) {
            assertNull(shadowOf(home).getNextStartedActivity());
            video.getView().findViewById(R.id.AdLoadButton).performClick();
            idle();
            assertEquals("No connection", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        }
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        // No count is written while offline.
        assertNull(read("AllWorkCount/RewardWatchCount/alice"));
    }

    @Test
    public void aScreenLeftNoLongerFollowsTheCount() {
        saveUser("alice");
        RewardVideoFragment video = open();
        chooseInDrawer(home, R.id.nav_spin);
        write("AllWorkCount/RewardWatchCount/alice", 2);
        idle();
        // The count written after leaving does not reach the old fragment, which still shows 0.
        assertEquals("0", video.completeSpinText.getText().toString());
    }
}
