// Stand-in for the Mobile Ads SDK's rewarded ad: ads are served by Google's servers, which this
// host lacks, so a load is answered "no fill" unless a test has called setFilledForTests(true).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private static volatile boolean filledForTests = false;

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Test-only: whether later loads are answered with an ad (true) or "no fill" (false, the
     * default).
     */
    public static void setFilledForTests(boolean filled) {
        filledForTests = filled;
    }

    /**
     * The context and request are ignored here; the SDK uses them to fetch an ad from its servers.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        final boolean filled = filledForTests;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                loadCallback.onAdLoaded(new RewardedAd(adUnitId));
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                        "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /**
     * The ad is shown and watched to the end on the main looper: shown, then the reward (type
     * "reward", amount 1), then dismissed.
     */
    public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        // The activity is ignored and nothing is drawn; the SDK shows the ad full screen over that
        // activity.
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (onUserEarnedRewardListener != null) {
                onUserEarnedRewardListener.onUserEarnedReward(new Reward("reward", 1));
            }
            callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    private static final class Reward implements RewardItem {
        private final String type;
        private final int amount;

        Reward(String type, int amount) {
            this.type = type;
            this.amount = amount;
        }

        @Override
        public int getAmount() {
            return amount;
        }

        @Override
        public String getType() {
            return type;
        }
    }
}
