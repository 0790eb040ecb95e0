// Stand-in for the offerwall ad SDK's internal log category.
package c.f.d.t1;

import android.util.Log;

public enum b_2 {
    INTERNAL;

    // Logs the message under this category; an empty message is not logged.
    public void j(String message) {
        if (message != null && !message.isEmpty()) {
            Log.i(name(), message);
        }
    }
}
