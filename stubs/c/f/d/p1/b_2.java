// Stand-in for the offerwall ad SDK's validation result: valid or not, with the error.
package c.f.d.p1;

import c.f.d.t1.c_2;

public class b_2 {
    public final boolean a;
    public final c_2 b;

    public b_2(boolean valid, c_2 error) {
        this.a = valid;
        this.b = error;
    }
}
