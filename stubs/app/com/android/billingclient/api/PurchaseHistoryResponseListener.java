// Stand-in for the Play Billing Library's purchase history listener (the store is Google Play,
// which this host lacks): answered with an empty history.
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchases);
}
