// Stand-in for the Play Billing Library's purchase history record (the store is Google Play,
// which this host lacks): the history is always empty, so none is ever made.
package com.android.billingclient.api;

public final class PurchaseHistoryRecord {
    private PurchaseHistoryRecord() {
    }
}
