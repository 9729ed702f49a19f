// Stand-in for the Play Billing Library's owned-purchases listener (the store is Google Play,
// which this host lacks): answered with the purchases the stand-in has recorded as owned.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
