// Stand-in for the offerwall ad SDK's error: a message and the ad unit it concerns.
package c.f.d.t1;

public class c_2 {
    private final String message;
    private final String adUnit;

    public c_2(String message, String adUnit) {
        this.message = message;
        this.adUnit = adUnit;
    }

    @Override
    public String toString() {
        return adUnit == null ? message : adUnit + ": " + message;
    }
}
