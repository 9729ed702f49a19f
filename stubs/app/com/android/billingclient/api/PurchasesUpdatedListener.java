// Stand-in for the Play Billing Library's purchase listener (the store is Google Play, which this
// host lacks): told how a purchase flow ended; purchases is null when nothing was bought.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
