// Stand-in for the Mobile Ads SDK's entry point: ads are served by Google's servers, which this
// host lacks, so there is no SDK to start and initializing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
