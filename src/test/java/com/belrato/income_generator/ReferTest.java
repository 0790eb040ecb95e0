/*
 * Checks the refer screen: it shows the stored refer code, the refer reward and the referral
 * count, copies the code to the clipboard, and shares it through a chooser that wraps an
 * ACTION_SEND text. It also checks the defaults for missing data, and that a screen left through
 * the drawer stops following database changes.
 */
package com.belrato.income_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import app.rewards.ReferFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReferTest extends AppTest {

    private HomeActivity referScreen() {
        saveUser("alice");
        return chooseInDrawer(null, R.id.nav_refer);
    }

    @Test
    public void showsCodeAmountAndReferralsThenCopiesAndSharesTheCode() {
        write("UserDetails/alice/ReferCode", "alice");
        write("UserDetails/alice/TotalReferral", 3);
        HomeActivity home = referScreen();
        assertEquals("alice", text(home, R.id.ReferPageReferCodeTextId));
        // This test writes no refer amount, so the 50 points come from the starting data.
        assertEquals("50 points", text(home, R.id.ReferPointTextId));
        assertEquals("3", text(home, R.id.TotalReferTextId));

        home.findViewById(R.id.ReferPageReferCodeCopyId).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("alice", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copyed", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.ReferPageShareLinkButtonId).performClick();
        idle();
        // The share button starts a chooser whose EXTRA_INTENT holds the send intent that carries
        // the message text.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("My Code=alice\n"));
        assertTrue(body, body.contains("https://play.google.com/store/apps/details?id=com.belrato.income_generator"));
    }

    @Test
    public void missingCodeShowsZeroAndMissingReferralCountIsWrittenAsZero() {
        HomeActivity home = referScreen();
        // A missing code shows 0, and a missing referral count is shown as 0 and also written back
        // to the database as 0.
        assertEquals("0", text(home, R.id.ReferPageReferCodeTextId));
        assertEquals("0", text(home, R.id.TotalReferTextId));
        assertEquals("0", read("UserDetails/alice/TotalReferral"));
    }

    @Test
    public void aScreenLeftIsNotTouchedByLaterChanges() {
        write("UserDetails/alice/ReferCode", "alice");
        HomeActivity home = referScreen();
        ReferFragment refer = (ReferFragment) screen(home);
        // The test leaves first and then changes both the refer amount and the code, which shows
        // the old fragment no longer listens; its code text keeps alice.
        chooseInDrawer(home, R.id.nav_spin);
        write("AllWorkAmountSet/ReferAmount", 70);
        write("UserDetails/alice/ReferCode", "ALICE7");
        idle();
        assertEquals("alice", refer.referCodeText.getText().toString());
    }
}
