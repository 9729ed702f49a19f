/*
 * Connects the main screen's view to the shared application model. View events arrive through the
 * IMainPresenter callbacks, are often logged to Crashlytics, and change selection, favourites or
 * unit settings held in Application.getModel(), static fields and saved preferences. The results
 * are reported back by calling the attached IMainView. Selecting a location always goes through
 * setUpLocation, which works out the data date limit from tip purchases and rewarded-ad state,
 * loads the data and records the selection in the model. onDataRequested downloads a zipped data
 * file with Volley, unzips it into app storage and runs setUpLocation again, so attach must come
 * before any handler that calls mView.
 */
package au.com.soltedex.tidetimesau.ui;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.Globals;
import au.com.soltedex.tidetimesau.MutableValueHolder;
import au.com.soltedex.tidetimesau.NoInternetException;
import au.com.soltedex.tidetimesau.Utilities;
import au.com.soltedex.tidetimesau.data.Country;
import au.com.soltedex.tidetimesau.data.Event;
import au.com.soltedex.tidetimesau.data.LocationData;
import au.com.soltedex.tidetimesau.data.Model;
import au.com.soltedex.tidetimesau.data.Region;
import au.com.soltedex.tidetimesau.volley.BinaryRequest;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.temporal.ChronoUnit;
import org.xml.sax.SAXException;

/**
 * Holds no state of its own beyond the view reference; selection, favourites and unit settings
 * live in the model, in static fields and in saved preferences.
 */
public class MainPresenter implements IMainPresenter {

    /**
     * Stays null until attach is called, and detach does not clear it; any handler that calls the
     * view throws a NullPointerException if it runs before attach.
     */
    private IMainView mView = null;

    @Override
    public void attach(IMainView view) {
        mView = view;
    }

