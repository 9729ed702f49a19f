/*
 * Operations a presenter drives on the main screen. The show methods switch what is displayed, and
 * the Changed methods report setting or state changes. showError accepts either a message or an
 * exception.
 */
package au.com.soltedex.tidetimesau.ui;

import au.com.soltedex.tidetimesau.data.Location;

import java.util.ArrayList;

import org.threeten.bp.Instant;

public interface IMainView {

    void showCountry();

    void showRegion();

    /**
     * selectedTime gives the instant the location view should open at.
     */
    void showLocation(Instant selectedTime);

    void showNearest();

    void showList();

    void showMap();

    void showFavourites();

    void onFavouriteClicked();

    void showMore();

    /**
     * Receives a device position as android.location.Location, not the data Location used
     * elsewhere here.
     */
    void onLocationChanged(android.location.Location location);

    void onModelUpdated();

    void showRemoveAds();

    void onSKUPurchased(String sku);

    void doVersionTripleClicked();

    void showDateFormat();

    void showTimeFormat();

    void showDateAndTimeFormat();

    void showDistanceUnits();

    void showTideHeightUnits();

    void distanceUnitsChanged();

    void tideHeightUnitsChanged();

    void showHelp();

    void showTips();

    void showTideChartHeight();

    void showStatistics();

    void showError(String errorMsg);

    void showError(Exception ex);

    /**
     * Takes a ready-made list of locations to display, already chosen by the caller.
     */
    void showNearestLocations(ArrayList<Location> locations);

    void showLastSelectedCountry();

    void showLastSelectedRegion();

    void showLastSelectedLocation(Instant selectedTime);

    void showRewardedAd();

    void rewardedAdReadyStatusChanged(boolean rewardedVideoAdLoaded);

    void locationFileStatusChanged(Location location);

    void favouriteAdded();

    void favouriteRemoved();

    void respondToStatisticEventClicked(Instant eventTime);

    void respondToStatisticLatLonClicked(Location location);

    void onUserEarnedReward();
}
