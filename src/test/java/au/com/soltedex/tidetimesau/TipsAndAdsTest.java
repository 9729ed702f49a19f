/*
 * Covers tips and ads, driven by static test switches on the billing and rewarded-ad classes:
 * clearPurchasesForTests, setFilledForTests, completePurchaseForTests and
 * recordOwnedPurchaseForTests. Each test opens the Tips screen from the More tab, or Halifax from
 * the list tab, acts, then idles the main looper so queued callbacks run. It then checks the
 * screens and what Utils and the model hold. assertLimited judges the seven-day limit by whether
 * the selected station's last day falls on or before maximumDate. goToTheLastDay sets the date
 * picker to that same bound.
 */
package au.com.soltedex.tidetimesau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.data.Location;
import au.com.soltedex.tidetimesau.data.LocationData;
import au.com.soltedex.tidetimesau.ui.MainActivity;
import au.com.soltedex.tidetimesau.ui.MoreFragment;
import au.com.soltedex.tidetimesau.ui.TideLocationFragment;
import au.com.soltedex.tidetimesau.ui.TipsFragment;
import au.com.soltedex.tidetimesau.ui.Utils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.temporal.ChronoUnit;

import tidesapi.TidesApiServer;

@RunWith(RobolectricTestRunner.class)
public class TipsAndAdsTest {
    private TidesApiServer mServer;
    private MainActivity mMain;

    @Before
    public void start() throws Exception {
        // Purchases are cleared and the rewarded ad left unfilled before any app start. A test
        // that needs an owned tip or a ready ad must set it before AppLauncher.start().
        BillingClient.clearPurchasesForTests();
        RewardedAd.setFilledForTests(false);
        mServer = AppLauncher.startTidesApi(TidesApiServer.DEFAULT_CATALOGUE);
    }

    @After
    public void stop() {
        mServer.stop();
        // The fill switch is static, so it is reset here too, keeping a filled ad from leaking
        // into later tests.
        RewardedAd.setFilledForTests(false);
    }

    @Test
    public void theTipsScreenShowsTheProductsAndABuyIsAnsweredUnpaid() throws Exception {
        mMain = AppLauncher.start();
        View tips = openTips();

        // Each product button shows its title and price on two lines.
        assertEquals("Tip 1\n$1.99", AppLauncher.text(tips, R.id.iap01Button));
        assertEquals("Tip 2\n$4.99", AppLauncher.text(tips, R.id.iap02Button));
        assertEquals("Tip 3\n$9.99", AppLauncher.text(tips, R.id.iap03Button));
        assertEquals(View.VISIBLE, tips.findViewById(R.id.iapRestoreButton).getVisibility());
        assertEquals(View.GONE, tips.findViewById(R.id.rewardButton).getVisibility());
        // A colour filter on a tick marks that tip as not bought; the purchase and restore tests
        // show it removed once a tip is owned.
        assertNotNull(((ImageView) tips.findViewById(R.id.imageViewTick01)).getColorFilter());

        tips.findViewById(R.id.iap01Button).performClick();
        AppLauncher.idle();

        // The buy is answered without payment, so no tip is stored, the button stays enabled, the
        // tick keeps its filter and the limit still applies.
        assertFalse(Utils.getIsTipPurchased(Globals.TIP_SKU_01));
        assertTrue(tips.findViewById(R.id.iap01Button).isEnabled());
        assertNotNull(((ImageView) tips.findViewById(R.id.imageViewTick01)).getColorFilter());
        // Switches back to the list tab, whose container holds the location screens that
        // openHalifax needs.
        mMain.findViewById(R.id.tab_list).performClick();
        openHalifax();
        assertLimited(true);
    }

    @Test
    public void leavingTheTipsScreenBeforeTheStoreAnswersReturnsToMore() throws Exception {
        mMain = AppLauncher.start();
        mMain.findViewById(R.id.tab_more).performClick();
        AppLauncher.idle();
        // Calls showRemoveAds directly and runs the pending transaction at once, so the Tips
        // screen is on top before back is pressed.
        mMain.showRemoveAds();
        mMain.getSupportFragmentManager().executePendingTransactions();
        assertTrue(AppLauncher.topFragment(mMain, R.id.container_more) instanceof TipsFragment);

        mMain.getOnBackPressedDispatcher().onBackPressed();
        // The store's answer to the screen's product query comes after the screen has gone.
        AppLauncher.idle();
        assertTrue(AppLauncher.topFragment(mMain, R.id.container_more) instanceof MoreFragment);
    }

