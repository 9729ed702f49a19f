// Stand-in for the Play Billing Library's product details listener (the store is Google Play,
// which this host lacks): answered with the details of the asked skus.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
