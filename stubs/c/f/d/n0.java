// Stand-in for the offerwall ad SDK's init manager: runs init and tells the registered managers when it is done.
package c.f.d;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import c.f.d.t1.d_2;
import c.f.d.t1.e;

import java.util.ArrayList;
import java.util.List;

public class n0 {
    public enum b_2 {
        NOT_INIT,
        INIT_IN_PROGRESS,
        INIT_SUCCESS,
        INIT_FAILED
    }

    private static final n0 INSTANCE = new n0();

    // Managers told when init completes.
    public final List<p> o = new ArrayList<>();

    private b_2 state = b_2.NOT_INIT;

    public static n0 c() {
        return INSTANCE;
    }

    // Starts init; it completes on the main looper, after the caller's current work.
    public synchronized void d(Activity activity, String appKey, String userId) {
        if (activity == null || appKey == null || appKey.isEmpty()) {
            e(b_2.INIT_FAILED);
            return;
        }
        state = b_2.INIT_IN_PROGRESS;
        e.c().a(d_2.a_2.API, "init started for app key " + appKey + ", user " + userId
                + " from " + activity.getClass().getSimpleName(), 1);
        new Handler(Looper.getMainLooper()).post(this::complete);
    }

    public synchronized void e(b_2 newState) {
        state = newState;
        e.c().a(d_2.a_2.API, "init state: " + newState, 1);
    }

    synchronized b_2 state() {
        return state;
    }

    private void complete() {
        List<p> listeners;
        synchronized (this) {
            if (state != b_2.INIT_IN_PROGRESS) {
                return;
            }
            state = b_2.INIT_SUCCESS;
            listeners = new ArrayList<>(o);
        }
        e.c().a(d_2.a_2.API, "init completed", 1);
        for (p listener : listeners) {
            listener.a();
        }
    }
}
