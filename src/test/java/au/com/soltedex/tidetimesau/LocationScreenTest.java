/*
 * Drives a location screen on a running app against a local tides API server, opening Nova Scotia
 * stations from the List tab. The tests cover the first download under a progress dialog, reading
 * the cached file with the server stopped, and refreshing a file whose data version is older. They
 * also move the date with the picker, an event row and the now button, and check the no-connection
 * and server-error alerts, the cut at the day limit, and reopening the last location after a
 * restart. Expected table text is computed from the downloaded XML file itself.
 */
package au.com.soltedex.tidetimesau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import au.com.soltedex.tidetimesau.data.Day;
import au.com.soltedex.tidetimesau.data.Location;
import au.com.soltedex.tidetimesau.data.LocationData;
import au.com.soltedex.tidetimesau.ui.ListOfLocationsFragment;
import au.com.soltedex.tidetimesau.ui.MainActivity;
import au.com.soltedex.tidetimesau.ui.TideLocationFragment;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.chrono.IsoChronology;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.FormatStyle;

import tidesapi.TidesApiServer;

@RunWith(RobolectricTestRunner.class)
public class LocationScreenTest {
    /**
     * The short localized time, the form the tables are expected to use for every event, sun and
     * moon time.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("E d MMM yyyy");
    /**
     * The DAY pattern followed by the default locale's short time pattern, so the whole date_text
     * can be parsed back; a null date style makes the builder return only the time part.
     */
    private static final DateTimeFormatter DATE_TEXT = DateTimeFormatter.ofPattern("E d MMM yyyy "
            + DateTimeFormatterBuilder.getLocalizedDateTimePattern(null, FormatStyle.SHORT, IsoChronology.INSTANCE, Locale.getDefault()));

    private TidesApiServer mServer;
    private MainActivity mMain;

    @Before
    public void start() throws Exception {
        // Reset before each test so that no purchase or loaded rewarded ad carries over into it.
        BillingClient.clearPurchasesForTests();
        RewardedAd.setFilledForTests(false);
        // Started before the app, so Globals.API_ROOT_URL already points at this server when the
        // app starts.
        mServer = AppLauncher.startTidesApi(TidesApiServer.DEFAULT_CATALOGUE);
        mMain = AppLauncher.start();
    }

    @After
    public void stop() {
        mServer.stop();
    }

    @Test
    public void firstOpenDownloadsTheFileUnderTheHudAndFillsTheTables() throws Exception {
        openNovaScotiaLocation(0);
        // Taken right after the tap, the latest dialog is the download progress dialog; findText
        // returns the first text in its view tree.
        Dialog hud = ShadowDialog.getLatestDialog();
        assertEquals("Downloading & caching data", findText(hud.getWindow().getDecorView()));
        waitForDownload();
        assertFalse(hud.isShowing());

        Location halifax = Application.getModel().mSelectedLocation;
        assertEquals(Location.FileStatus.RetrievedCurrent, halifax.fileStatus);
        View screen = screen();
        assertEquals("Halifax", toolbar().getTitle().toString());
        assertEquals("All times are in local time and adjusted for daylight saving if in effect.", AppLauncher.text(screen, R.id.text_view_message));
        assertEquals(View.GONE, screen.findViewById(R.id.table_warning).getVisibility());

        // The tables show today's events and sun times at the station, as the server computed them.
        String today = dayElement(todayAt(halifax));
        assertTablesShow(today, screen);
        // The date text begins with the day in the station's own time zone, not the device's.
        assertTrue(AppLauncher.text(screen, R.id.date_text).startsWith(todayAt(halifax).format(DAY)));
        assertFalse(AppLauncher.text(screen, R.id.text_view_next_high_02).isEmpty());
        assertFalse(AppLauncher.text(screen, R.id.text_view_previous_low_02).isEmpty());
    }

