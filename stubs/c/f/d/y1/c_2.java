// Stand-in for the offerwall ad SDK's context provider: the current activity and the lifecycle listeners.
package c.f.d.y1;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class c_2 {
    public interface a_2 {
        void onResume(Activity activity);
    }

    private static final c_2 INSTANCE = new c_2();

    // Current activity.
    public Activity a;
    // Lifecycle listeners by name.
    public final Map<String, a_2> b = new ConcurrentHashMap<>();

    public static c_2 b() {
        return INSTANCE;
    }
}
