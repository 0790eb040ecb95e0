// Stand-in for the mobile ads SDK: a request for an ad, made with its Builder.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            // The stub Builder only builds an empty request, while the SDK's Builder also takes
            // options such as keywords.
            return new AdRequest();
        }
    }
}
