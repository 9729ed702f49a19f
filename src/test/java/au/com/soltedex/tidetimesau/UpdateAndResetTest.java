/*
 * Tests the catalogue refresh and the crash reset, each against its own replacement tides server,
 * which stop() shuts down. The refresh test swaps in a server serving an edited catalogue and
 * advances the main looper ten seconds to reach the delayed check. It then polls until the model's
 * version changes before checking the rebuilt list tab. The reset test installs a recording
 * default handler and then calls Application.onCreate again. The app's handler then sits in front
 * of the recorder, so the test can see it wipe the preferences and data files and still pass the
 * exception on.
 */
package au.com.soltedex.tidetimesau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.PreferenceManager;

import au.com.soltedex.tidetimesau.data.Location;
import au.com.soltedex.tidetimesau.data.Model;
import au.com.soltedex.tidetimesau.ui.ListOfLocationsFragment;
import au.com.soltedex.tidetimesau.ui.MainActivity;
import au.com.soltedex.tidetimesau.ui.TideLocationFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tidesapi.TidesApiServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateAndResetTest {
    private TidesApiServer mServer;

    @After
    public void stop() {
        mServer.stop();
    }

    @Test
    public void aNewerCatalogueIsDownloadedTenSecondsAfterStartAndTheTabsShowIt() throws Exception {
        mServer = AppLauncher.startTidesApi(TidesApiServer.DEFAULT_CATALOGUE);
        MainActivity main = AppLauncher.start();
        openHalifax(main);

        // The server now offers a newer catalogue: one more station, and Halifax's file raised.
        String xml = new String(Files.readAllBytes(TidesApiServer.DEFAULT_CATALOGUE.toPath()), StandardCharsets.UTF_8)
                .replace("<configuration file_version=\"2026.12.01\"/>", "<configuration file_version=\"2026.12.02\"/>")
                .replaceFirst("(<location id=\"490\"[^>]*) file_version=\"2026.1\"/>",
                        "$1 file_version=\"2026.2\"/>\n"
                                + "<location id=\"470\" name=\"Sheet Harbour\" latitude=\"44.9167\" longitude=\"-62.5333\" primary=\"F\" windows_timezone_id=\"America/Halifax\" file_version=\"2026.1\"/>\n");
        File newer = File.createTempFile("catalogue", ".xml");
        Files.write(newer.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        mServer.stop();
        // startTidesApi also points the app's API root at the new server's port.
        mServer = AppLauncher.startTidesApi(newer);

        // Advancing the clock ten seconds fires the delayed update check; the new version is then
        // polled with waitUntil.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AppLauncher.waitUntil(() -> "2026.12.02".equals(Application.getModel().mFileVersion));
        AppLauncher.idle();

        // The List tab is built again and reopens Halifax, whose cached file is refreshed.
        TideLocationFragment halifax = (TideLocationFragment) AppLauncher.topFragment(main, R.id.container_list);
        // Halifax only reaches RetrievedCurrent once its refreshed file is in, so the file version
        // is checked after this wait.
        AppLauncher.waitUntil(() -> Application.getModel().mSelectedLocation.fileStatus == Location.FileStatus.RetrievedCurrent);
        assertEquals("2026.2", Application.getModel().mSelectedLocationData.fileVersion);
        main.getOnBackPressedDispatcher().onBackPressed();
        AppLauncher.idle();
        assertTrue(AppLauncher.topFragment(main, R.id.container_list) instanceof ListOfLocationsFragment);
        // Sheet Harbour follows Halifax in the rebuilt list.
        assertEquals(Arrays.asList("Halifax", "Sheet Harbour", "Yarmouth", "Lunenburg", "Digby"),
                ListTabTest.titles(AppLauncher.topList(main, R.id.container_list)));
    }

    @Test
    public void theSameVersionOrNoServerChangesNothing() throws Exception {
        mServer = AppLauncher.startTidesApi(TidesApiServer.DEFAULT_CATALOGUE);
        MainActivity main = AppLauncher.start();
        Model model = Application.getModel();

        // Eleven seconds passes the ten-second check. Twenty rounds of 25 ms sleeps plus idles
        // give any background answer about half a second to arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            AppLauncher.idle();
        }
        // The same model object means no new catalogue was loaded.
        assertSame(model, Application.getModel());

        // With no server listening, the check cannot connect, and the model keeps the bundled
        // version.
        mServer.stop();
        main = AppLauncher.start();
        model = Application.getModel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            AppLauncher.idle();
        }
        assertSame(model, Application.getModel());
        assertEquals("2026.12.01", model.mFileVersion);
    }

    @Test
    public void anUncaughtExceptionWipesThePreferencesAndDataThenRunsTheHandlerBefore() throws Exception {
        mServer = AppLauncher.startTidesApi(TidesApiServer.DEFAULT_CATALOGUE);
        MainActivity main = AppLauncher.start();
        openHalifax(main);
        File dataFiles = new File(RuntimeEnvironment.getApplication().getFilesDir(), Globals.DATA_FILES_DIRECTORY_NAME);
        assertTrue(new File(dataFiles, "490.xml").exists());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getAll().isEmpty());

        // Application.onCreate puts its handler in front of the one in place.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        // Captures whatever the handler in place before onCreate receives.
        Throwable[] handedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn[0] = throwable);
        RuntimeEnvironment.getApplication().onCreate();
        RuntimeException crash = new RuntimeException("crash");
        // Calling the default handler directly runs the app's wrapper without ending the test
        // thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        // Restores the handler so it does not carry into later tests.
        Thread.setDefaultUncaughtExceptionHandler(original);

        assertSame(crash, handedOn[0]);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getAll().isEmpty());
        assertFalse(dataFiles.exists());

        // The next start begins from the bundled catalogue, with nothing cached or selected.
        main = AppLauncher.start();
        assertEquals("2026.12.01", Application.getModel().mFileVersion);
        // Halifax (490) has no cached file after the wipe.
        assertEquals(Location.FileStatus.NotRetrieved, Application.getModel().mLocationsHashMap.get("490").fileStatus);
        assertTrue(AppLauncher.topFragment(main, R.id.container_list) instanceof au.com.soltedex.tidetimesau.ui.ListOfCountriesFragment);
    }

    private static void openHalifax(MainActivity main) throws InterruptedException {
        AppLauncher.openNovaScotiaLocation(main, 0);
        AppLauncher.waitForSelectedFile();
    }
}
