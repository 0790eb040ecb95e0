// Stand-in for the offerwall ad SDK's holder of the device user agent.
package c.f.d;

public class f {
    public static final f b = new f();

    // The user agent, as set by the app.
    public String a;
}
