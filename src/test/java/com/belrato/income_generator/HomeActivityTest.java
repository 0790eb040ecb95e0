/*
 * Tests HomeActivity for a saved user. It covers the balance and mail taken from UserDetails, the
 * drawer opening and each item's screen, and the rate, logout and exit dialogs. It also covers
 * listener removal on destroy and AdViewActivity's timed return to the named screen.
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
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import app.rewards.RedeemFragment;
import app.rewards.ReferFragment;
import app.rewards.RewardVideoFragment;
import app.rewards.ScratchFragment;
import app.rewards.SpinFragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTest {

    private HomeActivity home() {
        // The name is saved before building, because onCreate reads it only once.
        saveUser("alice");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets the root listeners deliver the database values before anything is asserted.
        idle();
        return home;
    }

    private static AlertDialog ask(HomeActivity home, int item) {
        chooseInDrawer(home, item);
        // The drawer item opens a dialog, which is taken as the latest one shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void menuOpensDrawerAndEveryItemItsScreen() {
        write("UserDetails/alice/Amount", 120);
        write("UserDetails/alice/GmailId", "alice@gmail.com");
        HomeActivity home = home();
        assertEquals("120", text(home, R.id.HomeBalanceText));
        assertEquals("alice@gmail.com", text(home, R.id.HomeGmailText));
        // The progress dialog is expected to be gone once the database values have arrived.
        assertFalse(home.progressDialog.isShowing());

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.HomeMenuButton).performClick();
        // The drawer opens by scrolling, so each 16 ms step advances the clock and calls
        // computeScroll. The 100 steps limit the wait to 1.6 s.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(Gravity.START); i++) {
            idleFor(16);
            drawer.computeScroll();
        }
        assertTrue("drawer not open", drawer.isDrawerOpen(Gravity.START));

        NavigationView nav = home.findViewById(R.id.HomeNavigationView);
        int[] items = {R.id.nav_spin, R.id.nav_scratch, R.id.nav_reward_video, R.id.nav_offerwall, R.id.nav_refer, R.id.nav_redeem};
        Class<?>[] screens = {SpinFragment.class, ScratchFragment.class, RewardVideoFragment.class, offerWallFragment.class,
                ReferFragment.class, RedeemFragment.class};
        // In the order of items and screens, each item must replace the container with a resumed
        // fragment of the matching class.
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            idle();
            assertEquals(screens[i], screen(home).getClass());
            assertTrue(screen(home).isResumed());
        }
        // A selection is expected to close the drawer; the same bounded loop waits for that.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(Gravity.START); i++) {
            idleFor(16);
            drawer.computeScroll();
        }
        assertFalse("drawer not closed", drawer.isDrawerOpen(Gravity.START));
        // Earlier starts are cleared so that only the submit-refer item's start is checked.
        shadowOf(home).clearNextStartedActivities();
        nav.getMenu().performIdentifierAction(R.id.nav_submit_refer, 0);
        idle();
        assertEquals(SubmitReferActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void balanceDefaultsAndReferCodeFollowTheDatabase() {
        HomeActivity home = home();
        // No user is saved here, so the fallback name is used: the balance shows 0 and the missing
        // mail shows the text "null".
        assertEquals("0", text(home, R.id.HomeBalanceText));
        assertEquals("null", text(home, R.id.HomeGmailText));
        assertFalse(home.progressDialog.isShowing());

        // The refer code under demouser is copied into the "userrefer" preferences, and removing
        // the node removes the saved key.
        write("UserDetails/demouser/refer", "CODE7");
        idle();
        assertEquals("CODE7", context.getSharedPreferences("userrefer", Context.MODE_PRIVATE).getString("refer", null));
        write("UserDetails/demouser/refer", null);
        idle();
        assertFalse(context.getSharedPreferences("userrefer", Context.MODE_PRIVATE).contains("refer"));
    }

    @Test
    public void aClosedHomeNoLongerFollowsTheBalance() {
        saveUser("alice");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        // After destroy the root listeners are gone, so the later write of 120 leaves the balance
        // at 0.
        controller.pause().stop().destroy();
        write("UserDetails/alice/Amount", 120);
        idle();
        assertEquals("0", text(controller.get(), R.id.HomeBalanceText));
    }

    @Test
    public void rateLogoutExitCancelButtonsCancel() {
        HomeActivity home = home();
        for (int item : new int[] {R.id.nav_rate, R.id.nav_logout, R.id.nav_exit}) {
            AlertDialog dialog = ask(home, item);
            assertTrue(dialog.isShowing());
            boolean[] cancelled = {false};
            // The negative button must cancel the dialog, not only dismiss it, for the cancel
            // listener to record a call.
            dialog.setOnCancelListener(d -> cancelled[0] = true);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertTrue(cancelled[0]);
            assertFalse(dialog.isShowing());
        }
        // Cancelling any of the three dialogs starts nothing, keeps the activity open and keeps
        // the saved user.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
        assertEquals("alice", context.getSharedPreferences("SaveUserName", Context.MODE_PRIVATE).getString("UserName", null));
    }

    @Test
    public void rateLogoutExitConfirmButtons() {
        HomeActivity home = home();
        ask(home, R.id.nav_rate).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rate opens an ACTION_VIEW link ending in this app's package id and leaves home open.
        assertTrue(store.getDataString(), store.getDataString().endsWith("id=com.belrato.income_generator"));
        assertFalse(home.isFinishing());

        ask(home, R.id.nav_logout).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Logout removes the saved name, then starts LoginActivity and finishes home.
        assertFalse(context.getSharedPreferences("SaveUserName", Context.MODE_PRIVATE).contains("UserName"));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());

        // A fresh home is needed because the previous one is finishing.
        home = home();
        ask(home, R.id.nav_exit).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
        // Exit finishes without starting anything.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void adViewShowsBannerThenReturnsToTheNamedScreen() {
        saveUser("alice");
        String[] names = {"ScratchActivity", "RewardWatchActivity", "SpinActivity"};
        Class<?>[] screens = {ScratchFragment.class, RewardVideoFragment.class, SpinFragment.class};
        for (int i = 0; i < names.length; i++) {
            AdViewActivity ad = Robolectric.buildActivity(AdViewActivity.class,
                    new Intent(context, AdViewActivity.class).putExtra("ActivityName", names[i])).setup().get();
            assertTrue(ad.findViewById(R.id.adView).isShown());
            // At 1 s into the 3 s timer nothing has started; by 3.5 s the timer has fired.
            idleFor(1000);
            assertNull(shadowOf(ad).peekNextStartedActivity());
            idleFor(2500);
            assertTrue(ad.isFinishing());
            // Builds HomeActivity from the forwarded intent; idling then commits its fragment.
            HomeActivity home = (HomeActivity) next(ad);
            idle();
            assertEquals(screens[i], screen(home).getClass());
        }
    }
}
