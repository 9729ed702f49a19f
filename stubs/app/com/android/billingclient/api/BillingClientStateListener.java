// Stand-in for the Play Billing Library's connection listener (the store is Google Play, which
// this host lacks): told when the stand-in client is set up.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    /**
     * This stub never calls it; the library does on disconnect.
     */
    void onBillingServiceDisconnected();
}