    @Override
    public void onViewInitialized() {
        // Posts to the main looper, so the update check runs on the UI thread 10 000 ms after the
        // view reports it is ready. This presenter is passed as the receiver, and onModelUpdated
        // forwards a later update to the view.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Application.checkForModelUpdate(MainPresenter.this);
            }
        }, 10 * 1000);
    }

    @Override
    public void onShowFavourites() {
        // Handlers write a Crashlytics breadcrumb before acting, so a crash report shows the path
        // the user took through the screens.
        FirebaseCrashlytics.getInstance().log("MainPresenter.onShowFavourites");
        mView.showFavourites();
    }

    @Override
    public void onShowNearest() {
        FirebaseCrashlytics.getInstance().log("MainPresenter.onShowNearest");
        mView.showNearest();
    }

    @Override
    public void onShowMap() {
        FirebaseCrashlytics.getInstance().log("MainPresenter.onShowMap");
        mView.showMap();
    }

    @Override
    public void onShowList() {
        FirebaseCrashlytics.getInstance().log("MainPresenter.onShowList");
        mView.showList();
    }

    @Override
    public void onShowMore() {
        FirebaseCrashlytics.getInstance().log("MainPresenter.onShowMore");
        mView.showMore();
    }

    @Override
    public void onLocationChanged(Location location) {
        FirebaseCrashlytics.getInstance().log("MainPresenter.onLocationChanged");
        // The model handles the new fix first; its mNearestLocations list is read only after that
        // call returns and is then passed to the view.
        Application.getModel().onLocationChanged(location);
        mView.showNearestLocations(Application.getModel().mNearestLocations);
    }

    @Override
    public void onCountryClicked(Country country) {
        FirebaseCrashlytics.getInstance().log("MainPresenter.onCountryClicked: " + country.toString());
        Model model = Application.getModel();
        // With exactly one region the country page is skipped: that region is selected and the
        // region view opens directly. Zero or several regions open the country view and leave
        // mSelectedRegion as it was.
        if (country.regions.size() == 1) {
            // If there is only one region then go straight to it
            model.mSelectedCountry = country;
            model.mSelectedRegion = country.regions.get(0);
            mView.showRegion();
        }
        else {
            model.mSelectedCountry = country;
            mView.showCountry();
        }
    }

    @Override
    public void onLastSelectedCountryClicked(Country country) {
        FirebaseCrashlytics.getInstance().log("MainPresenter.onLastSelectedCountryClicked: " + country.toString());
        Model model = Application.getModel();
        // Uses the same single-region shortcut as onCountryClicked but sends the user to the
        // last-selected variants of the region and country views.
        if (country.regions.size() == 1) {
            // If there is only one region then go straight to it
            model.mSelectedCountry = country;
            model.mSelectedRegion = country.regions.get(0);
            mView.showLastSelectedRegion();
        }
        else {
            model.mSelectedCountry = country;
            mView.showLastSelectedCountry();
        }
    }

    @Override
    public void onRegionClicked(Region region) {
        FirebaseCrashlytics.getInstance().log("MainPresenter.onRegionClicked: " + region.toString());
        // Only the region changes; mSelectedCountry keeps whatever value an earlier country click
        // set.
        Application.getModel().mSelectedRegion = region;
        mView.showRegion();
    }

    @Override
    public void onLastSelectedRegionClicked(Region region) {
        FirebaseCrashlytics.getInstance().log("MainPresenter.onLastSelectedRegionClicked: " + region.toString());
        Application.getModel().mSelectedRegion = region;
        mView.showLastSelectedRegion();
    }

    @Override
    public void onLocationClicked(au.com.soltedex.tidetimesau.data.Location location) {
        FirebaseCrashlytics.getInstance().log("MainPresenter.onLocationClicked: " + location.toString());

        try {
            // The holders are created only because setUpLocation needs them, and their outputs are
            // ignored here. If loading throws, the view shows the error and nothing is saved.
            Instant maximumDate = setUpLocation(location, new MutableValueHolder<Boolean>(false), new MutableValueHolder<String>(null));
            mView.showLocation(maximumDate);
            // Runs after setUpLocation has set mSelectedLocation, so the saved ids belong to the
            // location that was just shown.
            saveLastSelectedLocation();
        }
        catch (Exception e) {
            mView.showError(e);
        }
    }

    @Override
    public void onLastSelectedLocationClicked(au.com.soltedex.tidetimesau.data.Location location) {
        FirebaseCrashlytics.getInstance().log("MainPresenter.onLastSelectedLocationClicked: " + location.toString());

        try {
            // Follows the same load, show and save sequence as onLocationClicked, but ends in the
            // last-selected location view.
            Instant maximumDate = setUpLocation(location, new MutableValueHolder<Boolean>(false), new MutableValueHolder<String>(null));
            mView.showLastSelectedLocation(maximumDate);
            saveLastSelectedLocation();
        }
        catch (Exception e) {
            mView.showError(e);
        }
    }

    /**
     * Saves the country, region and location ids of the current selection by following location to
     * region to country, so mSelectedLocation and its region links must be non-null.
     */
    private void saveLastSelectedLocation() {
        Model model = Application.getModel();
        Utils.setLastSelectedCountryId(model.mSelectedLocation.region.country.id);
        Utils.setLastSelectedRegionId(model.mSelectedLocation.region.id);
        Utils.setLastSelectedTidalLocationId(model.mSelectedLocation.id);
    }

    /**
     * For callers that hold only an id: looks the id up in the model's locations map, then takes
     * the object-based path.
     */
    private Instant setUpLocation(String locationId, MutableValueHolder<Boolean> locationDataFileExists, MutableValueHolder<String> locationDataFileVersion) throws IOException, SAXException {
        au.com.soltedex.tidetimesau.data.Location location = Application.getModel().mLocationsHashMap.get(locationId);
        return setUpLocation(location, locationDataFileExists, locationDataFileVersion);
    }

    /**
     * Works out the date limit and loads the data, and only then writes location, data and limit
     * into the model. An IOException or SAXException from loading propagates before those fields
     * change, so the previous selection stays in place. Returns the limit, or null when the data
     * is unlimited.
     */
    private Instant setUpLocation(au.com.soltedex.tidetimesau.data.Location location, MutableValueHolder<Boolean> locationDataFileExists, MutableValueHolder<String> locationDataFileVersion) throws IOException, SAXException {
        // Unless one of the tips has been purchased the data is limited to a week from now

        boolean isLimited = !(Utils.getIsTipPurchased("ca_tides_tip_01") || Utils.getIsTipPurchased("ca_tides_tip_02")  || Utils.getIsTipPurchased("ca_tides_tip_03"));
        Instant maximumDate;
        if (isLimited) {
            // Limit the data to one week from now, truncated to the day
            Instant now = Instant.now();
            // Adds 604 800 seconds, then truncates to midnight UTC. At 15:30 UTC the limit becomes
            // 00:00 UTC of the day seven days later, so about six days and eight and a half hours
            // of data are visible.
            maximumDate = now.plusSeconds(7 * 24 * 60 * 60).truncatedTo(ChronoUnit.DAYS);
        }
        else {
            maximumDate = null;
        }

        // A still active rewarded ad reward lifts the limit
        if (maximumDate != null) {
            Instant now = LocalDateTime.now().toInstant(ZoneOffset.UTC);
            // A stored reward expiry that is still in the future clears the limit, so both a
            // purchase and an active reward end with maximumDate null.
            if (Utils.getRewardedAdRewardDate().isAfter(now)) {
                maximumDate = null;
            }
        }

        // Load the location
        LocationData locationData;
        // In the universal build, real data is loaded only when <id>.xml exists in the data files
        // directory; otherwise getDummyLocationData supplies the data. The exists flag tells the
        // caller which case applied.
        if (Globals.IS_UNIVERSAL) {
            File dataFilesDirectory = new File(Application.getContext().getFilesDir(), Globals.DATA_FILES_DIRECTORY_NAME);
            locationDataFileExists.set(new File(dataFilesDirectory, location.id + ".xml").exists());

            if (locationDataFileExists.get()) {
                locationData = Application.getModel().getLocationData(location, maximumDate);
                // The view hears of the file status in every branch, before the model's selection
                // fields are replaced below.
                mView.locationFileStatusChanged(location);
            }
            else {
                locationData = Application.getModel().getDummyLocationData(location, maximumDate);
                mView.locationFileStatusChanged(location);
            }
        }
        else {
            // Outside the universal app the data files are always present
            locationDataFileExists.set(true);

            locationData = Application.getModel().getLocationData(location, maximumDate);
            mView.locationFileStatusChanged(location);
        }

        // Passes the loaded file's version back through the holder; both callers in this class
        // discard it.
        locationDataFileVersion.set(locationData.fileVersion);
        Application.getModel().mSelectedLocation = location;
        Application.getModel().mSelectedLocationData = locationData;
        Application.getModel().mSelectedLocationDataMaximumDate = maximumDate;

        return maximumDate;
    }

    @Override
    public void onFavouriteToggled() {
        FirebaseCrashlytics.getInstance().log("MainPresenter.onFavouriteToggled");

        // Adds or removes the current selection, so mSelectedLocation must be set. Favourites are
        // saved whichever branch runs.
        if (Application.getModel().mFavourites.contains(Application.getModel().mSelectedLocation)) {
            Application.getModel().mFavourites.remove(Application.getModel().mSelectedLocation);
            mView.favouriteRemoved();
        }
        else {
            Application.getModel().mFavourites.add(Application.getModel().mSelectedLocation);
            mView.favouriteAdded();
        }

        Application.saveFavourites();
    }

    @Override
    public void onRemoveAdsClicked() {
        mView.showRemoveAds();
    }

    @Override
    public void onStatisticsClicked() {
        FirebaseCrashlytics.getInstance().log("MainPresenter.onStatisticsClicked");
        mView.showStatistics();
    }

    @Override
    public void onDataRequested(String locationId, IDataRequestListener listener) {
        // Fails fast through the listener with NoInternetException when no usable network is
        // found, so no request is queued.
        if (!isOnline()) {
            listener.error(new NoInternetException());
            return;
        }

        final String fileName = locationId + "_xml.zip";

        Random rand = new Random();
        // nextInt(999999) gives a value from 0 to 999998, which %06d pads to six digits. For
        // example, 42 becomes 000042, giving API_ROOT_URL + <id>_xml.zip?000042, so the query
        // string differs between requests.
        int n = rand.nextInt(999999);

        try {
            String cacheBreaker = String.format("%06d", n);

            String url = Globals.API_ROOT_URL + fileName + "?" + cacheBreaker;

            BinaryRequest request = new BinaryRequest(
                Request.Method.GET,
                url,
                new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(byte[] response) {
                        // After a successful download, the bytes are written to <id>_xml.zip in
                        // the data files directory, extracted beside it, and the archive is
                        // deleted. setUpLocation then runs again by id so the model's data
                        // reflects the extracted files. Any failure in these steps calls
                        // listener.error instead of complete.
                        File dataFilesDirectory = new File(Application.getContext().getFilesDir(), Globals.DATA_FILES_DIRECTORY_NAME);
                        File zipFilePath = new File(dataFilesDirectory, fileName);

                        try {
                            try (FileOutputStream fos = new FileOutputStream(zipFilePath)) {
                                fos.write(response);
                                fos.flush();
                            }

                            // Unzip file to the same location
                            Utilities.unZip(Application.getContext(), zipFilePath);
                            zipFilePath.delete();

                            // Now update the location in the model
                            MutableValueHolder<Boolean> fileExists = new MutableValueHolder<>(false);
                            MutableValueHolder<String> fileVersion = new MutableValueHolder<>(null);
                            setUpLocation(locationId, fileExists, fileVersion);

                            listener.complete();
                        } catch (Exception e) {
                            listener.error(e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Builds a message such as "404: <message>" when the server answered, or
                        // just the message when there was no HTTP response, for example on a
                        // timeout.
                        String errorMessage = "";
                        if (volleyError.networkResponse != null) {
                            errorMessage = volleyError.networkResponse.statusCode + ": ";
                        }
                        errorMessage += volleyError.getLocalizedMessage();
                        listener.error(errorMessage);
                    }
                }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // No extra request headers are sent.
                    Map<String, String> headerValues = new HashMap<>();
                    return headerValues;
                }
            };


            // Set the timeout to 30 seconds and one retry
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));

            // Add the request to the queue
            Application.getVolleyRequestQueue().add(request);
        } catch (Exception e) {
            // Catches failures while the request is being built or queued; in that case nothing
            // reaches the queue.
            listener.error(e);
        }
    }

    @Override
    public void onTideHeightUnitsClicked() {
        mView.showTideHeightUnits();
    }

    @Override
    public void onDistanceUnitsClicked() {
        mView.showDistanceUnits();
    }

    @Override
    public void onDisplayHighAndLowLabelsOnTideChartToggled(boolean displayHighAndLowLabels) {
        // Saves the choice and also sets it in Globals for the running session.
        Utils.setDisplayHighAndLowLabelsOnTideChart(displayHighAndLowLabels);
        Globals.setDisplayHighAndLowLabels(displayHighAndLowLabels);
    }

    @Override
    public void onTideChartHeightClicked() {
        mView.showTideChartHeight();
    }

    @Override
    public void onDateFormatClicked() {
        mView.showDateFormat();
    }

    @Override
    public void onTimeFormatClicked() {
        mView.showTimeFormat();
    }

    @Override
    public void onDateAndTimeFormatClicked() {
        mView.showDateAndTimeFormat();
    }

    @Override
    public void onHelpClicked() {
        mView.showHelp();
    }

    @Override
    public void onTipsClicked() {
        mView.showTips();
    }

    @Override
    public void onVersionTripleClicked() {
        mView.doVersionTripleClicked();
    }

    @Override
    public void onSKUPurchased(String sku) {
        try {
            // Saves the purchase first, so any later setUpLocation call works out an unlimited
            // date.
            Utils.setIsTipPurchased(sku, true);

            // If the user returns to the location view we need to be sure the filtering is turned off at that point
            if (Application.getModel().mSelectedLocationDataMaximumDate != null) {
                // Only a currently limited selection is reloaded. It is reloaded with a null limit
                // and the stored limit is cleared, so the model holds the full data for
                // mSelectedLocation.
                au.com.soltedex.tidetimesau.data.Location location = Application.getModel().mSelectedLocation;
                LocationData locationData = Application.getModel().getLocationData(location, null);
                Application.getModel().mSelectedLocationData = locationData;
                Application.getModel().mSelectedLocationDataMaximumDate = null;
                mView.locationFileStatusChanged(location);
            }
        }
        catch (Exception e) {
            mView.showError(e);
        }

        // Runs even after a failed reload has reported its error.
        mView.onSKUPurchased(sku);
    }

    @Override
    public void onShowRewardedAd() {
        mView.showRewardedAd();
    }

    @Override
    public void onRewardedAdReadyStatusChanged(boolean isReady) {
        mView.rewardedAdReadyStatusChanged(isReady);
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        try {
            // The reward lifts the data limit for the next 24 hours

            Utils.setRewardedAdRewardDate(LocalDateTime.now().plusHours(24).toInstant(ZoneOffset.UTC));

            // The expiry was just set to now plus 24 hours, and setUpLocation checks later
            // selections against it. The current selection is reloaded without a limit straight
            // away, as after a purchase.
            au.com.soltedex.tidetimesau.data.Location location = Application.getModel().mSelectedLocation;
            LocationData locationData = Application.getModel().getLocationData(location, null);
            Application.getModel().mSelectedLocationData = locationData;
            Application.getModel().mSelectedLocationDataMaximumDate = null;
            mView.locationFileStatusChanged(location);

            mView.onUserEarnedReward();
        }
        catch (Exception e) {
            mView.showError(e);
        }
    }

    @Override
    public void onTideHeightUnitsSelected(TideHeightUnits tideHeightUnits) {
        Utils.setTideHeightUnits(tideHeightUnits);
        // Sets the static multiplier and unit suffix shared by Model and Event, so later height
        // calculations and labels use the new unit. Any other value throws AssertionError.
        if (tideHeightUnits == TideHeightUnits.Feet) {
            Model.HEIGHT_MULTIPLIER = Globals.HEIGHT_MULTIPLIER_FEET;
            Event.HEIGHT_UNIT = " ft";
        }
        else if (tideHeightUnits == TideHeightUnits.Metres){
            Model.HEIGHT_MULTIPLIER = Globals.HEIGHT_MULTIPLIER_METRES;
            Event.HEIGHT_UNIT = " m";
        }
        else
            throw new AssertionError();

        mView.tideHeightUnitsChanged();
    }

    @Override
    public void onDistanceUnitsSelected(DistanceUnits distanceUnits) {
        Utils.setDistanceUnits(distanceUnits);

        // Sets the static multiplier shared by Model and the label suffix on Location. Kilometres,
        // miles and nautical miles are the only values accepted.
        if (distanceUnits == DistanceUnits.Kilometres) {
            Model.DISTANCE_MULTIPLIER = Globals.DISTANCE_MULTIPLIER_KILOMETRES;
            au.com.soltedex.tidetimesau.data.Location.DISTANCE_UNIT = " km, ";
        }
        else if (distanceUnits == DistanceUnits.Miles) {
            Model.DISTANCE_MULTIPLIER = Globals.DISTANCE_MULTIPLIER_MILES;
            au.com.soltedex.tidetimesau.data.Location.DISTANCE_UNIT = " mi, ";
        }
        else if (distanceUnits == DistanceUnits.NauticalMiles) {
            Model.DISTANCE_MULTIPLIER = Globals.DISTANCE_MULTIPLIER_NAUTICAL_MILES;
            au.com.soltedex.tidetimesau.data.Location.DISTANCE_UNIT = " nmi, ";
        }
        else
            throw new AssertionError();

        // We do have to do this even if the user is on another page at the time since when they go back up the stack the lastKnownLocation
        // list will not have the new distances unless we update and sort again (which should happen almost instantly)
        if (Application.getModel().mLastKnownLocation != null) {
            // Runs the nearest-location step again from the last fix so distances use the new
            // multiplier. It is skipped when no fix has arrived yet.
            Application.getModel().onLocationChanged(Application.getModel().mLastKnownLocation);
            mView.showNearestLocations(Application.getModel().mNearestLocations);
        }

        mView.distanceUnitsChanged();
    }

    // Comes from the Application class
    @Override
    public void onModelUpdated() {
        // Passes the model update on to the view.
        mView.onModelUpdated();
    }

    /**
     * Reports whether an active network exists. From API 23 that network must also have Wi-Fi,
     * cellular, Ethernet or Bluetooth transport, so a network that reports only a VPN transport
     * gives false. Earlier versions rely on NetworkInfo.isConnected.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) Application.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network nw = cm.getActiveNetwork();
            if (nw == null) {
                return false;
            }

            NetworkCapabilities actNw = cm.getNetworkCapabilities(nw);
            if (actNw == null) {
                return false;
            }

            boolean isOnline = false;

            isOnline = isOnline || actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            isOnline = isOnline || actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            isOnline = isOnline || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
            isOnline = isOnline || actNw.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);

            return isOnline;
        }
        else {
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
    }

    @Override
    public void onStatisticEventClicked(Instant date) {
        // Forwards the clicked statistic date to the view unchanged.
        mView.respondToStatisticEventClicked(date);
    }

    @Override
    public void onStatisticLatLonClicked(au.com.soltedex.tidetimesau.data.Location location) {
        // Forwards the clicked statistic location to the view unchanged.
        mView.respondToStatisticLatLonClicked(location);
    }

    /**
     * Does nothing; mView still refers to the last attached view.
     */
    @Override
    public void detach() {

    }


}
