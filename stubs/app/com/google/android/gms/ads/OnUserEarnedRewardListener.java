// Stand-in for the Mobile Ads SDK's reward listener (ads are served by Google's servers, which
// this host lacks): told when the user has earned a rewarded ad's reward.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
