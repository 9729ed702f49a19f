// Stand-in for the Mobile Ads SDK's banner size: ads are served by Google's servers, which this
// host lacks; the size only keeps the width the app asks for.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}
