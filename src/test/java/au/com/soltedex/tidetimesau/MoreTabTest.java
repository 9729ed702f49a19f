/*
 * Robolectric tests that drive the More tab of the main activity against a local tides API server.
 * Each test taps rows of the More list and checks that a choice is stored, shown as the row's
 * value and used by the list, nearest or chart screens; the choices are height and distance units,
 * chart labels, chart height and date and time formats. Before each test the server and activity
 * start and the More tab is selected, and after each test the server stops and the chart globals
 * are reset. Helpers scroll a More row into view before reading it, so its view holder exists.
 * Further tests cover the help page, the email, rate and privacy intents, and the debug screen
 * opened by tapping the version row three times.
 */
package au.com.soltedex.tidetimesau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.data.Location;
import au.com.soltedex.tidetimesau.ui.FragmentDebugSettings;
import au.com.soltedex.tidetimesau.ui.HelpFragment;
import au.com.soltedex.tidetimesau.ui.ListSelectionFragment;
import au.com.soltedex.tidetimesau.ui.MainActivity;
import au.com.soltedex.tidetimesau.ui.MoreFragment;
import au.com.soltedex.tidetimesau.ui.TideHeightUnitsFragment;
import au.com.soltedex.tidetimesau.ui.Utils;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

import tidesapi.TidesApiServer;

