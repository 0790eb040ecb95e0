// Stand-in for the offerwall ad SDK's configuration.
package c.f.d.u1;

public class a {
    // Ad unit configurations.
    public final b c_4;

    public a(b units) {
        this.c_4 = units;
    }
}
