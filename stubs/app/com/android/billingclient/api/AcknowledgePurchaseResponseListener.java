// Stand-in for the Play Billing Library's acknowledgement listener (the store is Google Play,
// which this host lacks): told whether a purchase was acknowledged.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
