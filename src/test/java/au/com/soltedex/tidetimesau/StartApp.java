package au.com.soltedex.tidetimesau;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tidesapi.TidesApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: starts the tides API replacement server (stubs/tides-api) on a free
 * loopback port and points the app's API root at it, runs the app under Robolectric as Android
 * starts it (SplashActivity, then MainActivity) and prints the texts that the main screen shows,
 * top to bottom.
 * Not part of the test run (see the surefire excludes); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TidesApiServer server = AppLauncher.startTidesApi(TidesApiServer.DEFAULT_CATALOGUE);
        System.out.println("Tides API replacement at " + Globals.API_ROOT_URL);
        // The decor view is the window's root, so texts outside the content area are printed too,
        // such as the toolbar and tabs.
        View screen = AppLauncher.start().getWindow().getDecorView();
        System.out.println("== Main screen ==");
        print(screen);
        server.stop();
    }

    /**
     * Walks the view tree depth first in child order, so texts come out in layout order. A view
     * that is not VISIBLE is skipped together with its whole subtree. Empty texts are left out.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
