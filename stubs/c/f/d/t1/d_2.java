// Stand-in for the offerwall ad SDK's logger, with its log tags.
package c.f.d.t1;

import android.util.Log;

public class d_2 {
    public enum a_2 {
        API
    }

    // Logs the message; level 0 debug, 1 info, 2 warning, 3 and above error.
    public void a(a_2 tag, String message, int level) {
        Log.println(priority(level), tag.name(), message);
    }

    public void b(a_2 tag, String message, Throwable error) {
        Log.e(tag.name(), message, error);
    }

    private static int priority(int level) {
        return switch (level) {
            case 0 -> Log.DEBUG;
            case 1 -> Log.INFO;
            case 2 -> Log.WARN;
            default -> Log.ERROR;
        };
    }
}
