// Stand-in for the offerwall ad SDK's per-unit configurations.
package c.f.d.u1;

public class b {
    // Offerwall configuration.
    public final d c;

    public b(d offerwall) {
        this.c = offerwall;
    }
}
