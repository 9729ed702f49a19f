// Stand-in for the Play Billing Library's client: the store is Google Play, which this host lacks,
// so nothing is ever paid; purchases are owned only when a test's own call records one.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class BillingClient {
    /** The store's prices of the products numbered 1, 2 and 3 (the trailing number of a sku id). */
    private static final String[] PRICES = {"$1.99", "$4.99", "$9.99"};

    private static final Object LOCK = new Object();
    /** Purchases owned by the store's account, recorded only by the test hooks; in-app products. */
    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    private static BillingClient lastBuiltClient;

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Always answers OK; the library reports setup from the Play billing service, which can fail.
     */
    public void startConnection(BillingClientStateListener listener) {
        post(() -> listener.onBillingSetupFinished(ok()));
    }

    /**
     * Each asked sku whose id ends in _1, _2 or _3 (leading zeros allowed) is described: title
     * "Name N (App label)" with the name taken from the word before the number, and that
     * product's price. Other skus are not in the store and are left out of the answer.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            String[] words = sku.split("_");
            if (words.length < 2) {
                continue;
            }
            int number;
            try {
                number = Integer.parseInt(words[words.length - 1]);
            } catch (NumberFormatException e) {
                continue;
            }
            // Prices here are fixed by the trailing number; the library returns those set for the
            // product in Play Console.
            if (number < 1 || number > PRICES.length) {
                continue;
            }
            String word = words[words.length - 2];
            String name = word.isEmpty() ? String.valueOf(number)
                    : word.substring(0, 1).toUpperCase(Locale.ROOT) + word.substring(1) + " " + number;
            details.add(new SkuDetails(sku, name + " (" + appName + ")", PRICES[number - 1],
                    params.getType()));
        }
        post(() -> listener.onSkuDetailsResponse(ok(), details));
    }

    /**
     * The purchase screen is left without paying: the flow is launched (OK) and the listener is
     * told the user canceled, with no purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        post(() -> {
            if (purchasesUpdatedListener != null) {
                purchasesUpdatedListener.onPurchasesUpdated(
                        new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled."), null);
            }
        });
        return ok();
    }

    /** Answers OK with the recorded purchases for in-app products; none for subscriptions. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        if (SkuType.INAPP.equals(params.getProductType())) {
            synchronized (LOCK) {
                purchases.addAll(ownedPurchases);
            }
        }
        post(() -> listener.onQueryPurchasesResponse(ok(), purchases));
    }

    /**
     * History is always empty here; the library returns the account's past purchases.
     */
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        post(() -> listener.onPurchaseHistoryResponse(ok(), new ArrayList<>()));
    }

    /** Marks the owned purchase with the token acknowledged (OK); ITEM_NOT_OWNED if none has it. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener listener) {
        Purchase found = null;
        synchronized (LOCK) {
            for (Purchase purchase : ownedPurchases) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    found = purchase;
                    break;
                }
            }
        }
        BillingResult result;
        if (found != null) {
            found.setAcknowledged();
            result = ok();
        } else {
            result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
        }
        post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /** Test-only: records the sku as owned (once; unacknowledged), as if it had been bought. */
    public static void recordOwnedPurchaseForTests(String sku) {
        recordOwnedPurchase(sku);
    }

    /**
     * Test-only: records the sku as owned and tells the listener of the most recently built
     * client, on the main looper, OK with that purchase, as if the user had just paid.
     */
    public static void completePurchaseForTests(String sku) {
        BillingClient client;
        synchronized (LOCK) {
            client = lastBuiltClient;
        }
        if (client == null) {
            throw new IllegalStateException("No BillingClient has been built");
        }
        Purchase purchase = recordOwnedPurchase(sku);
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        post(() -> {
            if (client.purchasesUpdatedListener != null) {
                client.purchasesUpdatedListener.onPurchasesUpdated(ok(), purchases);
            }
        });
    }

    /** Test-only: forgets every recorded purchase. */
    public static void clearPurchasesForTests() {
        synchronized (LOCK) {
            ownedPurchases.clear();
        }
    }

    private static Purchase recordOwnedPurchase(String sku) {
        synchronized (LOCK) {
            for (Purchase purchase : ownedPurchases) {
                if (purchase.getSkus().contains(sku)) {
                    return purchase;
                }
            }
            Purchase purchase = new Purchase(sku, UUID.randomUUID().toString());
            ownedPurchases.add(purchase);
            return purchase;
        }
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class Builder {
        private final Context context;
        private PendingPurchasesParams pendingPurchasesParams;
        private PurchasesUpdatedListener purchasesUpdatedListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams pendingPurchasesParams) {
            this.pendingPurchasesParams = pendingPurchasesParams;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener purchasesUpdatedListener) {
            this.purchasesUpdatedListener = purchasesUpdatedListener;
            return this;
        }

        /**
         * Builds without a listener; the library's build throws IllegalArgumentException when none
         * is set.
         */
        public BillingClient build() {
            BillingClient client = new BillingClient(context, purchasesUpdatedListener);
            synchronized (LOCK) {
                lastBuiltClient = client;
            }
            return client;
        }
    }

    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
