package au.com.soltedex.tidetimesau;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.data.Location;
import au.com.soltedex.tidetimesau.ui.MainActivity;
import au.com.soltedex.tidetimesau.ui.SplashActivity;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tidesapi.TidesApiServer;

/**
 * Starts the app as Android does (the launcher SplashActivity, then the MainActivity it starts)
 * and works its screens as a user does.
 */
public final class AppLauncher {
    private AppLauncher() {
    }

    public static ActivityController<SplashActivity> startSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs the splash's posted work, so the start of MainActivity is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /** The activity that the last started activity asked for, created and shown. */
    public static ActivityController<MainActivity> startMain() {
        // This takes the recorded intent, so call it once after each startSplash.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    public static MainActivity start() {
        startSplash();
        return startMain().get();
    }

    /** Starts the tides API replacement on a free port and points the app's API root at it. */
    public static TidesApiServer startTidesApi(File catalogue) throws Exception {
        TidesApiServer server = TidesApiServer.start(catalogue);
        // Set before the app starts, so the app's requests go to this server.
        Globals.API_ROOT_URL = server.getRootUrl();
        return server;
    }

    /** From the List tab: Canada, Nova Scotia, then the location at the position. */
    public static void openNovaScotiaLocation(MainActivity main, int position) {
        // Canada is the first country, and Nova Scotia is its second region.
        tapRow(main, R.id.container_list, 0);
        tapRow(main, R.id.container_list, 1);
        tapRow(main, R.id.container_list, position);
    }

    /** Waits until the selected location's data file is downloaded and shown. */
    public static void waitForSelectedFile() throws InterruptedException {
        waitUntil(() -> Application.getModel().mSelectedLocation.fileStatus == Location.FileStatus.RetrievedCurrent);
        idle();
    }

    /** Runs what is due on the main looper, a second on. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Idles the main looper until the condition holds (network answers come on other threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 300 rounds of 20 ms, about 6 s.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked again after the last round.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    public static Fragment topFragment(MainActivity main, int containerId) {
        return main.getSupportFragmentManager().findFragmentById(containerId);
    }

    public static RecyclerView topList(MainActivity main, int containerId) {
        // The top fragment must have a list with this id.
        return topFragment(main, containerId).getView().findViewById(R.id.scroll_view_location);
    }

    private static long sLastTap = 0;

    /**
     * Taps the view as a user does: the app drops a tap that comes within 600 ms (of the real
     * clock) of the one before, so taps are spaced further apart.
     */
    public static void tap(View view) {
        // 650 ms leaves 50 ms over the app's 600 ms window. It uses the real clock, as the app
        // does, not the looper's.
        long wait = sLastTap + 650 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        view.performClick();
        // Time is recorded after the click, so the next wait counts from the tap itself.
        sLastTap = System.currentTimeMillis();
        idle();
    }

    /** Taps a row of the list on top of the tab. */
    public static void tapRow(MainActivity main, int containerId, int position) {
        // Only laid-out rows have a holder, so the row must be on screen.
        tap(topList(main, containerId).findViewHolderForAdapterPosition(position).itemView);
    }

    public static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The first ImageButton child is taken as the navigation arrow.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }
}
