// Stand-in for the offerwall ad SDK's interstitial manager: only listens for the end of init.
package c.f.d;

import c.f.d.t1.d_2;
import c.f.d.t1.e;

public class w implements p {
    @Override
    public void a() {
        e.c().a(d_2.a_2.API, "interstitial manager: init completed", 1);
    }
}
