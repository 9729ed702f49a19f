/*
 * Checks the Favourites tab end to end on a running app, against a local tides API server started
 * for each test. A favourite is made by opening a location from the List tab and tapping its
 * toolbar star. The tests then read the Favourites tab's rows, the saved preference and what a
 * second launch restores. The last test keeps different stations open on the two tabs to check
 * that each tab keeps its own screens.
 */
package au.com.soltedex.tidetimesau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.ui.FavouritesFragment;
import au.com.soltedex.tidetimesau.ui.ListOfCountriesFragment;
import au.com.soltedex.tidetimesau.ui.ListOfLocationsFragment;
import au.com.soltedex.tidetimesau.ui.MainActivity;
import au.com.soltedex.tidetimesau.ui.TideLocationFragment;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tidesapi.TidesApiServer;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private TidesApiServer mServer;
    private MainActivity mMain;

    @Before
    public void start() throws Exception {
        mServer = AppLauncher.startTidesApi(TidesApiServer.DEFAULT_CATALOGUE);
        mMain = AppLauncher.start();
    }

    @After
    public void stop() {
        mServer.stop();
    }

    @Test
    public void theStarAddsAndRemovesAndTheListIsSavedAndRestored() throws Exception {
        // Star Yarmouth, then Halifax; the star shows the state.
        AppLauncher.tapRow(mMain, R.id.container_list, 0);
        // Rows 0 and then 1 are Canada and Nova Scotia, whose locations are Halifax, Yarmouth,
        // Lunenburg and Digby in that order.
        AppLauncher.tapRow(mMain, R.id.container_list, 1);
        star(1);
        assertEquals(R.drawable.ic_white_baseline_star_24px, starIcon());
        back();
        star(0);
        back();
        mMain.findViewById(R.id.tab_favourites).performClick();
        AppLauncher.idle();
        // The tab lists favourites in the order they were starred, not in the locations list's
        // order.
        assertEquals(Arrays.asList("Yarmouth", "Halifax"), ListTabTest.titles(AppLauncher.topList(mMain, R.id.container_favourites)));

        // A second tap on Yarmouth's star removes it.
        mMain.findViewById(R.id.tab_list).performClick();
        AppLauncher.idle();
        AppLauncher.tapRow(mMain, R.id.container_list, 0);
        AppLauncher.tapRow(mMain, R.id.container_list, 1);
        star(1);
        assertEquals(R.drawable.ic_white_baseline_star_border_24px, starIcon());
        back();
        // Starring Yarmouth again appends it after Halifax, so the expected restored order becomes
        // Halifax, Yarmouth.
        star(1);
        back();

        // A second launch in the same test, so the list it shows can only come from what the first
        // activity saved.
        MainActivity restarted = AppLauncher.start();
        restarted.findViewById(R.id.tab_favourites).performClick();
        AppLauncher.idle();
        assertEquals(Arrays.asList("Halifax", "Yarmouth"), ListTabTest.titles(AppLauncher.topList(restarted, R.id.container_favourites)));
    }

    @Test
    public void aSwipeRemovesAFavouriteAndATapOpensOne() throws Exception {
        AppLauncher.tapRow(mMain, R.id.container_list, 0);
        AppLauncher.tapRow(mMain, R.id.container_list, 1);
        star(0);
        back();
        star(2);
        back();
        mMain.findViewById(R.id.tab_favourites).performClick();
        AppLauncher.idle();
        RecyclerView favourites = AppLauncher.topList(mMain, R.id.container_favourites);

        swipe(favourites, 0);
        assertEquals(Arrays.asList("Lunenburg"), ListTabTest.titles(favourites));
        // The saved preference is a JSON array of station id strings, and it now holds only
        // Lunenburg's.
        assertEquals("[\"455\"]", androidx.preference.PreferenceManager.getDefaultSharedPreferences(mMain).getString("FAVOURITES", null));

        // The favourite opens inside the Favourites tab's own container, not the List tab's.
        AppLauncher.tapRow(mMain, R.id.container_favourites, 0);
        TideLocationFragment location = (TideLocationFragment) AppLauncher.topFragment(mMain, R.id.container_favourites);
        assertEquals("Lunenburg", ((Toolbar) location.getView().findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void eachTabKeepsItsOwnScreensAndTheStarActsOnItsOwnStation() throws Exception {
        // Tofino is a favourite; Victoria is open on the List tab, Tofino on the Favourites tab.
        AppLauncher.tapRow(mMain, R.id.container_list, 0);
        // Canada and then British Columbia, its first region; rows 2 and 1 of that list are Tofino
        // and Victoria.
        AppLauncher.tapRow(mMain, R.id.container_list, 0);
        star(2);
        back();
        AppLauncher.tapRow(mMain, R.id.container_list, 1);
        // Waiting lets Victoria's download finish here; one that finished later would select
        // Victoria again while Tofino is being opened.
        AppLauncher.waitForSelectedFile();
        mMain.findViewById(R.id.tab_favourites).performClick();
        AppLauncher.idle();
        AppLauncher.tapRow(mMain, R.id.container_favourites, 0);
        assertEquals("Tofino", ((Toolbar) AppLauncher.topFragment(mMain, R.id.container_favourites).getView().findViewById(R.id.toolbar)).getTitle().toString());

        // Back on the List tab, which starts from its first screen: Victoria's star and back arrow act on Victoria.
        mMain.findViewById(R.id.tab_list).performClick();
        AppLauncher.idle();
        assertTrue(AppLauncher.topFragment(mMain, R.id.container_list) instanceof ListOfCountriesFragment);
        // The Favourites container's top is its list screen again, not Tofino's location.
        assertTrue(AppLauncher.topFragment(mMain, R.id.container_favourites) instanceof FavouritesFragment);
        AppLauncher.tapRow(mMain, R.id.container_list, 0);
        AppLauncher.tapRow(mMain, R.id.container_list, 0);
        star(1);
        // toolbar() reads the List tab's container, so this is the screen the star just acted on.
        assertEquals("Victoria", toolbar().getTitle().toString());
        back();
        assertTrue(AppLauncher.topFragment(mMain, R.id.container_list) instanceof ListOfLocationsFragment);
        mMain.findViewById(R.id.tab_favourites).performClick();
        AppLauncher.idle();
        // Victoria is appended after Tofino, which shows the star changed Victoria and not Tofino,
        // the station open on the other tab.
        assertEquals(Arrays.asList("Tofino", "Victoria"), ListTabTest.titles(AppLauncher.topList(mMain, R.id.container_favourites)));
    }

    /**
     * Opens the row of the locations list and, once its file is shown (a download that finishes
     * later selects its own location again), taps the star in the location's toolbar.
     */
    private void star(int position) throws InterruptedException {
        AppLauncher.tapRow(mMain, R.id.container_list, position);
        AppLauncher.waitForSelectedFile();
        // The star is the toolbar's first menu item; performIdentifierAction runs its handler as a
        // tap would.
        toolbar().getMenu().performIdentifierAction(toolbar().getMenu().getItem(0).getItemId(), 0);
        AppLauncher.idle();
    }

    private int starIcon() {
        // Robolectric's shadow gives the drawable resource id that the icon was created from, so
        // the result compares directly with R.drawable ids.
        return shadowOf(toolbar().getMenu().getItem(0).getIcon()).getCreatedFromResId();
    }

    private Toolbar toolbar() {
        // Always the List tab's top screen, so star() and back() act only there.
        return AppLauncher.topFragment(mMain, R.id.container_list).getView().findViewById(R.id.toolbar);
    }

    private void back() {
        AppLauncher.navigationButton(toolbar()).performClick();
        AppLauncher.idle();
    }

    /** Drags the row to the right across the list, as a finger does. */
    private static void swipe(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        long downTime = SystemClock.uptimeMillis();
        // A down at x=10, then ten moves of a tenth of the width each, 10 ms apart, and an up at
        // 10 plus the width. With a 480-pixel list the moves reach 58, 106, ... 490, past the
        // right edge.
        list.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + i * 10, MotionEvent.ACTION_MOVE, 10 + i * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 110, MotionEvent.ACTION_UP, 10 + list.getWidth(), y, 0));
        AppLauncher.idle();
        AppLauncher.idle();
    }
}
