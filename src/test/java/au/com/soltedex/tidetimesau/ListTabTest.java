/*
 * Walks the List tab's screens on a freshly started app. Countries lead to regions and then to
 * locations, or straight to locations when a country has one region, and the toolbar arrow and
 * system back lead back up. The last test narrows the Nova Scotia locations with the toolbar
 * search. Rows are read by title through titles(), which FavouritesTest also uses.
 */
package au.com.soltedex.tidetimesau;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.ui.ListOfLocationsFragment;
import au.com.soltedex.tidetimesau.ui.ListOfRegionsFragment;
import au.com.soltedex.tidetimesau.ui.MainActivity;

import com.makeramen.roundedimageview.RoundedDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListTabTest {

    private MainActivity mMain;

    @Before
    public void start() {
        mMain = AppLauncher.start();
    }

    @Test
    public void browsesCountryRegionsAndLocationsAndBackAgain() {
        tap(topList(), 0);
        assertEquals(ListOfRegionsFragment.class, topFragment().getClass());
        assertEquals("Canada", toolbar().getTitle().toString());
        assertEquals(Arrays.asList("British Columbia", "Nova Scotia", "Newfoundland"), titles(topList()));

        tap(topList(), 1);
        assertEquals(ListOfLocationsFragment.class, topFragment().getClass());
        assertEquals("Nova Scotia", toolbar().getTitle().toString());
        RecyclerView locations = topList();
        assertEquals(Arrays.asList("Halifax", "Yarmouth", "Lunenburg", "Digby"), titles(locations));
        // Rows 0 and 2 are expected to show different pin colours, read by glyphOf.
        assertEquals(Color.rgb(52, 168, 83), glyphOf(locations, 0));
        assertEquals(Color.rgb(219, 68, 55), glyphOf(locations, 2));

        // The toolbar's back arrow returns to the regions, the system back to the countries.
        AppLauncher.navigationButton(toolbar()).performClick();
        AppLauncher.idle();
        assertEquals(ListOfRegionsFragment.class, topFragment().getClass());
        // System back from the regions goes one more step, to the countries list.
        mMain.getOnBackPressedDispatcher().onBackPressed();
        AppLauncher.idle();
        assertEquals(Arrays.asList("Canada", "Saint Pierre and Miquelon"), titles(topList()));
    }

    @Test
    public void countryWithOneRegionOpensItsLocations() {
        // Saint Pierre and Miquelon is row 1 and has a single region, so its locations open
        // directly under the country's name.
        tap(topList(), 1);
        assertEquals(ListOfLocationsFragment.class, topFragment().getClass());
        assertEquals("Saint Pierre and Miquelon", toolbar().getTitle().toString());
        assertEquals(Arrays.asList("Saint-Pierre", "Miquelon"), titles(topList()));
    }

    @Test
    public void searchNarrowsTheLocationsByNameAndAnEmptySearchBringsThemBack() throws Exception {
        tap(topList(), 0);
        tap(topList(), 1);
        SearchView search = (SearchView) toolbar().getMenu().findItem(R.id.menu_action_search).getActionView();

        // An upper-case query still matches, so the filter ignores case, and only Lunenburg
        // contains it. Because the query is not submitted, the filter runs on the text change
        // alone.
        search.setQuery("LUN", false);
        waitForRows(1);
        assertEquals(Arrays.asList("Lunenburg"), titles(topList()));

        // An empty query brings back all four rows in their first order.
        search.setQuery("", false);
        waitForRows(4);
        assertEquals(Arrays.asList("Halifax", "Yarmouth", "Lunenburg", "Digby"), titles(topList()));
    }

    private Fragment topFragment() {
        return AppLauncher.topFragment(mMain, R.id.container_list);
    }

    private RecyclerView topList() {
        return AppLauncher.topList(mMain, R.id.container_list);
    }

    private Toolbar toolbar() {
        return topFragment().getView().findViewById(R.id.toolbar);
    }

    private void tap(RecyclerView list, int position) {
        // Goes through AppLauncher.tap so that the app's tap de-bouncing does not drop it.
        AppLauncher.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The search filters on the Filter's own thread and publishes on the main looper. */
    private void waitForRows(int count) throws InterruptedException {
        AppLauncher.waitUntil(() -> topList().getAdapter().getItemCount() == count);
        // Idles once more so the views for the new rows are bound before they are read.
        AppLauncher.idle();
    }

    /**
     * Package-private so FavouritesTest can reuse it; it reads the title of every adapter row in
     * order.
     */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row that is not laid out has no view holder, so the list is scrolled to it and the
            // looper is run before the row is read.
            if (list.findViewHolderForAdapterPosition(i) == null) {
                list.scrollToPosition(i);
                AppLauncher.idle();
            }
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_title2);
            titles.add(title.getText().toString());
        }
        return titles;
    }

    /** The pin's colour, from the centre of its head. */
    private static int glyphOf(RecyclerView list, int position) {
        ImageView glyph = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.glyph);
        // Reads the drawable's source bitmap, so the glyph must hold a RoundedDrawable, and
        // samples one fixed point rather than the whole image.
        return ((RoundedDrawable) glyph.getDrawable()).getSourceBitmap().getPixel(24, 18);
    }
}
