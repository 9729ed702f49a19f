/*
 * Wraps the billing client for one-time in-app products. The caller supplies a
 * PurchasesUpdatedListener at construction and must call setupBillingClient before any other
 * method, because that call alone creates mBillingClient, which every other method uses. Purchases
 * from launchBillingFlow and the results of queryPurchases both arrive at that same listener, so
 * new and already-owned purchases are handled on one path. The connection callbacks are empty, so
 * no state records whether the client is connected.
 */
package au.com.soltedex.tidetimesau;

import au.com.soltedex.tidetimesau.ui.MainActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class IAPHelper implements BillingClientStateListener
{
    private BillingClient mBillingClient;
    private PurchasesUpdatedListener mPurchasesUpdatedListener;

    public IAPHelper(PurchasesUpdatedListener purchasesUpdatedListener)
    {
        mPurchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * Builds the client with pending purchases enabled for one-time products and with the stored
     * listener, then starts the connection asynchronously; this object receives the connection
     * callbacks.
     */
    public void setupBillingClient(ArrayList<String> purchaseItemIDs)
    {
        mBillingClient = BillingClient.newBuilder(Application.getContext())
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener(mPurchasesUpdatedListener)
                .build();

        mBillingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult)
    {
        // Nothing special to do here.
    }

    @Override
    public void onBillingServiceDisconnected()
    {
        // Nothing special to do here.
    }

    /**
     * Asks for details of the given ids as in-app products, not subscriptions; the results arrive
     * asynchronously at the listener, and each SkuDetails is what launchBillingFlow takes.
     */
    public void querySkuDetailsAsync(ArrayList<String> skuIds, SkuDetailsResponseListener skuDetailsResponseListener)
    {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuIds);
        params.setType(BillingClient.SkuType.INAPP);
        SkuDetailsParams paramsObj = params.build();

        mBillingClient.querySkuDetailsAsync(paramsObj, skuDetailsResponseListener);
    }

    /**
     * The purchase is acknowledged by its token, and the response is discarded, so the caller gets
     * no result from this call.
     */
    public void acknowledgePurchase(Purchase purchase)
    {
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener()
        {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) { }
        });
    }

    /**
     * The history requests are sent first but are not awaited, so they may finish after this
     * purchase query. The owned in-app purchases are passed to the same listener that handles new
     * purchases.
     */
    public void queryPurchases()
    {
        clearGooglePlayStoreBillingCacheIfPossible();

        mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP).build(), new PurchasesResponseListener()
        {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases)
            {
                mPurchasesUpdatedListener.onPurchasesUpdated(billingResult, purchases);
            }
        });
    }

    /**
     * Uses MainActivity.getInstance() as the host activity, so that activity must exist when this
     * runs; the outcome is delivered to the PurchasesUpdatedListener, not returned here.
     */
    public void launchBillingFlow(SkuDetails skuDetail)
    {
        BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();
        billingFlowParamsBuilder.setSkuDetails(skuDetail);
        BillingFlowParams billingFlowParams = billingFlowParamsBuilder.build();
        mBillingClient.launchBillingFlow(MainActivity.getInstance(), billingFlowParams);
    }

    /**
     * Sends purchase history requests for both the in-app and subscription types, and both
     * responses are discarded.
     */
    public void clearGooglePlayStoreBillingCacheIfPossible()
    {
        mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, new PurchaseHistoryResponseListener()
        {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchases) { }
        });

        mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, new PurchaseHistoryResponseListener()
        {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchases) { }
        });
    }
}