    @Test
    public void aCompletedPurchaseLiftsTheLimitAndHidesTheAds() throws Exception {
        mMain = AppLauncher.start();
        openHalifax();
        assertLimited(true);

        // The purchase is completed as the store would report it; the idle lets the queued update
        // reach the app.
        BillingClient.completePurchaseForTests(Globals.TIP_SKU_02);
        AppLauncher.idle();

        assertTrue(Utils.getIsTipPurchased(Globals.TIP_SKU_02));
        assertLimited(false);
        View screen = screen();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The toolbar's second menu item is hidden once a tip is owned.
        assertFalse(toolbar.getMenu().getItem(1).isVisible());
        // All five native and banner ad holders are gone.
        for (int holder : new int[]{R.id.native_ad_holder1_s, R.id.native_ad_holder1_m, R.id.native_ad_holder2, R.id.banner_ad_holder1, R.id.banner_ad_holder2}) {
            assertEquals(View.GONE, screen.findViewById(holder).getVisibility());
        }
        assertFalse(screen.findViewById(R.id.iap02Button).isEnabled());
        assertNull(((ImageView) screen.findViewById(R.id.imageViewTick02)).getColorFilter());
        // The purchase has been acknowledged; ownedPurchases asks a fresh client for the owned
        // in-app items.
        assertTrue(ownedPurchases().get(0).isAcknowledged());

        // With a tip bought, the next location opened asks for no ad.
        ShadowLog.clear();
        AppLauncher.navigationButton(toolbar).performClick();
        AppLauncher.idle();
        AppLauncher.tapRow(mMain, R.id.container_list, 1);
        AppLauncher.idle();
        // The inline ad test counts two Warning logs when ads are requested, so an empty list here
        // means no ad was requested.
        assertTrue(ShadowLog.getLogsForTag("Warning").isEmpty());
    }

    @Test
    public void restoreBringsBackAnOwnedTip() throws Exception {
        // The tip is owned at the store before start but not yet in the app's settings, so it
        // reads as not bought until Restore is pressed.
        BillingClient.recordOwnedPurchaseForTests(Globals.TIP_SKU_03);
        mMain = AppLauncher.start();
        View tips = openTips();
        assertFalse(Utils.getIsTipPurchased(Globals.TIP_SKU_03));

        tips.findViewById(R.id.iapRestoreButton).performClick();
        AppLauncher.idle();

        assertTrue(Utils.getIsTipPurchased(Globals.TIP_SKU_03));
        assertFalse(tips.findViewById(R.id.iap03Button).isEnabled());
        assertNull(((ImageView) tips.findViewById(R.id.imageViewTick03)).getColorFilter());
        // Only the restored tip changes; tip 1 keeps its not-bought filter.
        assertNotNull(((ImageView) tips.findViewById(R.id.imageViewTick01)).getColorFilter());
    }

    @Test
    public void aWatchedRewardedAdLiftsTheLimitForADay() throws Exception {
        RewardedAd.setFilledForTests(true);
        mMain = AppLauncher.start();
        // Filling before start makes the ad ready once the activity is up.
        assertTrue(mMain.getIsRewardedAdReady());
        openHalifax();
        // The reward button is checked on the last day the limit allows.
        goToTheLastDay();
        Button reward = screen().findViewById(R.id.rewardButton);
        assertTrue(reward.isEnabled());

        reward.performClick();
        AppLauncher.idle();

        Instant rewardDate = Utils.getRewardedAdRewardDate();
        // The reward is expected to end one day ahead, with the local wall-clock time stored as if
        // it were UTC. The 60-second margin absorbs the time between the click and this check.
        Instant inADay = LocalDateTime.now().plusHours(24).toInstant(ZoneOffset.UTC);
        assertTrue(Math.abs(rewardDate.getEpochSecond() - inADay.getEpochSecond()) < 60);
        assertLimited(false);
        // Once the reward is given, the chart has no maximum date.
        assertNull(((TideLocationFragment) AppLauncher.topFragment(mMain, R.id.container_list)).mMaximumDate);

        // The reward holds on the next start (which reopens Halifax), not after it has run out.
        mMain = AppLauncher.start();
        assertEquals("Halifax", Application.getModel().mSelectedLocation.name);
        assertLimited(false);
        // A reward date one minute in the past counts as expired, so the next start is limited
        // again.
        Utils.setRewardedAdRewardDate(LocalDateTime.now().minusMinutes(1).toInstant(ZoneOffset.UTC));
        mMain = AppLauncher.start();
        assertLimited(true);
    }

