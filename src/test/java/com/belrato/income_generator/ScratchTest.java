/*
 * Checks the scratch-card screen: a full scratch reveals a prize that is counted and paid, the
 * daily limit of three cards is enforced with a day stamp written once, another day's stamp clears
 * on opening, and a swipe refused at the limit or offline shows one dialog. touch sends single
 * MotionEvents and scratch drags a zig-zag over the whole card. The tests advance looper time to
 * reach the delayed prize dialog.
 */
package com.belrato.income_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.rewards.ScratchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest extends AppTest {

    private HomeActivity home;

    /** Opens the screen from HomeActivity's drawer as the user does (HomeActivity starts on first use). */
    private ScratchFragment open() {
        home = chooseInDrawer(home, R.id.nav_scratch);
        return (ScratchFragment) screen(home);
    }

    private static void touch(View card, int action, float x, float y) {
        // Down time and event time are both now, and the final 0 is the meta state.
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Draws a finger across the whole card, row after row. */
    private static void scratch(View card) {
        // Each pass moves right along y and back left at y + 20, with y stepping by 40, so the
        // strokes fall 20 pixels apart; on a 100-pixel-high card they run at 0, 20, 40, 60, 80 and
        // 100.
        touch(card, MotionEvent.ACTION_DOWN, 0, 0);
        for (int y = 0; y <= card.getHeight(); y += 40) {
            touch(card, MotionEvent.ACTION_MOVE, card.getWidth(), y);
            touch(card, MotionEvent.ACTION_MOVE, 0, y + 20);
        }
        touch(card, MotionEvent.ACTION_UP, 0, card.getHeight());
    }

    @Test
    public void scratchedCardPaysItsPrize() {
        saveUser("alice");
        write("UserDetails/alice/Amount", 100);
        ScratchFragment scratch = open();
        assertEquals("Left Scratch Card : 0/3", scratch.limitText.getText().toString());
        // The prize is already in the win text before any scratching; only its digits are kept.
        String prize = scratch.winText.getText().toString().replaceAll("\\D", "");

        scratch(scratch.getView().findViewById(R.id.ScratchitemId));
        // After one second the count is still unwritten, and after two the prize dialog has
        // appeared, so the reveal runs on a delay between those two points.
        idleFor(1000);
        assertNull(read("AllWorkCount/ScratchCount/alice"));
        idleFor(1000);
        assertEquals(context.getString(R.string.win) + prize + context.getString(R.string.coins), message());
        assertEquals("1", read("AllWorkCount/ScratchCount/alice"));
        assertEquals("Left Scratch Card : 1/3", scratch.limitText.getText().toString());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming adds the prize to the 100 already stored, then starts AdViewActivity with
        // ActivityName ScratchActivity and finishes home.
        assertEquals(String.valueOf(100 + Integer.parseInt(prize)), read("UserDetails/alice/Amount"));
        Intent ad = shadowOf(home).getNextStartedActivity();
        assertEquals(AdViewActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("ScratchActivity", ad.getStringExtra("ActivityName"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void limitShowsSoSadAndStampsTheDayOnce() {
        saveUser("alice");
        write("AllWorkCount/ScratchCount/alice", 3);
        ScratchFragment scratch = open();
        View card = scratch.getView().findViewById(R.id.ScratchitemId);
        assertEquals("Left Scratch Card : 3/3", scratch.limitText.getText().toString());

        // At the limit, a single down event is enough to show the done message and write the day
        // stamp.
        touch(card, MotionEvent.ACTION_DOWN, 10, 10);
        idle();
        assertEquals(context.getString(R.string.scratchdone), message());
        assertEquals(TODAY, read("AllWorkTime/ScratchTime/alice"));

        // With a stamp already stored, a refused touch keeps it and the count stays 3.
        write("AllWorkTime/ScratchTime/alice", OTHER_DAY);
        touch(card, MotionEvent.ACTION_DOWN, 10, 10);
        idle();
        assertEquals(OTHER_DAY, read("AllWorkTime/ScratchTime/alice"));
        assertEquals("3", read("AllWorkCount/ScratchCount/alice"));
    }

    @Test
    public void anotherDayClearsTimeAndCountOnOpening() {
        saveUser("alice");
        write("AllWorkCount/ScratchCount/alice", 3);
        write("AllWorkTime/ScratchTime/alice", TODAY);
        ScratchFragment scratch = open();
        assertEquals("Left Scratch Card : 3/3", scratch.limitText.getText().toString());
        assertEquals(TODAY, read("AllWorkTime/ScratchTime/alice"));

        // Any stamp other than TODAY clears both stamp and count when the screen opens, which
        // resets the label to 0/3.
        for (int day : new int[] {DAY - 1, DAY + 1}) { // stamped on an earlier day, or a later one
            write("AllWorkCount/ScratchCount/alice", 3);
            write("AllWorkTime/ScratchTime/alice", String.valueOf(day));
            scratch = open();
            assertNull(read("AllWorkTime/ScratchTime/alice"));
            assertNull(read("AllWorkCount/ScratchCount/alice"));
            assertEquals("Left Scratch Card : 0/3", scratch.limitText.getText().toString());
        }
    }

    @Test
    public void aSwipeAtTheLimitShowsOneDialogAndScratchesNothing() {
        saveUser("alice");
        write("AllWorkCount/ScratchCount/alice", 3);
        ScratchFragment scratch = open();
        // Counting the dialogs shown before the swipe lets the check below prove that the whole
        // swipe, with its many move events, opens exactly one.
        int dialogs = ShadowDialog.getShownDialogs().size();
        scratch(scratch.getView().findViewById(R.id.ScratchitemId));
        idleFor(3000);
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertEquals(context.getString(R.string.scratchdone), message());
        assertEquals("3", read("AllWorkCount/ScratchCount/alice"));
    }

    @Test
    public void anOfflineSwipeShowsOneDialogAndStaysOnTheCard() {
        saveUser("alice");
        ScratchFragment scratch = open();
        // Network is removed after opening, so the screen loads first and the swipe meets the lost
        // connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int dialogs = ShadowDialog.getShownDialogs().size();
        View card = scratch.getView().findViewById(R.id.ScratchitemId);
        touch(card, MotionEvent.ACTION_DOWN, 10, 10);
        // A short drag of nine move events, two pixels apart.
        for (int x = 12; x < 30; x += 2) {
            touch(card, MotionEvent.ACTION_MOVE, x, 10);
        }
        touch(card, MotionEvent.ACTION_UP, 30, 10);
        idle();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertEquals("No connection", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        // Offline, the card stays on screen: no activity is started and home is not finishing.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void leavingBeforeThePrizeShowsPaysNothingAndDoesNotCrash() {
        saveUser("alice");
        ScratchFragment scratch = open();
        scratch(scratch.getView().findViewById(R.id.ScratchitemId));
        // Leaving right after scratching, before the two seconds pass, must write neither the
        // count nor an amount.
        chooseInDrawer(home, R.id.nav_spin);
        idleFor(2000);
        assertNull(read("AllWorkCount/ScratchCount/alice"));
        assertNull(read("UserDetails/alice/Amount"));
    }

    @Test
    public void aScreenLeftNoLongerFollowsTheCount() {
        saveUser("alice");
        ScratchFragment scratch = open();
        chooseInDrawer(home, R.id.nav_spin);
        write("AllWorkCount/ScratchCount/alice", 2);
        idle();
        // The count written after leaving does not reach the old fragment's label.
        assertEquals("Left Scratch Card : 0/3", scratch.limitText.getText().toString());
    }
}
