// Stand-in for the offerwall ad SDK's adapter configuration: whether credits are reported on the client side.
package com.ironsource.adapters.supersonicads;

import android.util.Log;

public class SupersonicConfig {
    private static final SupersonicConfig INSTANCE = new SupersonicConfig();

    private boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        return INSTANCE;
    }

    public void setClientSideCallbacks(boolean enabled) {
        if (clientSideCallbacks != enabled) {
            Log.d("OfferwallConfig", "client side callbacks: " + enabled);
        }
        clientSideCallbacks = enabled;
    }
}
