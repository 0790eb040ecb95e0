// Stand-in for the offerwall ad SDK's ad unit enum: each unit carries the name it is reported under.
package c.f.d;

public enum a0 {
    OFFERWALL("offerwall"),
    REWARDED_VIDEO("rewardedVideo"),
    INTERSTITIAL("interstitial"),
    BANNER("banner");

    // Name of the unit, used e.g. as a key of the init event.
    public final String d;

    a0(String name) {
        this.d = name;
    }
}
