/*
 * Holds app-wide constants and a set of chart layout sizes in pixels that are computed lazily and
 * cached in static fields. Each layout getter checks whether its field is still negative, and only
 * then converts a fixed dp value through Utils.dpToPxF and stores the result for every later call.
 * The grid top and bottom band heights depend on getDisplayHighAndLowLabels, which caches a 1/0
 * flag read from Utils. setDisplayHighAndLowLabels resets that flag and both band heights
 * together, so the next reads recompute them consistently.
 */
package au.com.soltedex.tidetimesau;

import au.com.soltedex.tidetimesau.ui.DistanceUnits;
import au.com.soltedex.tidetimesau.ui.TideHeightUnits;
import au.com.soltedex.tidetimesau.ui.Utils;

public class Globals
{
    private Globals() { }

    /**
     * A negative cached value means not yet computed, so the first call converts 25 dp to pixels
     * and later calls return the stored pixels without converting again.
     */
    public static float getHeightForTheTimeBand()
    {
        if (mHeightForTheTimeBand < 0.0f)
            mHeightForTheTimeBand = Utils.dpToPxF(25);

        return mHeightForTheTimeBand;
    }

    public static float getTextHeightForTheTimeBand()
    {
        if (mTextHeightForTheTimeBand < 0.0f)
            mTextHeightForTheTimeBand = Utils.dpToPxF(14);

        return mTextHeightForTheTimeBand;
    }

    public static float getXTextOffsetForTheTimeBand()
    {
        if (mXTextOffsetForTheTimeBand < 0.0f)
            mXTextOffsetForTheTimeBand = Utils.dpToPxF(4);

        return mXTextOffsetForTheTimeBand;
    }

    /**
     * Same caching rule as the time band getters: 4 dp converted once to pixels and kept.
     */
    public static float getYTextOffsetForTheTideLabels()
    {
        if (mYTextOffsetForTheTideLabels < 0.0f)
            mYTextOffsetForTheTideLabels = Utils.dpToPxF(4);

        return mYTextOffsetForTheTideLabels;
    }

    public static float getYTextSpacingForTheTideLabels()
    {
        if (mYTextSpacingForTheTideLabels < 0.0f)
            mYTextSpacingForTheTideLabels = Utils.dpToPxF(3);

        return mYTextSpacingForTheTideLabels;
    }

    /**
     * 30 dp when high and low labels are shown, 0 dp when they are not; the value stays cached
     * until setDisplayHighAndLowLabels resets it.
     */
    public static float getHeightForTheGridTopBand()
    {
        if (mHeightForTheGridTopBand < 0.0f)
        {
            if (getDisplayHighAndLowLabels())
                mHeightForTheGridTopBand = Utils.dpToPxF(30);
            else
                mHeightForTheGridTopBand = Utils.dpToPxF(0);
        }

        return mHeightForTheGridTopBand;
    }

    /**
     * 30 dp with labels or 17 dp without, so some bottom space remains even when labels are off;
     * same reset rule as the top band.
     */
    public static float getHeightForTheGridBottomBand()
    {
        if (mHeightForTheGridBottomBand < 0.0f)
        {
            if (getDisplayHighAndLowLabels())
                mHeightForTheGridBottomBand = Utils.dpToPxF(30);    // high & low labels underneath the chart
            else
                mHeightForTheGridBottomBand = Utils.dpToPxF(17);
        }

        return mHeightForTheGridBottomBand;
    }

    public static float getTextHeightForTheGrid()
    {
        if (mTextHeightForTheGrid < 0.0f)
            mTextHeightForTheGrid = Utils.dpToPxF(14);

        return mTextHeightForTheGrid;
    }

    /**
     * Uses the integer dpToPx on the height from Utils.getTideChartHeight. Because
     * mTotalChartHeight is public, assigning it any negative value forces the next call to
     * recompute.
     */
    public static int getTotalChartHeight()
    {
        if (mTotalChartHeight < 0)
            mTotalChartHeight = Utils.dpToPx(Utils.getTideChartHeight());

        return mTotalChartHeight;
    }

    /**
     * The boolean is kept as an int so it can have an unknown state: -999 means not read yet, 1 is
     * true and 0 is false, so Utils is consulted only once after each reset.
     */
    public static boolean getDisplayHighAndLowLabels()
    {
        if (mDisplayHighAndLowLabels < 0)
            mDisplayHighAndLowLabels = Utils.getDisplayHighAndLowLabelsOnTideChart() ? 1 : 0;

        return (mDisplayHighAndLowLabels == 1);
    }

    /**
     * Only invalidates the cached values, so the new state takes effect through whatever
     * Utils.getDisplayHighAndLowLabelsOnTideChart returns on the next read.
     */
    public static void setDisplayHighAndLowLabels(boolean value)
    {
        mDisplayHighAndLowLabels = -999;    // This will force the 'getDisplayHighAndLowLabels' method to refresh
        // The band heights were derived from the old flag, so they must be reset as well, or they
        // would keep the old 30/0 or 30/17 dp values.
        mHeightForTheGridTopBand = -999.0f;
        mHeightForTheGridBottomBand = -999.0f;
    }

    public static boolean IS_UNIVERSAL = true;    // if this is true it is the universal app

    public static String DATA_FILES_DIRECTORY_NAME = "tide_data_files";

    public static String API_ROOT_URL = "https://tides-host.example/software/mobile-apps/tides/universal/api/1.0.1/";

