/*
 * Callback told the SKU string of a purchase that was updated.
 */
package au.com.soltedex.tidetimesau.ui;

public interface IPurchaseUpdatedListener {

    void onPurchaseUpdated(String sku);
}
