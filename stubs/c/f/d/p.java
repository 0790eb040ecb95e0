// Stand-in for the offerwall ad SDK's init listener: what n0 tells the managers registered in its list o.
package c.f.d;

public interface p {
    // Init completed successfully.
    void a();
}
