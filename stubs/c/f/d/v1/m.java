// Stand-in for the offerwall ad SDK's offerwall listener.
package c.f.d.v1;

import c.f.d.t1.c_2;

public interface m {
    // Credits received; returns whether they were taken.
    boolean b(int credits, int totalCredits, boolean totalCreditsFlag);

    // Offerwall opened.
    void a();

    // Offerwall availability changed.
    void d(boolean available);

    // Asking for credits failed.
    void c(c_2 error);

    // Offerwall closed.
    void g();

    // Offerwall could not be shown.
    void f(c_2 error);
}
