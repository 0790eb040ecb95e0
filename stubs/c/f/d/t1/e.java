// Stand-in for the offerwall ad SDK's shared logger.
package c.f.d.t1;

public class e extends d_2 {
    private static final e INSTANCE = new e();

    public static e c() {
        return INSTANCE;
    }
}
