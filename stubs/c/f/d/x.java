// Stand-in for the offerwall ad SDK's offerwall manager: shows a placement and answers credit requests.
package c.f.d;

import android.os.Handler;
import android.os.Looper;

import c.f.d.t1.d_2;
import c.f.d.t1.e;
import c.f.d.v1.l;
import c.f.d.v1.m;

public class x {
    private final g listeners;

    // Credits: no offer is ever completed here, so a request only logs.
    public final l b = () -> e.c().a(d_2.a_2.API, "getOfferwallCredits: no completed offer, no new credits", 1);

    public x(g listeners) {
        this.listeners = listeners;
    }

    // Shows the placement of that name: reports opened, then closed, on the main looper.
    public void j(String placementName) {
        e.c().a(d_2.a_2.API, "showing offerwall placement " + placementName, 1);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            m listener = listeners.a;
            if (listener != null) {
                listener.a();
            }
        });
        handler.post(() -> {
            m listener = listeners.a;
            if (listener != null) {
                listener.g();
            }
        });
    }
}
