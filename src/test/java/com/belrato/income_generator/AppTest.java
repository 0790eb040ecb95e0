package com.belrato.income_generator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What every job test starts from: a device with an id and a network, and the admin's settings on the server. */
public abstract class AppTest {
    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startFromAdminSettings() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        FirebaseDatabase.getInstance().getReference().removeValue();
        write("AllWorkLimitSet/DailySpinLimit", 3);
        write("AllWorkLimitSet/DailyScratchLimit", 3);
        write("AllWorkLimitSet/DailyRewardWatchLimit", 3);
        write("AllWorkLimitSet/NewAccountCreate", "Yes");
        write("AllWorkAmountSet/ReferAmount", 50);
        write("AllWorkAmountSet/RewardVideoAmount", 15);
    }

    protected static void write(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }

    protected static Object read(String path) {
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
        idle();
        return value[0] == null ? null : value[0].toString();
    }

    protected void saveUser(String name) {
        context.getSharedPreferences("SaveUserName", Context.MODE_PRIVATE).edit().putString("UserName", name).commit();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity that the given one started last, built and shown as the system would. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
