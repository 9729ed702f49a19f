// Stand-in for the Play Billing Library's product details (the store is Google Play, which this
// host lacks): made by BillingClient from the sku id, in the store's "Name (App name)" title form.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String title;
    private final String price;
    private final String type;

    SkuDetails(String sku, String title, String price, String type) {
        this.sku = sku;
        this.title = title;
        this.price = price;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }
}
