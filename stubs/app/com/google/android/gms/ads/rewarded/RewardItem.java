// Stand-in for the Mobile Ads SDK's reward of a rewarded ad (ads are served by Google's
// servers): its type and amount.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
