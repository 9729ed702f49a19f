// Stand-in for the Mobile Ads SDK's full-screen ad callback (ads are served by Google's servers,
// which this host lacks): callers override the events they want; the rest do nothing.
package com.google.android.gms.ads;

/**
 * Only two events here; the SDK's class also reports show failures, impressions and clicks.
 */
public class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