    public static final double DEFAULT_LATITUDE = -37.81182536264875;
    public static final double DEFAULT_LONGITUDE = 144.963861990213;

    // The size of the animals drawn onto the tide chart.
    public static final float ANIMAL_WIDTH = 48;
    public static final float ANIMAL_HEIGHT = 48;

    public static final int FLYING_ANIMAL_RANDOMNESS = 10;

    public static final int FLOATING_ANIMAL_RANDOMNESS = 10;

    public static final int SWIMMING_ANIMAL_RANDOMNESS = 3;

    public static final TideHeightUnits DEFAULT_TIDE_HEIGHT_UNITS = TideHeightUnits.Metres;
    public static final DistanceUnits DEFAULT_DISTANCE_UNITS = DistanceUnits.Kilometres;

    public static final float HEIGHT_MULTIPLIER_METRES = 1.0f;
    /**
     * Heights are multiplied by one of these, for example 2.0 m × 3.28084 gives about 6.56 ft, and
     * the unit strings start with a space so they can follow the number directly.
     */
    public static final float HEIGHT_MULTIPLIER_FEET = 3.28084f;
    public static final String HEIGHT_UNITS_FEET = " ft";
    public static final String HEIGHT_UNITS_METRES = " m";

    // Distance unit strings and multipliers.
    public static final float DISTANCE_MULTIPLIER_NAUTICAL_MILES = 0.539957f;
    public static final float DISTANCE_MULTIPLIER_KILOMETRES = 1.0f;
    /**
     * For example 10 km × 0.621371 gives about 6.21 mi and 10 km × 0.539957 gives about 5.40 nmi.
     */
    public static final float DISTANCE_MULTIPLIER_MILES = 0.621371f;
    /**
     * Each distance unit string ends with a comma and a space, so any text appended after it reads
     * as a continuation.
     */
    public static final String DISTANCE_UNITS_NAUTICAL_MILES = " nmi, ";
    public static final String DISTANCE_UNITS_KILOMETRES = " km, ";
    public static final String DISTANCE_UNITS_MILES = " mi, ";

    // Tip SKUs
    public static  final String TIP_SKU_01 = "ca_tides_tip_01";
    public static  final String TIP_SKU_02 = "ca_tides_tip_02";
    public static  final String TIP_SKU_03 = "ca_tides_tip_03";

    public static final boolean DISPLAY_ADS = true;

    /**
     * The lower-case text constants spell out the numeric ones (7 days, 24 hours) and have to be
     * edited along with them.
     */
    public static final long FREE_DAYS = 7;
    public static final String FREE_DAYS_TEXT_LOWER_CASE = "seven";
    public static final int REWARD_HOURS = 24;
    public static final String REWARD_HOURS_TEXT_LOWER_CASE = "twenty four hours";

    public static final String APP_VERSION_CHECK_URL = "https://tides-host.example/software/mobile-apps/tides/canada/android/latest-version.txt";

    /**
     * Any negative value marks a field as not yet computed, since every getter only tests for less
     * than zero.
     */
    private static float mHeightForTheTimeBand = -999.999f;
    private static float mTextHeightForTheTimeBand = -999.999f;
    private static float mXTextOffsetForTheTimeBand = -999.999f;
    private static float mYTextOffsetForTheTideLabels = -999.999f;
    private static float mYTextSpacingForTheTideLabels = -999.999f;
    private static float mHeightForTheGridTopBand = -999.999f;
    private static float mHeightForTheGridBottomBand = -999.999f;
    private static float mTextHeightForTheGrid = -999.999f;
    public static int mTotalChartHeight = -999;
    private static int mDisplayHighAndLowLabels = -999;

    public static final int CLICK_TIME_INTERVAL_MILLIS = 600;
    public static final int VOLLEY_DEFAULT_TIMEOUT_MS_MULTIPLIER = 12;

    // Firebase Remote Config keys
    public static final String FIREBASE_REMOTE_CONFIG_KEY_INLINE_ADS_VIDEO_FREQUENCY = "inlineAdsVideoFrequencyV2";
    public static final String FIREBASE_REMOTE_CONFIG_KEY_DISPLAY_BOTTOM_BANNER_ADS = "displayBottomBannerAdsV2";
    public static final String FIREBASE_REMOTE_CONFIG_KEY_DISPLAY_INLINE_ADS = "displayInlineAdsV2";
    public static final String FIREBASE_REMOTE_CONFIG_KEY_DISPLAY_INLINE_ADS_DELAY_DAYS = "displayInlineAdsDelayDaysV2";
    public static final String FIREBASE_REMOTE_CONFIG_KEY_INLINE_AD_TYPE = "inlineAdTypeV2";

    public static final String AA_TIDES_FILE_NAME = "aa_tides_ca.xml";
    public static final String AA_TIDES_NEW_VERSION_FILE_NAME = "aa_tides_ca_xml.zip";
    public static final String AA_TIDES_VERSION_CHECK_FILE_NAME = "aa_tides_ca_xml_version.txt";
    public static final int AA_TIDES_INITIAL_RAW_FILE_ID = R.raw.aa_tides_ca;

    // Moon phase values.
    public static final int MOON_PHASE_NEW_MOON = 0;
    public static final int MOON_PHASE_FIRST_QUARTER = 1;
    public static final int MOON_PHASE_FULL_MOON = 2;
    public static final int MOON_PHASE_LAST_QUARTER = 3;
}
