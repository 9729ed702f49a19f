// Stand-in for the Mobile Ads SDK's rewarded ad load callback (ads are served by Google's
// servers, which this host lacks): told whether a load gave an ad; both events do nothing here.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