    @Test
    public void withoutAReadyAdTheRewardButtonIsDisabled() throws Exception {
        mMain = AppLauncher.start();
        assertFalse(mMain.getIsRewardedAdReady());
        openHalifax();
        goToTheLastDay();
        // No ready ad means a disabled button, and the limit stays.
        assertFalse(screen().findViewById(R.id.rewardButton).isEnabled());
        assertLimited(true);
    }

    @Test
    public void inlineAdsAreRequestedAsTheRemoteConfigSaysAndNoneIsFilled() throws Exception {
        mMain = AppLauncher.start();
        ShadowLog.clear();
        openHalifax();
        // Two native ads asked for; the stand-in fills neither, so their holders stay hidden.
        assertEquals(2, ShadowLog.getLogsForTag("Warning").size());
        assertEquals(View.GONE, screen().findViewById(R.id.native_ad_holder2).getVisibility());

        // These remote config defaults switch the inline ad type to banner; they take effect on
        // the next location opened, the second Nova Scotia row.
        Map<String, Object> banner = new HashMap<>();
        banner.put(Globals.FIREBASE_REMOTE_CONFIG_KEY_DISPLAY_INLINE_ADS, true);
        banner.put(Globals.FIREBASE_REMOTE_CONFIG_KEY_DISPLAY_INLINE_ADS_DELAY_DAYS, 3L);
        banner.put(Globals.FIREBASE_REMOTE_CONFIG_KEY_INLINE_AD_TYPE, "banner");
        MainActivity.getFirebaseRemoteConfig().setDefaultsAsync(banner);
        AppLauncher.navigationButton((Toolbar) screen().findViewById(R.id.toolbar)).performClick();
        AppLauncher.idle();
        AppLauncher.tapRow(mMain, R.id.container_list, 1);
        ViewGroup bannerHolder = screen().findViewById(R.id.banner_ad_holder1);
        // A banner view is placed in the holder, but with no ad filled the holder stays gone.
        assertTrue(bannerHolder.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, bannerHolder.getVisibility());
    }

    /**
     * Tips is the third row (position 2) of the More list; that row must be laid out for its view
     * holder to exist.
     */
    private View openTips() {
        mMain.findViewById(R.id.tab_more).performClick();
        AppLauncher.idle();
        RecyclerView more = AppLauncher.topFragment(mMain, R.id.container_more).getView().findViewById(R.id.recycler);
        AppLauncher.tap(more.findViewHolderForAdapterPosition(2).itemView);
        Fragment top = AppLauncher.topFragment(mMain, R.id.container_more);
        assertTrue(top instanceof TipsFragment);
        return top.getView();
    }

    /**
     * Row 0 of the Nova Scotia list is Halifax; waiting for the file ensures the model's selected
     * data is loaded before the limit is checked.
     */
    private void openHalifax() throws InterruptedException {
        AppLauncher.openNovaScotiaLocation(mMain, 0);
        AppLauncher.waitForSelectedFile();
    }

    private View screen() {
        return AppLauncher.topFragment(mMain, R.id.container_list).getView();
    }

    /**
     * Picks maximumDate's UTC day in the picker and confirms. DatePickerDialog months are
     * zero-based, so May is passed as 4.
     */
    private void goToTheLastDay() {
        screen().findViewById(R.id.date_button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate lastDay = LocalDateTime.ofInstant(maximumDate(), ZoneOffset.UTC).toLocalDate();
        picker.updateDate(lastDay.getYear(), lastDay.getMonthValue() - 1, lastDay.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppLauncher.idle();
        AppLauncher.idle();
    }

    private static Instant maximumDate() {
        // Seven days from now, cut to the start of that UTC day; for example, day 10 at 15:00 UTC
        // gives day 17 at 00:00.
        return Instant.now().plusSeconds(7 * 24 * 60 * 60).truncatedTo(ChronoUnit.DAYS);
    }

    /** Whether the selected location's days end at the seven-day limit. */
    private static void assertLimited(boolean limited) {
        LocationData data = Application.getModel().mSelectedLocationData;
        Instant last = data.days.get(data.days.size() - 1).date;
        // The data counts as limited when the last day is not after the bound, so a last day
        // exactly on the bound is limited.
        assertEquals(limited, !last.isAfter(maximumDate()));
    }

    /**
     * The callback fills the list and the idle lets it run before returning; the list stays empty
     * if the callback never fires.
     */
    private static List<Purchase> ownedPurchases() {
        List<Purchase> owned = new ArrayList<>();
        BillingClient.newBuilder(RuntimeEnvironment.getApplication()).build().queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP).build(),
                (billingResult, purchases) -> owned.addAll(purchases));
        AppLauncher.idle();
        return owned;
    }
}
