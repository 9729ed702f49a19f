/*
 * Static helpers that convert dp to pixels using cached system display metrics, pick an ad
 * provider from an XML configuration, and read and write typed settings in the app's default
 * SharedPreferences. Most getters have a matching setter on the same key, and each getter's
 * default applies until that setter has run. Some setters use commit, which writes synchronously,
 * and others use apply, which writes in the background. The review, inline-ad and video-ad checks
 * combine stored counters with the package's first-install time to decide when to show a prompt or
 * an ad.
 */
package au.com.soltedex.tidetimesau.ui;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.os.Parcel;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.preference.PreferenceManager;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.Globals;
import au.com.soltedex.tidetimesau.R;

import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.io.IOUtils;
import org.threeten.bp.Instant;
import org.threeten.bp.format.FormatStyle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Utils {
    /**
     * The private constructor means the class is used only through its static members.
     */
    private Utils() {
    };

    /**
     * Filled on the first dpToPxF call and reused after that; it holds the system display metrics,
     * not those of any activity.
     */
    static private DisplayMetrics mDisplayMetrics;
    /**
     * The value below -99 is a sentinel meaning the metrics are not loaded yet; any real density
     * replaces it on the first call.
     */
    static private float mDensity = -99.99f;

    /**
     * Inserts a space at three kinds of boundary: before the last capital of a capital run that
     * starts a word ("ABCDef" becomes "ABC Def"), before any capital that follows a non-capital,
     * and between a letter and a following non-letter ("HighTide2" becomes "High Tide 2").
     */
    static String splitCamelCase(String s) {
        return s.replaceAll(
                String.format("%s|%s|%s",
                        "(?<=[A-Z])(?=[A-Z][a-z])",
                        "(?<=[^A-Z])(?=[A-Z])",
                        "(?<=[A-Za-z])(?=[^A-Za-z])"
                ),
                " ");
    }
    static public float dpToPxF(float dp) {
        // True only while the sentinel is still set, so the system metrics are read once and then
        // reused.
        if (mDensity < -99) {
            mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
            mDensity = mDisplayMetrics.density;
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mDisplayMetrics);
    }

    /**
     * Rounds to the nearest whole pixel; at density 2.625, 10dp gives 26.25, which becomes 26.
     */
    static public int dpToPx(float dp) {
        return Math.round(dpToPxF(dp));
    }

    static public void setViewBackgroundToRandomColor(View v) {
        Random rnd = new Random();
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        v.setBackgroundColor(color);
    }

    /**
     * Returns one provider name, chosen uniformly at random from the configured list, or "GOOGLE"
     * when anything fails.
     */
    static public String getAdProvider() {
        String ret = "GOOGLE";

        try {
            String xml = Utils.getAdProviderConfigurationXml();

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();

            Document doc = builder.parse(IOUtils.toInputStream(xml, StandardCharsets.UTF_8));

            Element root = doc.getDocumentElement();
            // Only direct children are searched, and only the first <providers> element is used;
            // if there is none, get(0) throws and the caught exception keeps the "GOOGLE" default.
            ArrayList<Element> providersEl = Utils.getChildElementsByTagName(root, "providers");
            ArrayList<Element> providerEls = Utils.getChildElementsByTagName(providersEl.get(0), "provider");

            ArrayList<String> providers = new ArrayList<String>();
            for (int i = 0; i < providerEls.size(); i++) {
                providers.add(providerEls.get(i).getAttribute("name"));
            }

            Random rnd = new Random();
            // If the list is empty, nextInt(0) throws IllegalArgumentException, which also falls
            // back to "GOOGLE"; with two providers each one has a 50% chance.
            ret = providers.get(rnd.nextInt(providers.size()));
        } catch (Exception e) {

        }

        return ret;
    }

    /**
     * There are three levels of precedence: a stored preference string overrides the raw resource,
     * and the raw resource overrides the hard-coded XML.
     */
    static public String getAdProviderConfigurationXml() {
        String defaultValue = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                    "<root>\n" +
                    "  <providers>\n" +
                    "    <provider name=\"GOOGLE\"></provider>\n" +
                    "  </providers>\n" +
                    "</root>\n";

        Resources resources = Application.getContext().getResources();
        // If the raw resource cannot be opened or read, the hard-coded XML stays as the default,
        // and try-with-resources still closes the stream.
        try (InputStream is = resources.openRawResource(R.raw.ad_provider_configuration)) {
            StringWriter sw = new StringWriter();
            IOUtils.copy(is, sw, StandardCharsets.UTF_8);
            defaultValue = sw.toString();
        } catch (Exception e) {

        }

        return PreferenceManager.getDefaultSharedPreferences(Application.getContext())
                .getString("AD_PROVIDER_CONFIGURATION_XML", defaultValue);
    }

    /**
     * Saved under the key that getAdProviderConfigurationXml reads first, so this XML replaces the
     * bundled configuration on later calls.
     */
    static public void setAdProviderConfigurationXml(String adProviderConfigurationXml) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).edit();
        editor.putString("AD_PROVIDER_CONFIGURATION_XML", adProviderConfigurationXml);
        editor.apply();
    }

    static public boolean getIsTipPurchased(String productId) {
        // Each product gets its own key made by prefixing "TIP_", and it reads false until
        // setIsTipPurchased stores a value.
        return PreferenceManager.getDefaultSharedPreferences(Application.getContext()).getBoolean("TIP_" + productId, false);
    }

    static public void setIsTipPurchased(String productId, boolean isTipPurchased) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).edit();
        editor.putBoolean("TIP_" + productId, isTipPurchased);
        editor.commit();
    }

    static public String getLastSelectedCountryId() {
        // Returns null if no country has ever been saved.
        return PreferenceManager.getDefaultSharedPreferences(Application.getContext()).getString("LAST_SELECTED_COUNTRY_ID", null);
    }

    static public void setLastSelectedCountryId(String id) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).edit();
        editor.putString("LAST_SELECTED_COUNTRY_ID", id);
        editor.commit();
    }

    static public String getLastSelectedRegionId() {
        return PreferenceManager.getDefaultSharedPreferences(Application.getContext()).getString("LAST_SELECTED_REGION_ID", null);
    }

    static public void setLastSelectedRegionId(String id) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).edit();
        editor.putString("LAST_SELECTED_REGION_ID", id);
        editor.commit();
    }

    static public String getLastSelectedTidalLocationId() {
        return PreferenceManager.getDefaultSharedPreferences(Application.getContext()).getString("LAST_SELECTED_LOCATION_ID", null);
    }

    static public void setLastSelectedTidalLocationId(String id) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).edit();
        editor.putString("LAST_SELECTED_LOCATION_ID", id);
        editor.commit();
    }

    static public boolean getIgnoreUpgrade(int versionCode){
        // The flag is stored per version code, so ignoring one upgrade does not carry over to the
        // next version.
        return PreferenceManager.getDefaultSharedPreferences(Application.getContext()).getBoolean("IGNORE_VERSION_UPGRADE_" + versionCode, false);
    }

    static public void setIgnoreUpgrade(int versionCode, boolean isIgnore){
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).edit();
        editor.putBoolean("IGNORE_VERSION_UPGRADE_" + versionCode, isIgnore);
        editor.commit();
    }

    /**
     * Reverses setLastKnownLocation by decoding Base64 into Parcel bytes and rebuilding a
     * Location; it returns null when nothing has been stored.
     */
    static public Location getLastKnownLocation() {
        String base64EncodedLocation = PreferenceManager.getDefaultSharedPreferences(Application.getContext())
                .getString("LAST_KNOWN_LOCATION", "");

        Location location = null;

        if (base64EncodedLocation != "") {
            byte[] parcelledLocationData = Base64.decode(base64EncodedLocation, Base64.DEFAULT);

            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(parcelledLocationData, 0, parcelledLocationData.length);
            // unmarshall leaves the read position at the end of the data, so it is reset to 0
            // before the Location is read back.
            parcel.setDataPosition(0);
            location = Location.CREATOR.createFromParcel(parcel);
            parcel.recycle();
        }

        return location;
    }

    /**
     * A null location is ignored and any previously stored location stays in place.
     */
    static public void setLastKnownLocation(Location location) {
        if (location != null) {
            Parcel parcel = Parcel.obtain();
            location.writeToParcel(parcel, 0);
            // The marshalled bytes are taken before recycle, because the Parcel goes back to the
            // pool and must not be used after that.
            byte[] parcelledLocationData = parcel.marshall();
            parcel.recycle();

            byte[] encodedParcel = Base64.encode(parcelledLocationData, Base64.DEFAULT);

            // Base64 output is plain ASCII, so building the String with the default charset keeps
            // the encoded text unchanged for decoding.
            String base64EncodedLocation = new String(encodedParcel);

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).edit();
            editor.putString("LAST_KNOWN_LOCATION", base64EncodedLocation);
            editor.commit();
        }
    }

    /**
     * Counts the calls to shouldPromptForReview; it starts at 0 when the key is missing.
     */
    static private int getReviewCounter() {
        return PreferenceManager.getDefaultSharedPreferences(Application.getContext()).getInt("REVIEW_COUNTER", 0);
    }

    static public void setReviewCounter(int counter) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).edit();
        editor.putInt("REVIEW_COUNTER", counter);
        editor.apply();
    }

    static public Instant getRewardedAdRewardDate() {
        // A missing key gives 0, which becomes Instant.EPOCH.
        long rewardDateAsEpochSeconds = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).getLong("REWARDED_AS_REWARD_DATE", 0);
        return Instant.ofEpochSecond(rewardDateAsEpochSeconds);
    }

    static public void setRewardedAdRewardDate(Instant date) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).edit();
        editor.putLong("REWARDED_AS_REWARD_DATE", date.getEpochSecond());
        editor.apply();
    }

    static public Instant getDeferredUpgradeDate(int versionCode) {
        // The key includes the version code, so each version has its own deferral date, defaulting
        // to Instant.EPOCH.
        long deferredUpdateDateAsEpochSeconds = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).getLong("DEFERRED_UPDATE_DATE_" + versionCode, 0);
        return Instant.ofEpochSecond(deferredUpdateDateAsEpochSeconds);
    }

    static public void setDeferredUpgradeDate(int versionCode, Instant date) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).edit();
        editor.putLong("DEFERRED_UPDATE_DATE_" + versionCode, date.getEpochSecond());
        editor.apply();
    }

    /**
     * The counter is read before it is incremented, so the pre-increment values 0, 5, 10 and so on
     * pass: the first call, the sixth, the eleventh and so on, each only once the app has been
     * installed for more than 7 days.
     */
    static public boolean shouldPromptForReview() {
        int counter = getReviewCounter();
        setReviewCounter(counter + 1);
        long firstInstallTime;
        try {
            PackageInfo packageInfo = Application.getContext().getPackageManager().getPackageInfo(Application.getContext().getPackageName(), 0);
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the install time is taken as 10 days ago, which passes
            // the 7-day check; 10 days in milliseconds (864,000,000) still fits in int arithmetic.
            firstInstallTime = Calendar.getInstance().getTimeInMillis() - (10 * 24 * 60 * 60 * 1000);
        }

        boolean isInstalledForMinimumPeriod = Calendar.getInstance().getTimeInMillis() - firstInstallTime > (7 * 24 * 60 * 60 * 1000);

        return counter % 5 == 0 && isInstalledForMinimumPeriod;
    }

    /**
     * Uses fractional days and a strict comparison: with a minimum of 3, an install 3.5 days old
     * returns true but one exactly 3 days old returns false.
     */
    static public boolean shouldDisplayInlineAds(long minimumNoOfDaysInstalled) {
        long firstInstallTime;
        try {
            String packageName = Application.getContext().getPackageName();
            PackageInfo packageInfo = Application.getContext().getPackageManager().getPackageInfo(packageName, 0);
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // The 10-day fallback makes inline ads show whenever the minimum is below 10 days.
            firstInstallTime = Calendar.getInstance().getTimeInMillis() - (10 * 24 * 60 * 60 * 1000);
        }

        long elapsedMilliseconds = Calendar.getInstance().getTimeInMillis() - firstInstallTime;
        double elapsedDays = elapsedMilliseconds / (1000.0 * 60 * 60 * 24);

        return elapsedDays > minimumNoOfDaysInstalled;
    }

    /**
     * Counts calls and returns true on every Nth call, then resets to 0; with N=3 the results are
     * false, false, true, repeating. With N of 1 or less, every call returns true.
     */
    static public boolean shouldDisplayVideoAd(long noOfRequestsBetweenAds) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        SharedPreferences.Editor editor = prefs.edit();

        int currentCount = prefs.getInt("VIDEO_AD_REQUEST_COUNTER", 0);
        currentCount++;

        if (currentCount >= noOfRequestsBetweenAds) {
            // Time for an ad
            editor.putInt("VIDEO_AD_REQUEST_COUNTER", 0);
            editor.apply();

            return  true;
        }

        editor.putInt("VIDEO_AD_REQUEST_COUNTER", currentCount);
        editor.apply();

        return false;
    }

    /**
     * Unlike Element.getElementsByTagName, this looks only at direct children; text and whitespace
     * nodes are skipped and tag names must match exactly, including case.
     */
    private static ArrayList<Element> getChildElementsByTagName(Element element, String tagName) {
        ArrayList<Element> ret = new ArrayList<Element>();

        NodeList nodeList = element.getChildNodes();

        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);

            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element nodeElement = (Element)node;

                if (nodeElement.getTagName().equals(tagName)) {
                    ret.add(nodeElement);
                }
            }
        }

        return  ret;
    }

    /**
     * The setting is stored as an enum ordinal, so reordering the TideHeightUnits constants
     * changes what stored values mean, and a stored ordinal outside the range throws
     * ArrayIndexOutOfBoundsException.
     */
    public static TideHeightUnits getTideHeightUnits() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        return TideHeightUnits.values()[prefs.getInt("TIDE_HEIGHT_UNITS", Globals.DEFAULT_TIDE_HEIGHT_UNITS.ordinal())];
    }

    public static void setTideHeightUnits(TideHeightUnits tideHeightUnits) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).edit();
        editor.putInt("TIDE_HEIGHT_UNITS", tideHeightUnits.ordinal());
        editor.commit();
    }

    /**
     * Also stored by ordinal, with the same dependence on the order of the DistanceUnits constants
     * as tide height units.
     */
    public static DistanceUnits getDistanceUnits() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        return DistanceUnits.values()[prefs.getInt("DISTANCE_UNITS", Globals.DEFAULT_DISTANCE_UNITS.ordinal())];
    }

    public static void setDistanceUnits(DistanceUnits distanceUnits) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).edit();
        editor.putInt("DISTANCE_UNITS", distanceUnits.ordinal());
        editor.commit();
    }

    public static boolean getDisplayHighAndLowLabelsOnTideChart() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        // Labels are shown by default until the user turns them off.
        return prefs.getBoolean("DISPLAY_HIGH_AND_LOW_LABELS_ON_TIDE_CHART", true);
    }

    public static void setDisplayHighAndLowLabelsOnTideChart(boolean displayHighAndLowLabels) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).edit();
        editor.putBoolean("DISPLAY_HIGH_AND_LOW_LABELS_ON_TIDE_CHART", displayHighAndLowLabels);
        editor.commit();
    }

    public static int getTideChartHeight() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        // Defaults to 200 when no height has been saved.
        return prefs.getInt("TIDE_CHART_HEIGHT", 200);
    }

    public static void setTideChartHeight(int height) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).edit();
        editor.putInt("TIDE_CHART_HEIGHT", height);
        editor.commit();
    }

    public static FormatStyle getDateFormat() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        // Stored by enum name, so reordering FormatStyle has no effect, but an unknown stored name
        // makes valueOf throw IllegalArgumentException.
        return FormatStyle.valueOf(prefs.getString("DATE_FORMAT", FormatStyle.SHORT.name()));
    }

    public static void setDateFormat(FormatStyle formatStyle) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).edit();
        editor.putString("DATE_FORMAT", formatStyle.name());
        editor.commit();
    }

    public static FormatStyle getTimeFormat() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        return FormatStyle.valueOf(prefs.getString("TIME_FORMAT", FormatStyle.SHORT.name()));
    }

    public static void setTimeFormat(FormatStyle formatStyle) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).edit();
        editor.putString("TIME_FORMAT", formatStyle.name());
        editor.commit();
    }

    public static FormatStylePair getDateAndTimeFormat() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Application.getContext());
        // Both styles are stored in one string joined by '#', date first; for example
        // "MEDIUM#SHORT" splits into a MEDIUM date and a SHORT time.
        String[] splitFormatStyles = prefs.getString("DATE_AND_TIME_FORMAT", FormatStyle.SHORT.name() + "#" + FormatStyle.SHORT.name()).split("#");
        return new FormatStylePair(FormatStyle.valueOf(splitFormatStyles[0]), FormatStyle.valueOf(splitFormatStyles[1]));
    }

    public static void setDateAndTimeFormat(FormatStylePair formatStyles) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Application.getContext()).edit();
        // Must write the date style before the '#' and the time style after it, because
        // getDateAndTimeFormat reads index 0 as the date and index 1 as the time.
        editor.putString("DATE_AND_TIME_FORMAT", formatStyles.getDateFormatStyle().name() + "#" + formatStyles.getTimeFormatStyle().name());
        editor.commit();
    }
}
