/*
 * Presenter contract for the main screen. attach hands it an IMainView and detach releases it. The
 * other methods receive user actions and events: country, region and location selection, switching
 * between nearest, list, map and favourites, date, time and unit settings, statistics, purchases
 * and rewarded ads.
 */
package au.com.soltedex.tidetimesau.ui;

import au.com.soltedex.tidetimesau.data.Country;
import au.com.soltedex.tidetimesau.data.Location;
import au.com.soltedex.tidetimesau.data.Region;

import com.google.android.gms.ads.rewarded.RewardItem;

import org.threeten.bp.Instant;

public interface IMainPresenter {

    void attach(IMainView view);
    void detach();

    void onModelUpdated();
    void onViewInitialized();

    void onCountryClicked(Country country);

    void onRegionClicked(Region region);

    void onLocationClicked(Location location);

    void onShowNearest();

    void onShowList();

    void onShowMap();

    void onShowFavourites();

    void onFavouriteToggled();

    void onShowMore();

    /**
     * Takes a device position as android.location.Location, which is a different type from the
     * imported data Location.
     */
    void onLocationChanged(android.location.Location location);

    void onRemoveAdsClicked();

    void onVersionTripleClicked();

    void onDateFormatClicked();

    void onTimeFormatClicked();

    void onDateAndTimeFormatClicked();

    void onHelpClicked();

    void onTipsClicked();

    void onTideChartHeightClicked();

    void onDisplayHighAndLowLabelsOnTideChartToggled(boolean selected);

    void onStatisticsClicked();

    void onStatisticEventClicked(Instant instant);

    /**
     * Fully qualified, but it is the same data Location type that onLocationClicked takes.
     */
    void onStatisticLatLonClicked(au.com.soltedex.tidetimesau.data.Location location);

    void onLastSelectedCountryClicked(Country country);

    void onLastSelectedRegionClicked(Region region);

    void onLastSelectedLocationClicked(Location location);

    /**
     * The listener reports completion or failure for the given location id through complete or one
     * of the two error overloads.
     */
    void onDataRequested(String locationId, IDataRequestListener iDataRequestListener);

    void onDistanceUnitsClicked();

    void onDistanceUnitsSelected(DistanceUnits selectedDistanceUnits);

    void onTideHeightUnitsClicked();

    void onTideHeightUnitsSelected(TideHeightUnits selectedTideHeightUnits);

    /**
     * Receives the SKU string of the purchased product.
     */
    void onSKUPurchased(String incoming_sku);

    void onShowRewardedAd();

    void onUserEarnedReward(RewardItem rewardItem);

    void onRewardedAdReadyStatusChanged(boolean ready);
}
