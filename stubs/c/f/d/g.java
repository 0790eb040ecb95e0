// Stand-in for the offerwall ad SDK's listener holder: passes results on to the offerwall listener, if one is set.
package c.f.d;

import c.f.d.t1.c_2;
import c.f.d.t1.d_2;
import c.f.d.t1.e;
import c.f.d.v1.m;

public class g {
    // The offerwall listener; may be null.
    public m a;

    // Rewarded video availability: there is no listener for that unit here, so it is only logged.
    public void u(boolean available) {
        e.c().a(d_2.a_2.API, "rewarded video availability: " + available, 1);
    }

    // Offerwall availability, with the error when it is not available.
    public void e(boolean available, c_2 error) {
        if (error != null) {
            e.c().a(d_2.a_2.API, "offerwall not available: " + error, 2);
        }
        m listener = a;
        if (listener != null) {
            listener.d(available);
        }
    }

    // Offerwall show failed.
    public void f(c_2 error) {
        m listener = a;
        if (listener != null) {
            listener.f(error);
        } else {
            e.c().a(d_2.a_2.API, "offerwall show failed, no listener: " + error, 2);
        }
    }
}