    @Test
    public void secondOpenComesFromTheCacheWithoutTheServer() throws Exception {
        openNovaScotiaLocation(0);
        waitForDownload();
        Dialog hud = ShadowDialog.getLatestDialog();
        AppLauncher.navigationButton(toolbar()).performClick();
        AppLauncher.idle();
        // With the server stopped, a filled screen can only come from the cached file.
        mServer.stop();

        AppLauncher.tapRow(mMain, R.id.container_list, 0);

        assertTrue(AppLauncher.topFragment(mMain, R.id.container_list) instanceof TideLocationFragment);
        // No new dialog appeared: the latest one is still the first download's.
        assertEquals(hud, ShadowDialog.getLatestDialog());
        assertTablesShow(dayElement(todayAt(Application.getModel().mSelectedLocation)), screen());
    }

    @Test
    public void anOutdatedFileIsRefreshedWithoutTheHud() throws Exception {
        openNovaScotiaLocation(0);
        waitForDownload();
        Dialog hud = ShadowDialog.getLatestDialog();
        File file = dataFile();
        String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Rewrites the cached file's configuration version to one older than the server serves, so
        // the next open must fetch the file again.
        Files.write(file.toPath(), xml.replace("<configuration file_version=\"2026.1\"/>", "<configuration file_version=\"2025.9\"/>").getBytes(StandardCharsets.UTF_8));
        AppLauncher.navigationButton(toolbar()).performClick();
        AppLauncher.idle();

        AppLauncher.tapRow(mMain, R.id.container_list, 0);
        // Waits on the status alone, since no dialog is expected to show for this refresh.
        AppLauncher.waitUntil(() -> Application.getModel().mSelectedLocation.fileStatus == Location.FileStatus.RetrievedCurrent);

        assertEquals(hud, ShadowDialog.getLatestDialog());
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("<configuration file_version=\"2026.1\"/>"));
    }

    @Test
    public void dateNowAndATappedTimeMoveTheChart() throws Exception {
        openNovaScotiaLocation(0);
        waitForDownload();
        Location halifax = Application.getModel().mSelectedLocation;
        LocalDate inThreeDays = todayAt(halifax).plusDays(3);

        screen().findViewById(R.id.date_button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, while LocalDate counts them from 1.
        picker.updateDate(inThreeDays.getYear(), inThreeDays.getMonthValue() - 1, inThreeDays.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppLauncher.idle();
        assertTrue(AppLauncher.text(screen(), R.id.date_text).startsWith(inThreeDays.format(DAY)));
        assertTablesShow(dayElement(inThreeDays), screen());

        // A tapped time is centred, to the chart's resolution of a pixel (a day is a screen wide).
        String day = dayElement(inThreeDays);
        // An event's t counts seconds from its day's d, and d is the local date's epoch day times
        // 86400, so the sum is the local wall time read as if it were UTC. For example, d=172800
        // and t=3600 stand for 01:00 on epoch day 2. The substring makes attribute find the first
        // event's t.
        long firstEvent = Long.parseLong(attribute(day, "d")) + Long.parseLong(attribute(day.substring(day.indexOf("<e ")), "t"));
        screen().findViewById(R.id.text_view_date_01).performClick();
        AppLauncher.idle();
        // Parsed with the same as-if-UTC convention, so the two values compare in seconds; the
        // check allows 5 × 60 = 300 s either way.
        long shown = LocalDateTime.parse(AppLauncher.text(screen(), R.id.date_text), DATE_TEXT).toEpochSecond(ZoneOffset.UTC);
        assertTrue(Math.abs(shown - firstEvent) <= 5 * 60);

        screen().findViewById(R.id.now_button).performClick();
        AppLauncher.idle();
        // Read in the station's zone, because the screen is expected to show station time.
        LocalDateTime now = LocalDateTime.now(ZoneId.of(halifax.windowsTimeZoneId));
        String dateText = AppLauncher.text(screen(), R.id.date_text);
        assertTrue(dateText, dateText.startsWith(now.toLocalDate().format(DAY)));
        assertTablesShow(dayElement(now.toLocalDate()), screen());
    }

    @Test
    public void withoutAConnectionTheFirstOpenSaysSo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's shadow reports no active network to the app.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);

        // Row 3 is Digby, opened here for the first time.
        openNovaScotiaLocation(3);

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Internet Connection", ((TextView) alert.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("An internet connection is required to initially retrieve & cache the tide data.", message(alert));
        assertFalse(mMain.isFinishing());
    }

    @Test
    public void aServerErrorIsShown() throws Exception {
        // A catalogue on the server without Digby, so the server answers 404 for its file.
        File catalogue = File.createTempFile("catalogue", ".xml");
        String xml = new String(Files.readAllBytes(TidesApiServer.DEFAULT_CATALOGUE.toPath()), StandardCharsets.UTF_8);
        // The pattern strips the self-closing location element whose id is 325, whatever its other
        // attributes.
        Files.write(catalogue.toPath(), xml.replaceAll("<location id=\"325\"[^>]*/>", "").getBytes(StandardCharsets.UTF_8));
        mServer.stop();
        // The new server listens on its own port, and startTidesApi points the app's API root at
        // it.
        mServer = AppLauncher.startTidesApi(catalogue);

        openNovaScotiaLocation(3);
        // The 404 arrives on a network thread, so the looper is run until the alert appears.
        AppLauncher.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(message(alert).startsWith("404: "));
        assertFalse(mMain.isFinishing());
    }

    @Test
    public void daysPastTheLimitAreCutAndTheLastDayOpensThePurchasePanel() throws Exception {
        openNovaScotiaLocation(0);
        waitForDownload();
        // Seven days from now, cut to midnight UTC by Instant's truncation: a run at 15:00 UTC on
        // day N gives the midnight that starts day N+7.
        Instant maximumDate = Instant.now().plusSeconds(7 * 24 * 60 * 60).truncatedTo(org.threeten.bp.temporal.ChronoUnit.DAYS);
        LocationData data = Application.getModel().mSelectedLocationData;
        // The last loaded day is exactly that date, and the loop checks that no day lies beyond
        // it.
        assertEquals(maximumDate, data.days.get(data.days.size() - 1).date);
        for (Day day : data.days) {
            assertFalse(day.date.isAfter(maximumDate));
        }

        screen().findViewById(R.id.date_button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's date is taken in UTC, to match the truncation above.
        LocalDate lastDay = LocalDateTime.ofInstant(maximumDate, ZoneOffset.UTC).toLocalDate();
        picker.updateDate(lastDay.getYear(), lastDay.getMonthValue() - 1, lastDay.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppLauncher.idle();
        AppLauncher.idle();

        // The panel fades in and asks the store for the tips.
        assertTrue(screen().findViewById(R.id.scroll_view_iap).isEnabled());
        assertEquals("Tip 1\n$1.99", AppLauncher.text(screen(), R.id.iap01Button));
    }

    @Test
    public void theNextStartReopensTheLastLocation() throws Exception {
        openNovaScotiaLocation(0);
        waitForDownload();

        // A second launch in the same test, which must reopen the location chosen by the first.
        MainActivity restarted = AppLauncher.start();

        TideLocationFragment location = (TideLocationFragment) AppLauncher.topFragment(restarted, R.id.container_list);
        assertEquals("Halifax", ((Toolbar) location.getView().findViewById(R.id.toolbar)).getTitle().toString());
        assertNotNull(location.mMaximumDate);
        // System back from the restored location reaches the locations list, so the screens under
        // it are rebuilt too.
        restarted.getOnBackPressedDispatcher().onBackPressed();
        AppLauncher.idle();
        assertTrue(AppLauncher.topFragment(restarted, R.id.container_list) instanceof ListOfLocationsFragment);
    }

    private void openNovaScotiaLocation(int position) {
        AppLauncher.openNovaScotiaLocation(mMain, position);
    }

    private View screen() {
        return AppLauncher.topFragment(mMain, R.id.container_list).getView();
    }

    private Toolbar toolbar() {
        return screen().findViewById(R.id.toolbar);
    }

    private void waitForDownload() throws InterruptedException {
        // Waits for both a current file and a hidden dialog, so it expects a dialog to have been
        // shown during the download.
        AppLauncher.waitUntil(() -> Application.getModel().mSelectedLocation.fileStatus == Location.FileStatus.RetrievedCurrent
                && !ShadowDialog.getLatestDialog().isShowing());
        AppLauncher.idle();
    }

    private static LocalDate todayAt(Location location) {
        // Today in the station's time zone, which can differ from the device's date around
        // midnight.
        return LocalDate.now(ZoneId.of(location.windowsTimeZoneId));
    }

    /** The downloaded data file of the selected location. */
    private static File dataFile() {
        // Files are kept as the station id plus .xml, in a folder under the app's files directory.
        return new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), Globals.DATA_FILES_DIRECTORY_NAME),
                Application.getModel().mSelectedLocation.id + ".xml");
    }

    /** The day's element of the downloaded data file of the selected location. */
    private static String dayElement(LocalDate date) throws Exception {
        String xml = new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8);
        // The day's d is its epoch day times 86400, so epoch day 2 looks for d="172800". The lazy
        // .*? stops at the first closing tag, and because . skips line breaks, the element must
        // sit on one line.
        Matcher day = Pattern.compile("<d d=\"" + date.toEpochDay() * 86400 + "\"[^>]*>.*?</d>").matcher(xml);
        // Fails the test when the file has no element for that date.
        assertTrue(day.find());
        return day.group();
    }

    private static String attribute(String element, String name) {
        // The leading space keeps a name from matching the end of a longer one, so "d" does not
        // match "sd="; a missing attribute gives null.
        Matcher value = Pattern.compile(" " + name + "=\"([^\"]*)\"").matcher(element);
        return value.find() ? value.group(1) : null;
    }

    private static void assertTablesShow(String day, View screen) {
        long d = Long.parseLong(attribute(day, "d"));
        // Each event must have t, hl and h in that order, with a one-letter hl; h means High and
        // anything else means Low.
        Matcher event = Pattern.compile("<e t=\"(\\d+)\" hl=\"(.)\" h=\"([0-9.]+)\"/>").matcher(day);
        // Four rows of label, time and height views, so a day with a fifth event would run past
        // the array.
        int[][] ids = {
                {R.id.text_view_hl_01, R.id.text_view_date_01, R.id.text_view_height_01},
                {R.id.text_view_hl_02, R.id.text_view_date_02, R.id.text_view_height_02},
                {R.id.text_view_hl_03, R.id.text_view_date_03, R.id.text_view_height_03},
                {R.id.text_view_hl_04, R.id.text_view_date_04, R.id.text_view_height_04}};
        int i = 0;
        while (event.find()) {
            assertEquals(event.group(2).equals("h") ? "High" : "Low", AppLauncher.text(screen, ids[i][0]));
            assertEquals(time(d + Long.parseLong(event.group(1))), AppLauncher.text(screen, ids[i][1]));
            // Heights are expected in metres, exactly as they appear in the file.
            assertEquals(event.group(3) + " m", AppLauncher.text(screen, ids[i][2]));
            i++;
        }
        assertEquals(time(d + Long.parseLong(attribute(day, "sr"))), AppLauncher.text(screen, R.id.text_view_rise_date_04));
        assertEquals(time(d + Long.parseLong(attribute(day, "ss"))), AppLauncher.text(screen, R.id.text_view_set_date_04));
        String moonrise = attribute(day, "mr");
        String moonset = attribute(day, "ms");
        // A day with no moonrise or moonset attribute is expected to leave that view empty.
        assertEquals(moonrise == null ? "" : time(d + Long.parseLong(moonrise)), AppLauncher.text(screen, R.id.text_view_rise_date_05));
        assertEquals(moonset == null ? "" : time(d + Long.parseLong(moonset)), AppLauncher.text(screen, R.id.text_view_set_date_05));
    }

    private static String message(AlertDialog alert) {
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    private static String time(long wallSeconds) {
        // Formatted as UTC so the wall seconds show as they are, with no zone shift.
        return LocalDateTime.ofEpochSecond(wallSeconds, 0, ZoneOffset.UTC).format(TIME);
    }

    private static String findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
