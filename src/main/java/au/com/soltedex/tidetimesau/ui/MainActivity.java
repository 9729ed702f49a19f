package au.com.soltedex.tidetimesau.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.data.Country;
import au.com.soltedex.tidetimesau.data.Location;
import au.com.soltedex.tidetimesau.data.Region;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import org.threeten.bp.Instant;

/**
 * The main screen: a bar of five tabs (Favourites, Nearest, List, Map, More), each with its own
 * fragment container. It is the presenter's view; each tab asks the presenter, which answers
 * with the matching show call.
 */
public class MainActivity extends AppCompatActivity implements IMainView,
        ListOfCountriesFragment.OnFragmentInteractionListener,
        ListOfRegionsFragment.OnFragmentInteractionListener,
        ListOfLocationsFragment.OnFragmentInteractionListener {

    private static final int TAB_FAVOURITES = 0;
    private static final int TAB_NEAREST = 1;
    private static final int TAB_LIST = 2;
    private static final int TAB_MAP = 3;
    private static final int TAB_MORE = 4;

    private static final String TAG_LIST_OF_COUNTRIES = "LIST_OF_COUNTRIES";

    private static MainActivity mInstance;

    private IMainPresenter mPresenter;

    private View[] mTabContainers;
    private TextView[] mTabs;

    public static MainActivity getInstance() {
        return mInstance;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Activity Lifecycle Methods
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mInstance = this;
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().log("MainActivity.onCreate");

        setContentView(R.layout.activity_main);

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

        mPresenter = new MainPresenter();
        mPresenter.attach(this);

        mTabs[TAB_FAVOURITES].setOnClickListener(v -> mPresenter.onShowFavourites());
        mTabs[TAB_NEAREST].setOnClickListener(v -> mPresenter.onShowNearest());
        mTabs[TAB_LIST].setOnClickListener(v -> mPresenter.onShowList());
        mTabs[TAB_MAP].setOnClickListener(v -> mPresenter.onShowMap());
        mTabs[TAB_MORE].setOnClickListener(v -> mPresenter.onShowMore());

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_list, ListOfCountriesFragment.newInstance(), TAG_LIST_OF_COUNTRIES)
                    .commitNow();
        }

        selectTab(TAB_LIST);

        mPresenter.onViewInitialized();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Tabs
    ///////////////////////////////////////////////////////////////////////////

    private void selectTab(int index) {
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
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment top = fragmentManager.findFragmentById(containerId);
        if (top != null) {
            transaction.hide(top);
        }
        transaction.add(containerId, fragment).addToBackStack(null).commit();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Errors
    ///////////////////////////////////////////////////////////////////////////

    public static void displayError(String message) {
        displayError("Error", message);
    }

    public static void displayError(String title, String message) {
        new AlertDialog.Builder(mInstance)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void displayError(Exception ex) {
        FirebaseCrashlytics.getInstance().recordException(ex);
        displayError(ex.getLocalizedMessage());
    }

    ///////////////////////////////////////////////////////////////////////////
    // ListOfCountriesFragment.OnFragmentInteractionListener
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onCountryClicked(Country country) {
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
    // IMainView
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void showCountry() {
        pushFragment(R.id.container_list, ListOfRegionsFragment.newInstance());
    }

    @Override
    public void showRegion() {
        pushFragment(R.id.container_list, ListOfLocationsFragment.newInstance());
    }

    @Override
    public void showLocation(Instant selectedTime) {
    }

    @Override
    public void showNearest() {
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
    }

    @Override
    public void showRemoveAds() {
    }

    @Override
    public void onSKUPurchased(String sku) {
    }

    @Override
    public void doVersionTripleClicked() {
    }

    @Override
    public void showDateFormat() {
    }

    @Override
    public void showTimeFormat() {
    }

    @Override
    public void showDateAndTimeFormat() {
    }

    @Override
    public void showDistanceUnits() {
    }

    @Override
    public void showTideHeightUnits() {
    }

    @Override
    public void distanceUnitsChanged() {
    }

    @Override
    public void tideHeightUnitsChanged() {
    }

    @Override
    public void showHelp() {
    }

    @Override
    public void showTips() {
    }

    @Override
    public void showTideChartHeight() {
    }

    @Override
    public void showStatistics() {
    }

    @Override
    public void showError(String errorMsg) {
        displayError(errorMsg);
    }

    @Override
    public void showError(Exception ex) {
        displayError(ex);
    }

    @Override
    public void showNearestLocations(ArrayList<Location> locations) {
    }

    @Override
    public void showLastSelectedCountry() {
    }

    @Override
    public void showLastSelectedRegion() {
    }

    @Override
    public void showLastSelectedLocation(Instant selectedTime) {
    }

    @Override
    public void showRewardedAd() {
    }

    @Override
    public void rewardedAdReadyStatusChanged(boolean rewardedVideoAdLoaded) {
    }

    @Override
    public void locationFileStatusChanged(Location location) {
    }

    @Override
    public void favouriteAdded() {
    }

    @Override
    public void favouriteRemoved() {
    }

    @Override
    public void respondToStatisticEventClicked(Instant eventTime) {
    }

    @Override
    public void respondToStatisticLatLonClicked(Location location) {
    }

    @Override
    public void onUserEarnedReward() {
    }
}
