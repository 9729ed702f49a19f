// Stand-in for the Mobile Ads SDK's ad listener (ads are served by Google's servers, which this
// host lacks): callers override the events they want; the rest do nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