@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    /**
     * Adapter positions of rows in the More list; every helper looks rows up by these, so they
     * must follow the list's order.
     */
    private static final int VERSION = 1;
    private static final int HEIGHT_UNITS = 4;
    private static final int DISTANCE_UNITS = 5;
    private static final int CHART_LABELS = 6;
    private static final int CHART_HEIGHT = 7;
    private static final int HELP = 9;
    private static final int EMAIL = 10;
    private static final int RATE = 11;
    private static final int PRIVACY = 12;

    private TidesApiServer mServer;
    private MainActivity mMain;

    @Before
    public void start() throws Exception {
        // The server starts before the activity. Clicking the More tab and idling lets its
        // fragment and list lay out before a test looks up rows.
        mServer = AppLauncher.startTidesApi(TidesApiServer.DEFAULT_CATALOGUE);
        mMain = AppLauncher.start();
        mMain.findViewById(R.id.tab_more).performClick();
        AppLauncher.idle();
    }

    @After
    public void stop() {
        mServer.stop();
        // Globals caches the chart's sizes for the process; the next test starts from the defaults.
        Globals.mTotalChartHeight = -999;
        // Labels go back on because theLabelsSwitchTurnsTheChartLabelsOff asserts that the switch
        // starts checked.
        Globals.setDisplayHighAndLowLabels(true);
    }

    @Test
    public void heightUnitsChangeTheRowAndTheHeightsShownAndSurviveARestart() throws Exception {
        tapMoreRow(HEIGHT_UNITS);
        RecyclerView units = list();
        assertEquals(TideHeightUnitsFragment.class, top().getClass());
        // Before any choice, row 1 has the tick; row 0 is the one picked next, and the More row
        // then reads Feet.
        assertTick(units, 1, true);
        units.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppLauncher.idle();

        assertEquals(MoreFragment.class, top().getClass());
        assertEquals("Feet", accessoryText(HEIGHT_UNITS));
        mMain.findViewById(R.id.tab_list).performClick();
        // Opening the first Nova Scotia location and waiting for its data file gives a first event
        // whose height can be compared with the file.
        AppLauncher.openNovaScotiaLocation(mMain, 0);
        AppLauncher.waitForSelectedFile();
        String height = AppLauncher.text(AppLauncher.topFragment(mMain, R.id.container_list).getView(), R.id.text_view_height_01);
        assertTrue(height, height.endsWith(" ft"));
        float feet = Application.getModel().mSelectedLocationData.days.get(0).events.get(0).height;
        // The model's height is in feet and the file's is in metres, so dividing by 3.28084 must
        // give the file's value to within 0.0001; a file value of 1.0 must show as about 3.28084.
        assertTrue(Math.abs(feet / 3.28084f - Float.parseFloat(firstHeightInFile())) < 0.0001);

        // A fresh activity proves the choice persisted: the static unit suffix already reads " ft"
        // and the More row still says Feet.
        MainActivity restarted = AppLauncher.start();
        assertEquals(" ft", au.com.soltedex.tidetimesau.data.Event.HEIGHT_UNIT);
        restarted.findViewById(R.id.tab_more).performClick();
        AppLauncher.idle();
        // accessoryText reads through mMain, so it must point at the restarted activity.
        mMain = restarted;
        assertEquals("Feet", accessoryText(HEIGHT_UNITS));
    }

    @Test
    public void distanceUnitsChangeTheRowAndTheNearestList() {
        // Permission and an enabled GPS provider are set up before a new activity starts, because
        // the one from start() was launched without them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        mMain = AppLauncher.start();
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(44.70);
        fix.setLongitude(-63.60);
        // The fix is stamped with the current elapsed time so that it counts as fresh.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(fix);
        mMain.findViewById(R.id.tab_more).performClick();
        AppLauncher.idle();

        tapMoreRow(DISTANCE_UNITS);
        // Row 1 of the distance list is Miles.
        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        AppLauncher.idle();

        assertEquals("Miles", accessoryText(DISTANCE_UNITS));
        mMain.findViewById(R.id.tab_nearest).performClick();
        AppLauncher.idle();
        RecyclerView nearest = AppLauncher.topList(mMain, R.id.container_nearest);
        String subtitle = ((TextView) nearest.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_sub_title)).getText().toString();
        float[] results = new float[2];
        Location halifax = Application.getModel().mNearestLocations.get(0);
        android.location.Location.distanceBetween(halifax.latitude, halifax.longitude, 44.70, -63.60, results);
        // Row 0's subtitle must begin with the distance in miles to three places; 10000 m gives
        // 10000 × 0.621371 / 1000 = 6.21371, shown as "6.214 mi, ".
        assertTrue(subtitle, subtitle.startsWith(String.format(Locale.US, "%.3f mi, ", results[0] * 0.621371f / 1000.0)));
    }

    @Test
    public void theLabelsSwitchTurnsTheChartLabelsOff() {
        // The bottom band's height with labels on, kept to compare against after each toggle.
        float bottomBandWithLabels = Globals.getHeightForTheGridBottomBand();
        moreRow(CHART_LABELS);
        // The switch is the row's accessory view; moreRow scrolls it into view first, so the view
        // holder is not null.
        SwitchCompat labels = (SwitchCompat) ((au.com.soltedex.tidetimesau.ui.RecyclerViewViewHolderItem<?>) moreList().findViewHolderForAdapterPosition(CHART_LABELS)).mAccessoryView;
        assertTrue(labels.isChecked());

        // No idle follows the clicks, so the stored setting and the band heights must change at
        // once.
        labels.performClick();

        assertFalse(Utils.getDisplayHighAndLowLabelsOnTideChart());
        assertEquals(0f, Globals.getHeightForTheGridTopBand(), 0f);
        assertTrue(Globals.getHeightForTheGridBottomBand() < bottomBandWithLabels);
        labels.performClick();
        // Turning labels back on must restore the bottom band exactly.
        assertEquals(bottomBandWithLabels, Globals.getHeightForTheGridBottomBand(), 0f);
    }

    @Test
    public void aChosenChartHeightIsStoredShownAndUsed() throws Exception {
        tapMoreRow(CHART_HEIGHT);
        assertEquals(ListSelectionFragment.class, top().getClass());
        RecyclerView heights = list();
        // Row 1 is ticked before any choice; row 3 is the one that selects 300.
        assertTick(heights, 1, true);
        heights.findViewHolderForAdapterPosition(3).itemView.performClick();
        AppLauncher.idle();

        assertEquals(300, Utils.getTideChartHeight());
        assertEquals("300", accessoryText(CHART_HEIGHT));
        mMain.findViewById(R.id.tab_list).performClick();
        AppLauncher.openNovaScotiaLocation(mMain, 0);
        View chart = AppLauncher.topFragment(mMain, R.id.container_list).getView().findViewById(R.id.recycler_view);
        // Both the chart's layout height and the global total must equal 300 dp converted to
        // pixels; stop() resets that global afterwards.
        assertEquals(Utils.dpToPx(300), chart.getLayoutParams().height);
        assertEquals(Utils.dpToPx(300), Globals.getTotalChartHeight());
    }

    @Test
    public void theFormatListsStoreTheChosenFormats() {
        // The format lists are opened through the activity's handlers rather than by tapping rows.
        mMain.onDateFormatClicked();
        AppLauncher.idle();
        assertEquals("Date Format", ((Toolbar) top().getView().findViewById(R.id.toolbar)).getTitle().toString());
        // Rows are indexed by FormatStyle ordinal: FULL 0, LONG 1, MEDIUM 2, SHORT 3. SHORT
        // carries the tick by default.
        assertTick(list(), FormatStyle.SHORT.ordinal(), true);
        list().findViewHolderForAdapterPosition(FormatStyle.LONG.ordinal()).itemView.performClick();
        AppLauncher.idle();
        assertEquals(FormatStyle.LONG, Utils.getDateFormat());
        assertEquals(MoreFragment.class, top().getClass());

        mMain.onTimeFormatClicked();
        AppLauncher.idle();
        list().findViewHolderForAdapterPosition(FormatStyle.MEDIUM.ordinal()).itemView.performClick();
        AppLauncher.idle();
        assertEquals(FormatStyle.MEDIUM, Utils.getTimeFormat());

        // Date and time pairs: FULL, LONG, MEDIUM, SHORT dates, each with the four times.
        mMain.onDateAndTimeFormatClicked();
        AppLauncher.idle();
        // MEDIUM is ordinal 2 and SHORT is 3, so this is row 4 × 2 + 3 = 11.
        int mediumDateShortTime = 4 * FormatStyle.MEDIUM.ordinal() + FormatStyle.SHORT.ordinal();
        // Row 11 may not be laid out yet, and without a scroll findViewHolderForAdapterPosition
        // returns null.
        list().scrollToPosition(mediumDateShortTime);
        AppLauncher.idle();
        list().findViewHolderForAdapterPosition(mediumDateShortTime).itemView.performClick();
        AppLauncher.idle();
        assertEquals(FormatStyle.MEDIUM, Utils.getDateAndTimeFormat().getDateFormatStyle());
        assertEquals(FormatStyle.SHORT, Utils.getDateAndTimeFormat().getTimeFormatStyle());
    }

    @Test
    public void theFormatSamplesShowTheDevicesLocalDateAndTime() {
        // The JVM's default zone is restored in finally so that later tests see the original zone.
        TimeZone saved = TimeZone.getDefault();
        // A zone whose date, as well as its time, differs from UTC's at this hour.
        ZoneId zone = ZoneId.of(ZonedDateTime.now(ZoneOffset.UTC).getHour() < 11 ? "Pacific/Pago_Pago" : "Pacific/Kiritimati");
        // The app's samples are expected to follow the JVM default zone, which is set here from
        // the chosen zone's id.
        TimeZone.setDefault(TimeZone.getTimeZone(zone.getId()));
        try {
            mMain.onDateFormatClicked();
            AppLauncher.idle();
            // Each list is checked at its SHORT row, position 3. Back is pressed between lists to
            // return to More before the next one opens.
            assertSample(FormatStyle.SHORT.ordinal(), DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT), zone);
            mMain.getOnBackPressedDispatcher().onBackPressed();
            mMain.onTimeFormatClicked();
            AppLauncher.idle();
            assertSample(FormatStyle.SHORT.ordinal(), DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT), zone);
            mMain.getOnBackPressedDispatcher().onBackPressed();
            mMain.onDateAndTimeFormatClicked();
            AppLauncher.idle();
            // In the date-and-time list, position 3 is 4 × 0 + 3, which is FULL date with SHORT
            // time.
            assertSample(FormatStyle.SHORT.ordinal(), DateTimeFormatter.ofLocalizedDateTime(FormatStyle.FULL, FormatStyle.SHORT), zone);
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    /** The row's sample is the local now, or the minute before if a minute turned since. */
    private void assertSample(int position, DateTimeFormatter formatter, ZoneId zone) {
        ZonedDateTime now = ZonedDateTime.now(zone);
        String text = ((TextView) list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_title2)).getText().toString();
        // The sample ends with the formatted time in parentheses. The minute before is also
        // accepted, in case the clock turned a minute between drawing the row and this check.
        assertTrue(text, text.endsWith("(" + formatter.format(now) + ")") || text.endsWith("(" + formatter.format(now.minusMinutes(1)) + ")"));
    }

    @Test
    public void helpLoadsTheBundledPage() throws Exception {
        tapMoreRow(HELP);
        assertEquals(HelpFragment.class, top().getClass());
        WebView page = top().getView().findViewById(R.id.web_view);
        // The WebView shadow records the URL that was loaded, which is the bundled help asset.
        assertEquals("file:///android_asset/help/index.html", shadowOf(page).getLastLoadedUrl());
        // The bundled page must exist and contain the Favourites heading.
        assertTrue(new String(mMain.getAssets().open("help/index.html").readAllBytes()).contains("<h2>Favourites</h2>"));
    }

    @Test
    public void emailRateAndPrivacyStartTheirIntents() {
        // Clearing the queue makes each getNextStartedActivity return the intent from the tap just
        // made.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapMoreRow(EMAIL);
        Intent email = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertTrue(email.getData().toString().startsWith("mailto:support@app-maker.example"));
        // The mailto subject must hold "Android " plus the app name, URI-encoded.
        assertTrue(email.getData().toString(), email.getData().toString().contains("subject=" + android.net.Uri.encode("Android " + mMain.getString(R.string.app_name))));

        tapMoreRow(RATE);
        Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The rate link ends with the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + mMain.getPackageName(), rate.getData().toString());

        tapMoreRow(PRIVACY);
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://app-maker.example/privacy-policy/", privacy.getData().toString());
    }

    @Test
    public void threeTapsOnTheVersionOpenTheDebugScreenWhoseRootTheNextDownloadUses() throws Exception {
        // Three down/up pairs share one down time and are spaced 100 ms apart, with each up coming
        // 50 ms after its down.
        View version = ((au.com.soltedex.tidetimesau.ui.RecyclerViewViewHolderItem<?>) moreRow(VERSION)).mAccessoryView;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            version.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 100, MotionEvent.ACTION_DOWN, 1, 1, 0));
            version.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 100 + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        AppLauncher.idle();
        assertEquals(FragmentDebugSettings.class, top().getClass());
        EditText root = top().getView().findViewById(R.id.api_root_url);
        // The debug screen opens showing the current API root.
        assertEquals(Globals.API_ROOT_URL, root.getText().toString());

        // A second server starts and the first one stops, so the next download can succeed only
        // through the new root.
        TidesApiServer other = TidesApiServer.start(TidesApiServer.DEFAULT_CATALOGUE);
        mServer.stop();
        root.setText(other.getRootUrl());
        Toolbar toolbar = top().getView().findViewById(R.id.toolbar);
        // Saving from the toolbar menu updates the global root at once.
        toolbar.getMenu().performIdentifierAction(R.id.menu_save, 0);
        assertEquals(other.getRootUrl(), Globals.API_ROOT_URL);

        mMain.findViewById(R.id.tab_list).performClick();
        AppLauncher.openNovaScotiaLocation(mMain, 0);
        // Waiting for RetrievedCurrent shows that the download went through the root saved above.
        AppLauncher.waitUntil(() -> Application.getModel().mSelectedLocation.fileStatus == Location.FileStatus.RetrievedCurrent);
        // The second server is stopped here because stop() handles only mServer.
        other.stop();
    }

    /**
     * The top fragment of the More container changes as lists are pushed onto it and popped.
     */
    private androidx.fragment.app.Fragment top() {
        return AppLauncher.topFragment(mMain, R.id.container_more);
    }

    private RecyclerView list() {
        return top().getView().findViewById(R.id.recycler);
    }

    private RecyclerView moreList() {
        // Looking up the MoreFragment by its tag still finds it while another fragment is on top.
        return ((MoreFragment) mMain.getSupportFragmentManager().findFragmentByTag("MORE")).getView().findViewById(R.id.recycler);
    }

    private RecyclerView.ViewHolder moreRow(int position) {
        // Idling after the scroll binds the row; findViewHolderForAdapterPosition returns null for
        // rows that are not laid out.
        moreList().scrollToPosition(position);
        AppLauncher.idle();
        return moreList().findViewHolderForAdapterPosition(position);
    }

    private void tapMoreRow(int position) {
        AppLauncher.tap(moreRow(position).itemView);
    }

    private String accessoryText(int position) {
        // item_title3 holds the row's current value, such as "Feet" or "300".
        return ((TextView) moreRow(position).itemView.findViewById(R.id.item_title3)).getText().toString();
    }

    private void assertTick(RecyclerView list, int position, boolean ticked) {
        android.widget.ImageView tick = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.accessory_view);
        // The tick is identified by the drawable resource it was created from: the blue check when
        // ticked, the transparent one otherwise.
        assertEquals(ticked ? R.drawable.ic_blue_baseline_check_24px : R.drawable.ic_transparent_baseline_check_24px,
                shadowOf(tick.getDrawable()).getCreatedFromResId());
    }

    private static String firstHeightInFile() throws Exception {
        // The data file 490.xml sits in the app's data directory under its files dir.
        java.io.File file = new java.io.File(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), Globals.DATA_FILES_DIRECTORY_NAME), "490.xml");
        String xml = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        // The regex captures the h attribute of the first event element; <e t="123" hl="H"
        // h="1.25"/> yields "1.25".
        java.util.regex.Matcher height = java.util.regex.Pattern.compile("<e t=\"\\d+\" hl=\".\" h=\"([0-9.]+)\"/>").matcher(xml);
        assertTrue(height.find());
        return height.group(1);
    }
}
