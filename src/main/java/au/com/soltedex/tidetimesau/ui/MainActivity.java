/*
 * Hosts five tab containers and passes each user action to the presenter, which answers through
 * the IMainView methods that push, pop or refresh fragments. addTabs adds each tab's root fragment
 * once, with no back stack entry. Later screens are pushed onto a container and the activity back
 * stack, so changing tab or rebuilding the model pops that stack and leaves the roots. Purchases,
 * favourites, rewarded-ad readiness and file status are broadcast by walking every attached
 * fragment and calling those that implement the matching interface. The activity also loads and
 * shows rewarded ads, acknowledges tip purchases and keeps itself in a static field for error
 * dialogs.
 */
package au.com.soltedex.tidetimesau.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.Globals;
import au.com.soltedex.tidetimesau.IAPHelper;
import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.data.Country;
import au.com.soltedex.tidetimesau.data.Location;
import au.com.soltedex.tidetimesau.data.Region;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.Instant;
import org.threeten.bp.format.FormatStyle;

/**
 * The main screen: a bar of five tabs (Favourites, Nearest, List, Map, More), each with its own
 * fragment container. It is the presenter's view; each tab asks the presenter, which answers
 * with the matching show call.
 */
public class MainActivity extends AppCompatActivity implements IMainView,
        ListOfCountriesFragment.OnFragmentInteractionListener,
        ListOfRegionsFragment.OnFragmentInteractionListener,
        ListOfLocationsFragment.OnFragmentInteractionListener,
        TideLocationFragment.OnFragmentInteractionListener,
        FavouritesFragment.OnFragmentInteractionListener,
        NearestFragment.OnFragmentInteractionListener,
        MapFragment.OnFragmentInteractionListener,
        MoreFragment.OnFragmentInteractionListener,
        ListSelectionFragment.OnFragmentInteractionListener,
        TideHeightUnitsFragment.OnFragmentInteractionListener,
        DistanceUnitsFragment.OnFragmentInteractionListener,
        StatisticsFragment.OnFragmentInteractionListener,
        PurchasesUpdatedListener {

    /**
     * Indexes into both mTabContainers and mTabs, so the order of these constants must match the
     * arrays built in onCreate.
     */
    private static final int TAB_FAVOURITES = 0;
    private static final int TAB_NEAREST = 1;
    private static final int TAB_LIST = 2;
    private static final int TAB_MAP = 3;
    private static final int TAB_MORE = 4;

    /**
     * Tags given to the root fragments in addTabs; More and Nearest are later found again by these
     * tags.
     */
    private static final String TAG_LIST_OF_COUNTRIES = "LIST_OF_COUNTRIES";
    private static final String TAG_FAVOURITES = "FAVOURITES";
    private static final String TAG_NEAREST = "NEAREST";
    private static final String TAG_MAP = "MAP";
    private static final String TAG_MORE = "MORE";
    /**
     * Tags handed to ListSelectionFragment and returned as callerTag, so that
     * onListSelectionSelected knows which setting the chosen item belongs to.
     */
    private static final String TAG_TIDE_CHART_HEIGHT = "TIDE_CHART_HEIGHT";
    private static final String TAG_DATE_FORMAT = "DATE_FORMAT";
    private static final String TAG_TIME_FORMAT = "TIME_FORMAT";
    private static final String TAG_DATE_AND_TIME_FORMAT = "DATE_AND_TIME_FORMAT";

    /**
     * The heights offered by showTideChartHeight, listed as boxed Integers in this order.
     */
    private static final int[] TIDE_CHART_HEIGHTS = {150, 200, 250, 300, 350, 400};

    /**
     * Request code that onRequestPermissionsResult matches to recognise the location permission
     * answer.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 1;

    /**
     * Added to the rewarded ad request by addKeywords.
     */
    private static final String[] AD_KEYWORDS = {"tides", "tide times", "fishing", "boating", "surfing"};

    /**
     * Both are set in onCreate and keep the most recently created activity and its helper. The
     * static displayError methods build their dialog on mInstance.
     */
    private static MainActivity mInstance;
    private static IAPHelper mIAPHelper;

    /**
     * Created and attached in onCreate, detached in onDestroy.
     */
    private IMainPresenter mPresenter;

    /**
     * Parallel arrays indexed by the TAB_ constants: the container that holds a tab's screens, and
     * the tab label that is recoloured on selection.
     */
    private View[] mTabContainers;
    private TextView[] mTabs;
    /**
     * Starts as TAB_LIST, the tab onCreate selects, so that first selectTab call sees no change
     * and pops nothing.
     */
    private int mSelectedTab = TAB_LIST;

    /**
     * A loaded rewarded ad that has not been shown. It is null while loading, after a failed load,
     * and once showRewardedAd has taken it; getIsRewardedAdReady tests exactly this.
     */
    private RewardedAd mRewardedAd;

    /**
     * Resumed and paused along with the activity, and resumed again after the permission answer.
     */
    private LocationService mLocationService;

    public static MainActivity getInstance() {
        return mInstance;
    }

    public static FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    public static IAPHelper getIAPHelper() {
        return mIAPHelper;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Activity Lifecycle Methods
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so getInstance and displayError already return this activity
        // while super.onCreate restores fragments.
        mInstance = this;
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().log("MainActivity.onCreate");

        setContentView(R.layout.activity_main);

        // The order must follow the TAB_ constants, since selectTab shows the container at the
        // same index as the tab it colours.
        mTabContainers = new View[]{
                findViewById(R.id.container_favourites),
                findViewById(R.id.container_nearest),
                findViewById(R.id.container_list),
                findViewById(R.id.container_map),
                findViewById(R.id.container_more)};
        mTabs = new TextView[]{
                findViewById(R.id.tab_favourites),
                findViewById(R.id.tab_nearest),
                findViewById(R.id.tab_list),
                findViewById(R.id.tab_map),
                findViewById(R.id.tab_more)};

        // Attached before the tab listeners, ad callbacks and onViewInitialized can reach it,
        // since all of them go through mPresenter.
        mPresenter = new MainPresenter();
        mPresenter.attach(this);

        // These values are what remote config returns until fetched values are activated;
        // setDefaultsAsync does not wait for them to be stored.
        Map<String, Object> remoteConfigDefaults = new HashMap<>();
        remoteConfigDefaults.put(Globals.FIREBASE_REMOTE_CONFIG_KEY_DISPLAY_INLINE_ADS, true);
        remoteConfigDefaults.put(Globals.FIREBASE_REMOTE_CONFIG_KEY_DISPLAY_INLINE_ADS_DELAY_DAYS, 3L);
        remoteConfigDefaults.put(Globals.FIREBASE_REMOTE_CONFIG_KEY_INLINE_AD_TYPE, "native");
        remoteConfigDefaults.put(Globals.FIREBASE_REMOTE_CONFIG_KEY_INLINE_ADS_VIDEO_FREQUENCY, 3L);
        remoteConfigDefaults.put(Globals.FIREBASE_REMOTE_CONFIG_KEY_DISPLAY_BOTTOM_BANNER_ADS, false);
        getFirebaseRemoteConfig().setDefaultsAsync(remoteConfigDefaults);

        ArrayList<String> tipSKUs = new ArrayList<>();
        tipSKUs.add(Globals.TIP_SKU_01);
        tipSKUs.add(Globals.TIP_SKU_02);
        tipSKUs.add(Globals.TIP_SKU_03);
        // A new helper replaces the static one on every creation and is set up with the three tip
        // SKUs.
        mIAPHelper = new IAPHelper(this);
        mIAPHelper.setupBillingClient(tipSKUs);

        MobileAds.initialize(this);
        // Starts loading the first rewarded ad; the result reaches the presenter through the load
        // callback.
        loadRewardedAd();

        // A click does not switch tabs itself. It asks the presenter, which answers with
        // showFavourites, showNearest and the like, and those call selectTab.
        mTabs[TAB_FAVOURITES].setOnClickListener(v -> mPresenter.onShowFavourites());
        mTabs[TAB_NEAREST].setOnClickListener(v -> mPresenter.onShowNearest());
        mTabs[TAB_LIST].setOnClickListener(v -> mPresenter.onShowList());
        mTabs[TAB_MAP].setOnClickListener(v -> mPresenter.onShowMap());
        mTabs[TAB_MORE].setOnClickListener(v -> mPresenter.onShowMore());

        // On recreation the fragment manager restores the tab fragments itself, so adding them
        // again would place duplicates in the containers.
        if (savedInstanceState == null) {
            addTabs();
        }

        mLocationService = new LocationService(this);
        // Asks only when neither fine nor coarse location is granted; with either one held,
        // nothing is requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        }

        // Shows only the List container and colours its tab as selected.
        selectTab(TAB_LIST);

        // Called last, once the views, tabs and location service exist, so the presenter's first
        // show calls find them ready.
        mPresenter.onViewInitialized();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location updates follow the activity's foreground time and stop again in onPause.
        mLocationService.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLocationService.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the service whatever the grant results say, now that the user has answered the
        // request.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            mLocationService.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches so that the presenter stops calling this destroyed view.
        mPresenter.detach();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Tabs
    ///////////////////////////////////////////////////////////////////////////

    /**
     * The first screen of each tab, from the model; the List tab reopens the last selected
     * location through its country and region.
     */
    private void addTabs() {
        // commitNow runs at once, so findFragmentByTag can find these tags straight afterwards.
        // Because the roots are not on the back stack, popping it never removes them. The List tab
        // starts at the countries, given the last selected country id.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container_favourites, FavouritesFragment.newInstance(), TAG_FAVOURITES)
                .add(R.id.container_nearest, NearestFragment.newInstance(), TAG_NEAREST)
                .add(R.id.container_list, ListOfCountriesFragment.newInstance(Utils.getLastSelectedCountryId()), TAG_LIST_OF_COUNTRIES)
                .add(R.id.container_map, MapFragment.newInstance(), TAG_MAP)
                .add(R.id.container_more, MoreFragment.newInstance(null, null), TAG_MORE)
                .commitNow();
    }

    /**
     * Shows the tab's container. The screens close themselves with the activity's back stack, so
     * it holds only the selected tab's screens: a change of tab pops it, and the newly selected
     * tab starts from its first screen.
     */
    private void selectTab(int index) {
        // Example: on the List tab with regions, locations and a location pushed (three entries),
        // tapping Map pops all three. List falls back to its countries root, and Map is shown.
        if (index != mSelectedTab) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, removing each pushed
            // screen and showing the root again.
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        mSelectedTab = index;
        // Walks all five tabs, so exactly one container is visible and one label has the selected
        // colour.
        for (int i = 0; i < mTabContainers.length; i++) {
            mTabContainers[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
            mTabs[i].setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.colorTabSelected : R.color.colorTabUnselected));
        }
    }

    /**
     * Puts the fragment on top of the tab's container and on the back stack, hiding the one
     * below so that the back arrow or the system back shows it again as it was.
     */
    private void pushFragment(int containerId, Fragment fragment) {
        // Uses a fresh transaction with no animations.
        pushFragment(containerId, fragment, getSupportFragmentManager().beginTransaction());
    }

    /**
     * Takes the transaction from the caller so that animations can be set on it first, as
     * respondToStatisticLatLonClicked does.
     */
    private void pushFragment(int containerId, Fragment fragment, FragmentTransaction transaction) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // findFragmentById returns the fragment most recently added to the container, which is the
        // current screen.
        Fragment top = fragmentManager.findFragmentById(containerId);
        if (top != null) {
            transaction.hide(top);
        }
        // addToBackStack(null) lets one pop undo the whole transaction: the new screen is removed
        // and the hidden one shown. commit is asynchronous, so the screen appears on a later pass
        // of the main thread.
        transaction.add(containerId, fragment).addToBackStack(null).commit();
    }

    private void showLocationFragment(Instant maximumDate) {
        TideLocationFragment fragment = TideLocationFragment.newInstance();
        // Both values are set on the fragment before it is pushed; the purchase flag is true if
        // any of the three tips is bought.
        fragment.mMaximumDate = maximumDate;
        fragment.mAnyTipIsPurchased = Utils.getIsTipPurchased(Globals.TIP_SKU_01)
                || Utils.getIsTipPurchased(Globals.TIP_SKU_02)
                || Utils.getIsTipPurchased(Globals.TIP_SKU_03);
        // Pushes onto whichever tab is selected, so a location opened from Favourites, Nearest,
        // List or Map stays within that tab.
        pushFragment(mTabContainers[mSelectedTab].getId(), fragment);
    }

    private MoreFragment getMoreFragment() {
        // The More tab's root, added under TAG_MORE by addTabs; settings changes call into it so
        // it refreshes what it shows.
        return (MoreFragment) getSupportFragmentManager().findFragmentByTag(TAG_MORE);
    }

    /**
     * Opens a list of choices on the More tab; the data listener gives the list and ticks the
     * current choice.
     */
    private void showListSelection(String title, String tag, ListSelectionFragment.OnFragmentDataListener dataListener) {
        // The tag comes back as callerTag in onListSelectionSelected, which uses it to decide what
        // to save.
        ListSelectionFragment fragment = ListSelectionFragment.newInstance(title, tag);
        fragment.setDataListener(dataListener);
        // Every list selection opens on the More tab.
        pushFragment(R.id.container_more, fragment);
    }

    /**
     * One wrapper per FormatStyle constant in enum order: FULL, LONG, MEDIUM and SHORT give four
     * entries.
     */
    private static ArrayList<Object> formatStyleWrappers(FormatStyleWrapper.Component component) {
        ArrayList<Object> list = new ArrayList<>();
        for (FormatStyle formatStyle : FormatStyle.values()) {
            list.add(new FormatStyleWrapper(formatStyle, component));
        }
        return list;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Ads
    ///////////////////////////////////////////////////////////////////////////

    public void addKeywords(AdRequest.Builder builder) {
        // Appends each keyword to the caller's builder.
        for (String keyword : AD_KEYWORDS) {
            builder.addKeyword(keyword);
        }
    }

    private void loadRewardedAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        addKeywords(builder);
        // Loads asynchronously. On success the callback stores the ad and reports it ready; on
        // failure it clears the field and reports it not ready.
        RewardedAd.load(this, getString(R.string.com_google_android_gms_rewarded_ad_id), builder.build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        mPresenter.onRewardedAdReadyStatusChanged(true);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mRewardedAd = null;
                        mPresenter.onRewardedAdReadyStatusChanged(false);
                    }
                });
    }

    /**
     * True only while a loaded ad is waiting to be shown.
     */
    public boolean getIsRewardedAdReady() {
        return mRewardedAd != null;
    }

    public void onShowRewardedAd() {
        // Goes through the presenter rather than showing the ad here.
        mPresenter.onShowRewardedAd();
    }

    ///////////////////////////////////////////////////////////////////////////
    // PurchasesUpdatedListener
    ///////////////////////////////////////////////////////////////////////////

    /**
     * New purchases and the owned ones that a restore finds: each bought tip is acknowledged
     * once and passed to the presenter.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Returns on any response other than OK, or when there is no list.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending and other non-purchased states are skipped until a later update reports them
            // as purchased.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            // Only purchases not yet acknowledged are sent to the helper.
            if (!purchase.isAcknowledged()) {
                mIAPHelper.acknowledgePurchase(purchase);
            }
            // Every SKU in a purchased item is reported, including ones acknowledged earlier, so
            // the presenter can hear the same SKU more than once.
            for (String sku : purchase.getSkus()) {
                mPresenter.onSKUPurchased(sku);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Errors
    ///////////////////////////////////////////////////////////////////////////

    public static void displayError(String message) {
        // Uses "Error" as the default title.
        displayError("Error", message);
    }

    public static void displayError(String title, String message) {
        // Builds the dialog on the static instance, so it works only after onCreate has set it,
        // and appears on the most recently created activity.
        new AlertDialog.Builder(mInstance)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void displayError(Exception ex) {
        // Records the exception before the dialog shows its localised message.
        FirebaseCrashlytics.getInstance().recordException(ex);
        displayError(ex.getLocalizedMessage());
    }

    ///////////////////////////////////////////////////////////////////////////
    // ListOfCountriesFragment.OnFragmentInteractionListener
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onCountryClicked(Country country) {
        // This callback and the other fragment callbacks down to onStatisticLatLonClicked hand
        // their arguments to the presenter unchanged; the presenter answers with one of the
        // IMainView methods.
        mPresenter.onCountryClicked(country);
    }

    @Override
    public void onLastSelectedCountryClicked(Country country) {
        mPresenter.onLastSelectedCountryClicked(country);
    }

    ///////////////////////////////////////////////////////////////////////////
    // ListOfRegionsFragment.OnFragmentInteractionListener
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onRegionClicked(Region region) {
        mPresenter.onRegionClicked(region);
    }

    @Override
    public void onLastSelectedRegionClicked(Region region) {
        mPresenter.onLastSelectedRegionClicked(region);
    }

    ///////////////////////////////////////////////////////////////////////////
    // ListOfLocationsFragment.OnFragmentInteractionListener
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onLocationClicked(Location location) {
        mPresenter.onLocationClicked(location);
    }

    @Override
    public void onLastSelectedLocationClicked(Location location) {
        mPresenter.onLastSelectedLocationClicked(location);
    }

    ///////////////////////////////////////////////////////////////////////////
    // TideLocationFragment.OnFragmentInteractionListener
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onDataRequested(String locationId, IDataRequestListener listener) {
        mPresenter.onDataRequested(locationId, listener);
    }

    @Override
    public void onRemoveAdsClicked() {
        mPresenter.onRemoveAdsClicked();
    }

    @Override
    public void onStatisticsClicked() {
        mPresenter.onStatisticsClicked();
    }

    ///////////////////////////////////////////////////////////////////////////
    // MoreFragment.OnFragmentInteractionListener
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onTideHeightUnitsClicked() {
        mPresenter.onTideHeightUnitsClicked();
    }

    @Override
    public void onDistanceUnitsClicked() {
        mPresenter.onDistanceUnitsClicked();
    }

    @Override
    public void onDisplayHighAndLowLabelsOnTideChartToggled(boolean showLabels) {
        mPresenter.onDisplayHighAndLowLabelsOnTideChartToggled(showLabels);
    }

    @Override
    public void onTideChartHeightClicked() {
        mPresenter.onTideChartHeightClicked();
    }

    @Override
    public void onDateFormatClicked() {
        mPresenter.onDateFormatClicked();
    }

    @Override
    public void onTimeFormatClicked() {
        mPresenter.onTimeFormatClicked();
    }

    @Override
    public void onDateAndTimeFormatClicked() {
        mPresenter.onDateAndTimeFormatClicked();
    }

    @Override
    public void onHelpClicked() {
        mPresenter.onHelpClicked();
    }

    @Override
    public void onTipsClicked() {
        mPresenter.onTipsClicked();
    }

    @Override
    public void onVersionTripleClicked() {
        mPresenter.onVersionTripleClicked();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Units and list selections
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onTideHeightUnitsSelected(TideHeightUnits tideHeightUnits) {
        mPresenter.onTideHeightUnitsSelected(tideHeightUnits);
    }

    @Override
    public void onDistanceUnitsSelected(DistanceUnits distanceUnits) {
        mPresenter.onDistanceUnitsSelected(distanceUnits);
    }

    @Override
    public void onListSelectionSelected(Object item, String callerTag) {
        // The cast depends on the tag and matches the list built by the show method that used it:
        // Integer for chart height, FormatStyleWrapper for date or time, and
        // FormatStylePairWrapper for the pair.
        if (TAG_TIDE_CHART_HEIGHT.equals(callerTag)) {
            Utils.setTideChartHeight((Integer) item);
            Globals.mTotalChartHeight = -999;
            // After the new height is saved, the More screen is told so it can refresh.
            getMoreFragment().totalChartHeightChanged();
        } else if (TAG_DATE_FORMAT.equals(callerTag)) {
            Utils.setDateFormat(((FormatStyleWrapper) item).getFormatStyle());
        } else if (TAG_TIME_FORMAT.equals(callerTag)) {
            Utils.setTimeFormat(((FormatStyleWrapper) item).getFormatStyle());
        } else if (TAG_DATE_AND_TIME_FORMAT.equals(callerTag)) {
            Utils.setDateAndTimeFormat(((FormatStylePairWrapper) item).getformatStylePair());
        }
        // Closes the list screen in every case; an unknown tag saves nothing but still pops.
        getSupportFragmentManager().popBackStack();
    }

    ///////////////////////////////////////////////////////////////////////////
    // StatisticsFragment.OnFragmentInteractionListener
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onStatisticEventClicked(Instant instant) {
        mPresenter.onStatisticEventClicked(instant);
    }

    @Override
    public void onStatisticLatLonClicked(Location location) {
        mPresenter.onStatisticLatLonClicked(location);
    }

    ///////////////////////////////////////////////////////////////////////////
    // IMainView
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void showCountry() {
        // The plain and last-selected variants both push onto the List container;
        // showLastSelectedCountry and showLastSelectedRegion also pass the saved id and false.
        pushFragment(R.id.container_list, ListOfRegionsFragment.newInstance());
    }

    @Override
    public void showRegion() {
        pushFragment(R.id.container_list, ListOfLocationsFragment.newInstance());
    }

    @Override
    public void showLocation(Instant selectedTime) {
        // Shared with showLastSelectedLocation; both push onto the selected tab.
        showLocationFragment(selectedTime);
    }

    @Override
    public void showNearest() {
        // Changing tab through selectTab pops any screens pushed on the previous tab.
        selectTab(TAB_NEAREST);
    }

    @Override
    public void showList() {
        selectTab(TAB_LIST);
    }

    @Override
    public void showMap() {
        selectTab(TAB_MAP);
    }

    @Override
    public void showFavourites() {
        selectTab(TAB_FAVOURITES);
    }

    @Override
    public void onFavouriteClicked() {
        // Hands the toggle to the presenter, which answers with favouriteAdded or
        // favouriteRemoved.
        mPresenter.onFavouriteToggled();
    }

    @Override
    public void showMore() {
        selectTab(TAB_MORE);
    }

    @Override
    public void onLocationChanged(android.location.Location location) {
        mPresenter.onLocationChanged(location);
    }

    @Override
    public void onModelUpdated() {
        // The screens hold the objects of the old model, so every tab is built again from the
        // new one.
        try {
            // If the new model fails to load, the error is shown and the current screens are left
            // in place.
            Application.doCreate();
        } catch (Exception ex) {
            displayError(ex);
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Empties the back stack first so that no pushed screen survives; the roots, which are not
        // on it, are removed next.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // getFragments includes hidden fragments in every container, so every tab is cleared.
        for (Fragment fragment : fragmentManager.getFragments()) {
            transaction.remove(fragment);
        }
        // commitNow makes the containers empty before addTabs adds the new roots under the same
        // tags.
        transaction.commitNow();
        addTabs();
    }

    @Override
    public void showRemoveAds() {
        // Opens on the selected tab, unlike showTips, which always uses More.
        pushFragment(mTabContainers[mSelectedTab].getId(), TipsFragment.newInstance());
    }

    @Override
    public void onSKUPurchased(String sku) {
        // Reaches every attached fragment, hidden or visible, in any tab.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IPurchaseUpdatedListener) {
                ((IPurchaseUpdatedListener) fragment).onPurchaseUpdated(sku);
            }
        }
    }

    @Override
    public void doVersionTripleClicked() {
        // The debug settings open on the More tab.
        pushFragment(R.id.container_more, FragmentDebugSettings.newInstance(null, null));
    }

    @Override
    public void showDateFormat() {
        // Lists the four date styles and ticks the one equal to the saved date format.
        showListSelection("Date Format", TAG_DATE_FORMAT, new ListSelectionFragment.OnFragmentDataListener() {
            @Override
            public ArrayList<Object> onListRequested() {
                return formatStyleWrappers(FormatStyleWrapper.Component.Date);
            }

            @Override
            public boolean onTickComparisonRequested(Object item) {
                return ((FormatStyleWrapper) item).getFormatStyle() == Utils.getDateFormat();
            }
        });
    }

    @Override
    public void showTimeFormat() {
        showListSelection("Time Format", TAG_TIME_FORMAT, new ListSelectionFragment.OnFragmentDataListener() {
            @Override
            public ArrayList<Object> onListRequested() {
                return formatStyleWrappers(FormatStyleWrapper.Component.Time);
            }

            @Override
            public boolean onTickComparisonRequested(Object item) {
                return ((FormatStyleWrapper) item).getFormatStyle() == Utils.getTimeFormat();
            }
        });
    }

    @Override
    public void showDateAndTimeFormat() {
        showListSelection("Date And Time Format", TAG_DATE_AND_TIME_FORMAT, new ListSelectionFragment.OnFragmentDataListener() {
            @Override
            public ArrayList<Object> onListRequested() {
                ArrayList<Object> list = new ArrayList<>();
                // The date style is the outer loop, giving 4 × 4 = 16 pairs ordered FULL/FULL,
                // FULL/LONG, and so on to SHORT/SHORT.
                for (FormatStyle dateFormatStyle : FormatStyle.values()) {
                    for (FormatStyle timeFormatStyle : FormatStyle.values()) {
                        list.add(new FormatStylePairWrapper(new FormatStylePair(dateFormatStyle, timeFormatStyle)));
                    }
                }
                return list;
            }

            @Override
            public boolean onTickComparisonRequested(Object item) {
                FormatStylePair pair = ((FormatStylePairWrapper) item).getformatStylePair();
                FormatStylePair current = Utils.getDateAndTimeFormat();
                // Compares both styles, because each wrapped pair is a new object and cannot be
                // matched by reference.
                return pair.getDateFormatStyle() == current.getDateFormatStyle()
                        && pair.getTimeFormatStyle() == current.getTimeFormatStyle();
            }
        });
    }

    @Override
    public void showDistanceUnits() {
        pushFragment(R.id.container_more, DistanceUnitsFragment.newInstance());
    }

    @Override
    public void showTideHeightUnits() {
        pushFragment(R.id.container_more, TideHeightUnitsFragment.newInstance());
    }

    @Override
    public void distanceUnitsChanged() {
        // Refreshes the units shown on the More screen, then pops the units list off the back
        // stack.
        getMoreFragment().distanceUnitsChanged();
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void tideHeightUnitsChanged() {
        getMoreFragment().tideHeightUnitsChanged();
        // Refreshes the More screen, then pops the tide height units list.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showHelp() {
        pushFragment(R.id.container_more, HelpFragment.newInstance());
    }

    @Override
    public void showTips() {
        pushFragment(R.id.container_more, TipsFragment.newInstance());
    }

    @Override
    public void showTideChartHeight() {
        showListSelection("Tide Chart Height", TAG_TIDE_CHART_HEIGHT, new ListSelectionFragment.OnFragmentDataListener() {
            @Override
            public ArrayList<Object> onListRequested() {
                ArrayList<Object> list = new ArrayList<>();
                for (int height : TIDE_CHART_HEIGHTS) {
                    list.add(height);
                }
                return list;
            }

            @Override
            public boolean onTickComparisonRequested(Object item) {
                // The cast unboxes to int, so the heights are compared by value rather than by
                // reference.
                return (Integer) item == Utils.getTideChartHeight();
            }
        });
    }

    @Override
    public void showStatistics() {
        // Pushed onto the selected tab, where respondToStatisticEventClicked later expects a
        // location screen right underneath.
        pushFragment(mTabContainers[mSelectedTab].getId(), StatisticsFragment.newInstance());
    }

    @Override
    public void showError(String errorMsg) {
        displayError(errorMsg);
    }

    @Override
    public void showError(Exception ex) {
        displayError(ex);
    }

    /**
     * Finds the Nearest root by its tag and casts it to INearestView to display the locations.
     */
    @Override
    public void showNearestLocations(ArrayList<Location> locations) {
        ((INearestView) getSupportFragmentManager().findFragmentByTag(TAG_NEAREST)).displayLocations(locations);
    }

    @Override
    public void showLastSelectedCountry() {
        // Opens the regions with the last selected region id and false.
        pushFragment(R.id.container_list, ListOfRegionsFragment.newInstance(Utils.getLastSelectedRegionId(), false));
    }

    @Override
    public void showLastSelectedRegion() {
        // Opens the locations with the last selected tidal location id and false.
        pushFragment(R.id.container_list, ListOfLocationsFragment.newInstance(Utils.getLastSelectedTidalLocationId(), false));
    }

    @Override
    public void showLastSelectedLocation(Instant selectedTime) {
        showLocationFragment(selectedTime);
    }

    @Override
    public void showRewardedAd() {
        // Does nothing when no ad is loaded.
        if (mRewardedAd == null) {
            return;
        }
        // Takes the ad out of the field before showing it, so it is shown once and
        // getIsRewardedAdReady turns false; the presenter is told straight away.
        RewardedAd rewardedAd = mRewardedAd;
        mRewardedAd = null;
        mPresenter.onRewardedAdReadyStatusChanged(false);
        // The next ad is loaded only after this one is dismissed.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                loadRewardedAd();
            }
        });
        // The earned reward is forwarded to the presenter.
        rewardedAd.show(this, rewardItem -> mPresenter.onUserEarnedReward(rewardItem));
    }

    @Override
    public void rewardedAdReadyStatusChanged(boolean rewardedVideoAdLoaded) {
        // Every attached fragment that implements the listener hears of the change, including
        // hidden ones.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IRewarededAdListener) {
                ((IRewarededAdListener) fragment).rewardedAdReadyStatusChanged(rewardedVideoAdLoaded);
            }
        }
    }

    @Override
    public void locationFileStatusChanged(Location location) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Tells every fragment that implements the interface that the location's file status
            // changed.
            if (fragment instanceof IFileStatusChanged) {
                ((IFileStatusChanged) fragment).fileStatusChanged(location);
            }
        }
    }

    @Override
    public void favouriteAdded() {
        // Both location screens and the favourites list are told of the change, in whichever tab
        // they are.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TideLocationFragment) {
                ((TideLocationFragment) fragment).favouriteAdded();
            } else if (fragment instanceof FavouritesFragment) {
                ((FavouritesFragment) fragment).favouriteAdded();
            }
        }
    }

    @Override
    public void favouriteRemoved() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TideLocationFragment) {
                ((TideLocationFragment) fragment).favouriteRemoved();
            } else if (fragment instanceof FavouritesFragment) {
                ((FavouritesFragment) fragment).favouriteRemoved();
            }
        }
    }

    @Override
    public void respondToStatisticEventClicked(Instant eventTime) {
        // Back to the location screen under the statistics, centred on the event.
        getSupportFragmentManager().popBackStackImmediate();
        // popBackStackImmediate has already removed the statistics screen synchronously, so this
        // finds the screen beneath it; only a location screen is scrolled.
        Fragment top = getSupportFragmentManager().findFragmentById(mTabContainers[mSelectedTab].getId());
        if (top instanceof TideLocationFragment) {
            ((TideLocationFragment) top).scrollToDate(eventTime, true);
        }
    }

    @Override
    public void respondToStatisticLatLonClicked(Location location) {
        // The map centred on the station waits for its enter animation before adding the markers.
        MapFragment fragment = MapFragment.newInstance();
        // The station is set on the map before it is pushed.
        fragment.mLocation = location;
        // The animations are set before pushFragment adds the map: it slides in from the right on
        // push, and the pair reverses on pop.
        pushFragment(mTabContainers[mSelectedTab].getId(), fragment, getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right));
    }

    @Override
    public void onUserEarnedReward() {
        // Every location screen is told, not only the visible one.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TideLocationFragment) {
                ((TideLocationFragment) fragment).onUserEarnedReward();
            }
        }
    }
}
