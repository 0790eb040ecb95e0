// Stand-in for the offerwall ad SDK's placement.
package c.f.d.u1;

public class k {
    // Placement name.
    public final String b;

    public k(String name) {
        this.b = name;
    }
}
