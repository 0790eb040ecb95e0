// Stand-in for the offerwall ad SDK's event reporter: events are only logged.
package c.f.d.q1;

import android.util.Log;

import c.f.c.b_2;

public class g {
    private static final g INSTANCE = new g();

    public static g z() {
        return INSTANCE;
    }

    public void k(b_2 event) {
        Log.i("Events", "event " + event);
    }
}
