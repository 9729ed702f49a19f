/*
 * Callback told whether a rewarded video ad is loaded and ready.
 */
package au.com.soltedex.tidetimesau.ui;

public interface IRewarededAdListener {

    void rewardedAdReadyStatusChanged(boolean rewardedVideoAdLoaded);
}
