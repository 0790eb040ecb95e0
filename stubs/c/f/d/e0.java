// Stand-in for the offerwall ad SDK's main object: holds the setup state the app fills in and reports
// offerwall availability to the listener.
package c.f.d;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import c.f.d.t1.c_2;
import c.f.d.t1.d_2;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class e0 implements p {
    private static final String DEFAULT_PLACEMENT = "DefaultOfferWall";

    private static final e0 INSTANCE = new e0();

    // True until the first init call takes it.
    public final AtomicBoolean n = new AtomicBoolean(true);
    // Ad units requested at init.
    public final Collection<a0> r = EnumSet.noneOf(a0.class);
    public final Collection<a0> s = EnumSet.noneOf(a0.class);
    // Whether the banner unit was requested.
    public boolean v;
    public final d_2 f = c.f.d.t1.e.c();
    // App key accepted at init.
    public String l;
    // Whether the init event is still to be sent.
    public boolean t = true;
    // Session depth.
    public int u;
    // Interstitial manager; none in this setup.
    public w c_4;
    public final g g_3 = new g();
    public final x d = new x(g_3);
    // Configuration with the offerwall placements.
    public final c.f.d.u1.a k_3 = new c.f.d.u1.a(new c.f.d.u1.b(
            new c.f.d.u1.d(List.of(new c.f.d.u1.k(DEFAULT_PLACEMENT)), DEFAULT_PLACEMENT)));
    // User id handed to init; none set here.
    public String m;
    // Manager flagged on resume; none in this setup.
    public m e_2;

    private Activity activity;

    public static e0 k() {
        return INSTANCE;
    }

    public void w(Activity activity) {
        this.activity = activity;
    }

    // Checks the app key: it must not be empty.
    public c.f.d.p1.b_2 D(String key) {
        if (key == null || key.isEmpty()) {
            return new c.f.d.p1.b_2(false, new c_2("Init Fail - appKey is missing", null));
        }
        return new c.f.d.p1.b_2(true, null);
    }

    // A later init call, once the first one ran: reports the current state of the requested units.
    public void d(boolean verbose, a0[] units) {
        for (a0 unit : units) {
            if (!r.contains(unit)) {
                f.a(d_2.a_2.API, unit.d + " was not requested in the first init call", 2);
            } else if (unit == a0.OFFERWALL) {
                reportOfferwallAvailability();
            } else if (verbose) {
                f.a(d_2.a_2.API, unit.d + " already initialized", 1);
            }
        }
    }

    // Whether init completed for the offerwall.
    public boolean u() {
        return r.contains(a0.OFFERWALL) && n0.c().state() == n0.b_2.INIT_SUCCESS;
    }

    // Init completed: the offerwall is available.
    @Override
    public void a() {
        f.a(d_2.a_2.API, "offerwall ready" + (activity == null ? "" : " for " + activity.getClass().getSimpleName()), 1);
        if (r.contains(a0.OFFERWALL)) {
            g_3.e(true, null);
        }
    }

    private void reportOfferwallAvailability() {
        n0.b_2 state = n0.c().state();
        if (state == n0.b_2.INIT_IN_PROGRESS) {
            // The end of init reports it.
            return;
        }
        boolean available = u();
        c_2 error = available ? null : new c_2("Offerwall init state: " + state, a0.OFFERWALL.d);
        new Handler(Looper.getMainLooper()).post(() -> g_3.e(available, error));
    }
}
