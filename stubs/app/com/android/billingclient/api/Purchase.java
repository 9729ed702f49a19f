// Stand-in for the Play Billing Library's purchase (the store is Google Play, which this host
// lacks): made only by BillingClient's test hooks, as a paid one-time purchase of one sku.
package com.android.billingclient.api;

import java.util.ArrayList;

public class Purchase {
    private final String sku;
    private final String purchaseToken;
    private volatile boolean acknowledged;

    Purchase(String sku, String purchaseToken) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(sku);
        return skus;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /**
     * Always PURCHASED here; the library can also report PENDING.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void setAcknowledged() {
        acknowledged = true;
    }

    public @interface PurchaseState {
        int PURCHASED = 1;
    }
}
