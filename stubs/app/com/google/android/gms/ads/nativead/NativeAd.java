// Stand-in for the Mobile Ads SDK's native ad: ads are served by Google's servers, which this
// host lacks, so the stand-in loader never delivers one.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
