// Stand-in for the offerwall ad SDK's offerwall API: asks for the credits earned.
package c.f.d.v1;

public interface l {
    void getOfferwallCredits();
}
