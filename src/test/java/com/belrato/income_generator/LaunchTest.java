/*
 * Tests the start-up routing of MainActivity. With a saved user it opens HomeActivity and finishes
 * within a second. Without one, nothing starts in the first second and LoginActivity starts by the
 * second.
 */
package com.belrato.income_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTest {

    @Test
    public void savedUserGoesHome() {
        saveUser("alice");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The routing is delayed, so the clock is advanced rather than only idled.
        idleFor(1000);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void noSavedUserGoesToLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(1000);
        // Nothing has started at 1 s, so the route to login waits longer than the route to home.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        idleFor(1000);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
