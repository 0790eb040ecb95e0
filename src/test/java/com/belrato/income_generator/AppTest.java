/*
 * Base for the Robolectric tests. Before each test it sets the device id, empties the database and
 * writes the admin limits and amounts that the app reads. Its helpers write and read database
 * paths, drive the paused main looper, follow started activities, pick drawer items and read the
 * visible screen, view text and dialog message. Database callbacks arrive only when the looper is
 * idled, so tests idle after each action before asserting.
 */
package com.belrato.income_generator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What every job test starts from: a device with an id and a network, and the admin's settings on the server. */
public abstract class AppTest {
    /** The day as the app stamps it: the year times 1000 plus the day of the year. */
    protected static final int DAY = Calendar.getInstance().get(Calendar.YEAR) * 1000 + Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    protected static final String TODAY = String.valueOf(DAY);
    /**
     * This is one less than DAY, so it never equals TODAY. On the first day of a year it gives
     * year*1000, a stamp no real day has.
     */
    protected static final String OTHER_DAY = String.valueOf(DAY - 1);

    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startFromAdminSettings() {
        // Every sign-up in the tests sees this value as the device id.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Clearing the root first keeps one test's data out of the next.
        FirebaseDatabase.getInstance().getReference().removeValue();
        write("AllWorkLimitSet/DailySpinLimit", 3);
        write("AllWorkLimitSet/DailyScratchLimit", 3);
        write("AllWorkLimitSet/DailyRewardWatchLimit", 3);
        write("AllWorkLimitSet/NewAccountCreate", "Yes");
        // LoginActivityTest expects this 50 on both sides of a referral.
        write("AllWorkAmountSet/ReferAmount", 50);
        write("AllWorkAmountSet/RewardVideoAmount", 15);
    }

    protected static void write(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }

    protected static Object read(String path) {
        // A one-element array lets the anonymous listener pass its value back out.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling delivers the single-value callback before value[0] is read. A read that is never
        // answered returns null.
        idle();
        return value[0] == null ? null : value[0].toString();
    }

    protected void saveUser(String name) {
        // commit writes synchronously, so an activity built right afterwards sees the name.
        context.getSharedPreferences("SaveUserName", Context.MODE_PRIVATE).edit().putString("UserName", name).commit();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        // Advances the paused clock, running timers and posted work that fall due within millis.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity that the given one started last, built and shown as the system would. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // This throws NullPointerException when nothing was started. An unknown class becomes
            // an AssertionError, so the test fails without declaring a checked exception.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Chooses a drawer item in home, or first opens HomeActivity as the saved user does when home is null. */
    protected static HomeActivity chooseInDrawer(HomeActivity home, int item) {
        if (home == null) {
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        }
        ((NavigationView) home.findViewById(R.id.HomeNavigationView)).getMenu().performIdentifierAction(item, 0);
        idle();
        return home;
    }

    protected static Fragment screen(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.HomeContainer);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the latest dialog. */
    protected static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
