/*
 * Opens the first Nova Scotia station (Halifax, data file 490) against the replacement tides
 * server and waits for its file before each test. It then taps through to the statistics screen.
 * Expected texts are rebuilt from the downloaded XML with regexes. Each statistic element holds,
 * per year, zero-based indexes into the file's day list and into that day's event list. eventAt
 * resolves those indexes to an absolute time and a height. The tests compare the results with the
 * nine fields shown for each year, and follow an event into the chart, the coordinates into the
 * map and the copy button onto the clipboard.
 */
package au.com.soltedex.tidetimesau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import au.com.soltedex.tidetimesau.data.Location;
import au.com.soltedex.tidetimesau.ui.MainActivity;
import au.com.soltedex.tidetimesau.ui.MapFragment;
import au.com.soltedex.tidetimesau.ui.StatisticsFragment;
import au.com.soltedex.tidetimesau.ui.TideLocationFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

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
import org.robolectric.shadows.ShadowToast;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.chrono.IsoChronology;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.FormatStyle;

import tidesapi.TidesApiServer;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    /**
     * Short localized date and short time in the default locale; every event text is expected in
     * this style, so changing it breaks each event comparison.
     */
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT, FormatStyle.SHORT);

    private TidesApiServer mServer;
    private MainActivity mMain;

    /**
     * Order matters: the server must be up before the app starts. The data file must have arrived
     * before the button is tapped, because the tests read their expected values from that file.
     */
    @Before
    public void start() throws Exception {
        mServer = AppLauncher.startTidesApi(TidesApiServer.DEFAULT_CATALOGUE);
        mMain = AppLauncher.start();
        AppLauncher.openNovaScotiaLocation(mMain, 0);
        AppLauncher.waitForSelectedFile();
        AppLauncher.tap(top().getView().findViewById(R.id.statistics_button));
    }

    @After
    public void stop() {
        // Frees the server's port; each test starts its own server and app in start().
        mServer.stop();
    }

    @Test
    public void theStatisticsOfEachYearAreThoseOfTheDataFile() throws Exception {
        assertTrue(top() instanceof StatisticsFragment);
        View screen = top().getView();
        assertEquals("Halifax Statistics", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("44\u00B040'N", AppLauncher.text(screen, R.id.text_view_lat));
        assertEquals("63\u00B035'W", AppLauncher.text(screen, R.id.text_view_lon));

        String xml = new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8);
        // Statistic elements are matched in document order, and the first three feed the year1 to
        // year3 rows; a file with fewer than three fails on find().
        Matcher statistic = Pattern.compile("<statistic [^>]*/>").matcher(xml);
        // Each row holds one year's nine view ids in the order the loop checks them: year,
        // highest, lowest, spring from, spring to, spring rise, neap from, neap to, neap rise.
        int[][] ids = {
                {R.id.text_view_year1, R.id.text_view_year1_h, R.id.text_view_year1_l, R.id.text_view_year1_spring_from, R.id.text_view_year1_spring_to, R.id.text_view_year1_spring_delta, R.id.text_view_year1_neap_from, R.id.text_view_year1_neap_to, R.id.text_view_year1_neap_delta},
                {R.id.text_view_year2, R.id.text_view_year2_h, R.id.text_view_year2_l, R.id.text_view_year2_spring_from, R.id.text_view_year2_spring_to, R.id.text_view_year2_spring_delta, R.id.text_view_year2_neap_from, R.id.text_view_year2_neap_to, R.id.text_view_year2_neap_delta},
                {R.id.text_view_year3, R.id.text_view_year3_h, R.id.text_view_year3_l, R.id.text_view_year3_spring_from, R.id.text_view_year3_spring_to, R.id.text_view_year3_spring_delta, R.id.text_view_year3_neap_from, R.id.text_view_year3_neap_to, R.id.text_view_year3_neap_delta}};
        for (int[] year : ids) {
            assertTrue(statistic.find());
            String s = statistic.group();
            assertEquals(attribute(s, "y"), AppLauncher.text(screen, year[0]));
            assertEquals(event(xml, s, "h1", "h2"), AppLauncher.text(screen, year[1]));
            assertEquals(event(xml, s, "l1", "l2"), AppLauncher.text(screen, year[2]));
            assertEquals(event(xml, s, "hs11", "hs12"), AppLauncher.text(screen, year[3]));
            assertEquals(event(xml, s, "hs21", "hs22"), AppLauncher.text(screen, year[4]));
            // The rise is the height difference between the two events; for example, from 0.5 to
            // 2.13 gives 1.63 m.
            assertEquals(rise(xml, s, "hs11", "hs12", "hs21", "hs22"), AppLauncher.text(screen, year[5]));
            assertEquals(event(xml, s, "ln11", "ln12"), AppLauncher.text(screen, year[6]));
            assertEquals(event(xml, s, "ln21", "ln22"), AppLauncher.text(screen, year[7]));
            assertEquals(rise(xml, s, "ln11", "ln12", "ln21", "ln22"), AppLauncher.text(screen, year[8]));
        }
    }

    @Test
    public void anEventOpensTheChartAtItsTime() throws Exception {
        View highest = top().getView().findViewById(R.id.text_view_year2_h);
        String xml = new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8);
        Matcher statistic = Pattern.compile("<statistic [^>]*/>").matcher(xml);
        // Two finds land on the second statistic, which matches the year2 row whose highest-tide
        // field is tapped.
        statistic.find();
        statistic.find();
        long eventTime = eventSeconds(xml, statistic.group(), "h1", "h2");

        AppLauncher.tap(highest);

        assertTrue(top() instanceof TideLocationFragment);
        // Rebuilds the date_text format: short weekday, day, short month and year, then the
        // locale's short time pattern. Any change to the screen's format makes parse throw.
        DateTimeFormatter dateText = DateTimeFormatter.ofPattern("E d MMM yyyy "
                + DateTimeFormatterBuilder.getLocalizedDateTimePattern(null, FormatStyle.SHORT, IsoChronology.INSTANCE, Locale.getDefault()));
        // Reading the shown wall-clock time as UTC keeps it comparable with eventSeconds, which
        // also adds raw seconds with no zone applied.
        long shown = LocalDateTime.parse(AppLauncher.text(top().getView(), R.id.date_text), dateText).toEpochSecond(ZoneOffset.UTC);
        // Allows the shown time to differ from the event by up to 300 seconds either way.
        assertTrue(Math.abs(shown - eventTime) <= 5 * 60);
    }

    @Test
    public void theCoordinatesOpenTheMapOnTheStation() {
        AppLauncher.tap(top().getView().findViewById(R.id.text_view_lat));
        // The tap starts a fragment transaction that only runs once the main looper is idled.
        AppLauncher.idle();

        MapFragment map = (MapFragment) top();
        assertEquals("Halifax", map.mLocation.name);
        SupportMapFragment supportMap = (SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.map);
        // A one-element array lets the lambda hand the map back; the callback runs only after the
        // next idle.
        GoogleMap[] googleMap = new GoogleMap[1];
        supportMap.getMapAsync(m -> googleMap[0] = m);
        AppLauncher.idle();
        // These coordinates round to the 44°40'N and 63°35'W shown on the statistics screen:
        // 0.6667 × 60 = 40 minutes and 0.5833 × 60 = 35 minutes.
        assertEquals(44.6667, googleMap[0].getCameraPosition().target.latitude, 0.0001);
        assertEquals(-63.5833, googleMap[0].getCameraPosition().target.longitude, 0.0001);
        assertEquals(12, googleMap[0].getMarkers().size());
        // Of the twelve markers, the chosen station is last, at index 11, with its info window
        // already open.
        Marker chosen = googleMap[0].getMarkers().get(11);
        assertEquals("Halifax", chosen.getTitle());
        assertTrue(chosen.isInfoWindowShown());

        // The toolbar's navigation button leads back to the statistics screen.
        AppLauncher.navigationButton((Toolbar) map.getView().findViewById(R.id.toolbar)).performClick();
        AppLauncher.idle();
        assertTrue(top() instanceof StatisticsFragment);
    }

    @Test
    public void theCopyButtonPutsTheCoordinatesOnTheClipboard() {
        AppLauncher.tap(top().getView().findViewById(R.id.copy_lat_lon_button));

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Both coordinates appear in the same degree-minute text as the two fields, joined by a
        // comma and a space.
        assertEquals("44\u00B040'N, 63\u00B035'W", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Coordinates Copied To The Clipboard", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The fragment on top of the list tab's container; the statistics, chart and map screens all
     * stack there in these tests.
     */
    private androidx.fragment.app.Fragment top() {
        return AppLauncher.topFragment(mMain, R.id.container_list);
    }

    private static File dataFile() {
        // The downloaded station file; 490 is the id of the station opened in start().
        return new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), Globals.DATA_FILES_DIRECTORY_NAME), "490.xml");
    }

    private static String attribute(String element, String name) {
        // The leading space makes the name match as a whole attribute rather than as the tail of a
        // longer name. A missing attribute fails the test instead of returning null.
        Matcher value = Pattern.compile(" " + name + "=\"([^\"]*)\"").matcher(element);
        assertTrue(value.find());
        return value.group(1);
    }

    /** The file's event at the statistic's day and event indexes: [wall-clock seconds, height]. */
    private static String[] eventAt(String xml, String statistic, String day, String event) {
        // The loop calls find index + 1 times, so the matcher rests on the zero-based day index;
        // for example, index 2 takes three finds. The d attribute is later added to the event's t.
        Matcher days = Pattern.compile("<d d=\"(\\d+)\"[^>]*><es>(.*?)</es></d>").matcher(xml);
        for (int i = 0; i <= Integer.parseInt(attribute(statistic, day)); i++) {
            assertTrue(days.find());
        }
        // Events are searched only inside the chosen day's es body, counted the same way; h is
        // kept as written, so 1.5 stays "1.5".
        Matcher events = Pattern.compile("<e t=\"(\\d+)\" hl=\".\" h=\"([0-9.]+)\"/>").matcher(days.group(2));
        for (int i = 0; i <= Integer.parseInt(attribute(statistic, event)); i++) {
            assertTrue(events.find());
        }
        return new String[]{String.valueOf(Long.parseLong(days.group(1)) + Long.parseLong(events.group(1))), events.group(2)};
    }

    private static long eventSeconds(String xml, String statistic, String day, String event) {
        return Long.parseLong(eventAt(xml, statistic, day, event)[0]);
    }

    private static String event(String xml, String statistic, String day, String event) {
        // The expected text is the height as written, then " m : ", then the summed seconds read
        // as a UTC wall-clock time in the short style.
        String[] e = eventAt(xml, statistic, day, event);
        return e[1] + " m : " + LocalDateTime.ofEpochSecond(Long.parseLong(e[0]), 0, ZoneOffset.UTC).format(DATE_TIME);
    }

    private static String rise(String xml, String statistic, String fromDay, String fromEvent, String toDay, String toEvent) {
        float from = Float.parseFloat(eventAt(xml, statistic, fromDay, fromEvent)[1]);
        float to = Float.parseFloat(eventAt(xml, statistic, toDay, toEvent)[1]);
        // Rounds the difference to hundredths and prints two decimals using the default locale's
        // decimal sign. For example, 2.13 − 0.5 → 163 hundredths → "1.63 m".
        return String.format("%.2f", (float) Math.round((to - from) * 100) / 100) + " m";
    }
}
