// Stand-in for the mobile ads SDK: a rewarded ad that loads at once and rewards when shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        mainHandler.post(() -> {
            // Any request loads; the real SDK fetches an ad and can fail.
            loaded = request != null;
            if (callback == null) {
                return;
            }
            if (loaded) {
                callback.onRewardedAdLoaded();
            } else {
                callback.onRewardedAdFailedToLoad(new LoadAdError());
            }
        });
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            if (!loaded) {
                callback.onRewardedAdFailedToShow(new AdError());
                return;
            }
            callback.onRewardedAdOpened();
            // Always rewards, unlike a real ad closed early.
            callback.onUserEarnedReward(new RewardItem());
            callback.onRewardedAdClosed();
        });
    }
}
