// Stand-in for the mobile ads SDK: the reward a user earned by watching a rewarded ad.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
