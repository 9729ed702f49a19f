/*
 * Checks the launch path. The splash activity finishes itself and queues an intent for
 * MainActivity. The main activity that AppLauncher then builds lists the catalogue's two
 * countries, in order. rowTitle reads a row's title from the view holder the RecyclerView has laid
 * out for that position. It therefore needs the row to be on screen: a row that has not been laid
 * out gives a null holder and a NullPointerException.
 */
package au.com.soltedex.tidetimesau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.ui.MainActivity;
import au.com.soltedex.tidetimesau.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashStartsMainActivityWhichListsTheCatalogueCountries() {
        ActivityController<SplashActivity> splash = AppLauncher.startSplash();
        assertTrue(splash.get().isFinishing());
        // peekNextStartedActivity reads the intent Robolectric recorded without starting anything,
        // so the next step starts MainActivity itself.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = AppLauncher.startMain().get();

        RecyclerView countries = AppLauncher.topList(main, R.id.container_list);
        assertEquals(2, countries.getAdapter().getItemCount());
        assertEquals("Canada", rowTitle(countries, 0));
        assertEquals("Saint Pierre and Miquelon", rowTitle(countries, 1));
    }

    static String rowTitle(RecyclerView list, int position) {
        TextView title = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_title2);
        return title.getText().toString();
    }
}
