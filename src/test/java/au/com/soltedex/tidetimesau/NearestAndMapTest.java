/*
 * Robolectric tests of the Nearest and Map tabs against a local tides API server that starts
 * before each test and stops after it. With location permission granted and GPS enabled, simulated
 * fixes fill the nearest list. Its rows are checked for station name and for distance and bearing
 * computed with Location.distanceBetween, and without permission the list stays empty. The map
 * test gets the map through getMapAsync, checks each marker's title and hue against its station,
 * and clicks an info row to open that station. fix builds GPS fixes stamped with the current
 * wall-clock and elapsed times.
 */
package au.com.soltedex.tidetimesau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.data.Location;
import au.com.soltedex.tidetimesau.ui.MainActivity;
import au.com.soltedex.tidetimesau.ui.TideLocationFragment;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tidesapi.TidesApiServer;

@RunWith(RobolectricTestRunner.class)
public class NearestAndMapTest {
    private TidesApiServer mServer;

    @Before
    public void start() throws Exception {
        mServer = AppLauncher.startTidesApi(TidesApiServer.DEFAULT_CATALOGUE);
    }

    @After
    public void stop() {
        mServer.stop();
    }

    @Test
    public void fixesSortTheStationsByDistanceWithDistanceAndBearing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = AppLauncher.start();
        main.findViewById(R.id.tab_nearest).performClick();

        shadowOf(locationManager).simulateLocation(fix(44.70, -63.60));
        AppLauncher.idle();
        RecyclerView nearest = AppLauncher.topList(main, R.id.container_nearest);
        // Twelve rows, one per station in the default catalogue; the map test expects the same
        // number of markers.
        assertEquals(12, nearest.getAdapter().getItemCount());
        assertRow(nearest, 0, "Halifax", 44.70, -63.60);
        assertRow(nearest, 1, "Lunenburg", 44.70, -63.60);

        // Updates are asked for at most once a minute.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(2));
        shadowOf(locationManager).simulateLocation(fix(49.20, -123.20));
        AppLauncher.idle();
        // The same RecyclerView is read again, so the second fix must re-sort the existing list in
        // place.
        assertRow(nearest, 0, "Vancouver", 49.20, -123.20);
        assertRow(nearest, 1, "Victoria", 49.20, -123.20);

        // Tapping the top row opens that station's detail fragment in the Nearest container.
        AppLauncher.tapRow(main, R.id.container_nearest, 0);
        assertTrue(AppLauncher.topFragment(main, R.id.container_nearest) instanceof TideLocationFragment);
    }

    @Test
    public void withoutPermissionTheNearestListStaysEmpty() {
        MainActivity main = AppLauncher.start();
        main.findViewById(R.id.tab_nearest).performClick();
        AppLauncher.idle();
        // No permission is granted in this test, so the list has no items.
        assertEquals(0, AppLauncher.topList(main, R.id.container_nearest).getAdapter().getItemCount());
    }

    @Test
    public void theMapShowsEveryStationAndAnInfoWindowOpensIt() {
        MainActivity main = AppLauncher.start();
        main.findViewById(R.id.tab_map).performClick();
        AppLauncher.idle();
        SupportMapFragment map = (SupportMapFragment) AppLauncher.topFragment(main, R.id.container_map)
                .getChildFragmentManager().findFragmentById(R.id.map);
        List<Marker> markers = mapOf(map).getMarkers();
        assertEquals(12, markers.size());
        for (Marker marker : markers) {
            Location station = (Location) marker.getTag();
            assertEquals(station.name, marker.getTitle());
            // The hue is index 0 of colorToHSV's result, between 0 and 360, and each marker must
            // match its station's colour to within 0.01.
            assertEquals(hue(station.primary ? R.color.colorPrimaryLocation : R.color.colorSecondaryLocation), marker.getIcon().getHue(), 0.01);
        }

        // The code treats every child of the first child of the map fragment's view as a TextView
        // holding a station name.
        ViewGroup rows = (ViewGroup) ((ViewGroup) map.getView()).getChildAt(0);
        TextView yarmouth = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals("Yarmouth")) {
                yarmouth = (TextView) rows.getChildAt(i);
            }
        }
        yarmouth.performClick();
        AppLauncher.idle();
        TideLocationFragment location = (TideLocationFragment) AppLauncher.topFragment(main, R.id.container_map);
        assertEquals("Yarmouth", ((Toolbar) location.getView().findViewById(R.id.toolbar)).getTitle().toString());
    }

    private static com.google.android.gms.maps.GoogleMap mapOf(SupportMapFragment map) {
        com.google.android.gms.maps.GoogleMap[] found = new com.google.android.gms.maps.GoogleMap[1];
        // The one-element array lets the lambda hand the map back, and idling runs the callback
        // before the return.
        map.getMapAsync(googleMap -> found[0] = googleMap);
        AppLauncher.idle();
        return found[0];
    }

    private static float hue(int colorId) {
        float[] hsv = new float[3];
        Color.colorToHSV(ContextCompat.getColor(RuntimeEnvironment.getApplication(), colorId), hsv);
        return hsv[0];
    }

    private static android.location.Location fix(double latitude, double longitude) {
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Both the wall-clock time and the elapsed time are set so that the fix counts as current.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    /** The row's name, and its distance (km) and bearing from the station to the fix. */
    private static void assertRow(RecyclerView list, int position, String name, double latitude, double longitude) {
        Location station = Application.getModel().mLocationsHashMap.values().stream()
                .filter(l -> l.name.equals(name)).findFirst().get();
        float[] results = new float[2];
        android.location.Location.distanceBetween(station.latitude, station.longitude, latitude, longitude, results);
        // A distance of 12345 m reads "12.345 km", and a bearing of -90 plus 180 reads "90.000°".
        String expected = String.format(Locale.US, "%.3f km, %.3f\u00B0", results[0] / 1000.0, results[1] + 180f);
        android.view.View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(name, ((TextView) row.findViewById(R.id.item_title)).getText().toString());
        assertEquals(expected, ((TextView) row.findViewById(R.id.item_sub_title)).getText().toString());
    }
}
