// Stand-in for the offerwall ad SDK's helper: language checks, the host activity's lifecycle and error building.
package c.d.b.b;

import android.app.Activity;
import android.util.Log;

import c.f.d.t1.c_2;

public class a_2 {
    private static final String TAG = "OfferwallHelper";

    private static Activity resumedActivity;
    private static Activity pausedActivity;

    // Whether Kotlin is on the class path.
    public static boolean u0() {
        try {
            Class.forName("kotlin.Unit", false, a_2.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException ex) {
            return false;
        }
    }

    // The Kotlin version as ",kotlinVersion=..." when it can be read, else "".
    public static String m1() {
        try {
            Object version = Class.forName("kotlin.KotlinVersion", true, a_2.class.getClassLoader())
                    .getField("CURRENT").get(null);
            return ",kotlinVersion=" + version;
        } catch (ReflectiveOperationException | RuntimeException ex) {
            return "";
        }
    }

    // The host activity resumed.
    public static void u1(Activity activity) {
        resumedActivity = activity;
        Log.d(TAG, "resumed: " + name(activity));
    }

    // The host activity paused or stopped.
    public static void G0(Activity activity) {
        pausedActivity = activity;
        Log.d(TAG, "paused: " + name(activity));
    }

    public static c_2 j(String message, String adUnit) {
        return new c_2(message, adUnit);
    }

    private static String name(Activity activity) {
        return activity == null ? "none" : activity.getClass().getSimpleName();
    }
}
