/*
 * Runs Utils and Utilities against a started app, whose context provides the preferences and
 * files. The review prompt and video ad counters persist between calls, so the order of calls
 * within a test sets the expected pattern. Preferences are checked both for their defaults and for
 * values read back after being set. The zip test writes an encrypted archive, unzips it into the
 * data files directory and hashes a file.
 */
package au.com.soltedex.tidetimesau;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;
import android.util.Base64;

import au.com.soltedex.tidetimesau.ui.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.io.outputstream.ZipOutputStream;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private Context mContext;

    @Before
    public void start() {
        AppLauncher.start();
        mContext = Application.getContext();
    }

    @Test
    public void theReviewPromptComesEveryFifthCallOnceInstalledAWeek() {
        List<Boolean> prompts = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            prompts.add(Utils.shouldPromptForReview());
        }
        // Calls 1, 6 and 11 prompt: the first call, then every fifth call after it.
        assertEquals(List.of(true, false, false, false, false, true, false, false, false, false, true), prompts);
    }

    @Test
    public void theVideoAdComesOnEveryNthRequest() {
        assertFalse(Utils.shouldDisplayVideoAd(3));
        assertFalse(Utils.shouldDisplayVideoAd(3));
        // With 3, the third request is the first to show the ad.
        assertTrue(Utils.shouldDisplayVideoAd(3));
        assertFalse(Utils.shouldDisplayVideoAd(3));
    }

    @Test
    public void theAdProviderIsOneOfTheConfiguredOnesAndGoogleWhenNoneIs() {
        // GOOGLE is used when no configuration XML is set, and again when the provider list is
        // empty.
        assertEquals("GOOGLE", Utils.getAdProvider());
        Utils.setAdProviderConfigurationXml("<root><providers><provider name=\"OTHER\"/></providers></root>");
        assertEquals("OTHER", Utils.getAdProvider());
        Utils.setAdProviderConfigurationXml("<root><providers></providers></root>");
        assertEquals("GOOGLE", Utils.getAdProvider());
    }

    @Test
    public void preferencesKeepWhatIsSetAndTheirDefaults() {
        assertNull(Utils.getLastKnownLocation());
        Location fix = new Location("gps");
        fix.setLatitude(44.6);
        fix.setLongitude(-63.5);
        Utils.setLastKnownLocation(fix);
        Utils.setLastKnownLocation(null);
        // Setting null leaves the stored fix in place, so the earlier longitude is still read
        // back.
        assertEquals(-63.5, Utils.getLastKnownLocation().getLongitude(), 0);

        // Defaults apply when nothing is set: 200 for the chart height and the short time style.
        assertEquals(200, Utils.getTideChartHeight());
        assertEquals("SHORT", Utils.getDateAndTimeFormat().getTimeFormatStyle().name());
        Utils.setIgnoreUpgrade(131, true);
        assertTrue(Utils.getIgnoreUpgrade(131));
        // The ignore flag is stored per number, so setting 131 leaves 132 false.
        assertFalse(Utils.getIgnoreUpgrade(132));
    }

    @Test
    public void unZipOpensAPasswordZipIntoTheDataFilesAndGetHashIsTheBase64Sha256() throws Exception {
        File zip = new File(mContext.getCacheDir(), "x.zip");
        ZipParameters parameters = new ZipParameters();
        parameters.setFileNameInZip("x.xml");
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        // Builds a one-entry zip with standard zip encryption for unZip to open.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip), "ZIP_PASSWORD_PLACEHOLDER".toCharArray())) {
            out.putNextEntry(parameters);
            out.write("<x/>".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }

        Utilities.unZip(mContext, zip);

        // unZip extracts into the data files directory under the entry's own name.
        File unzipped = new File(new File(mContext.getFilesDir(), Globals.DATA_FILES_DIRECTORY_NAME), "x.xml");
        assertEquals("<x/>", new String(Files.readAllBytes(unzipped.toPath()), StandardCharsets.UTF_8));

        Files.write(new File(mContext.getFilesDir(), "h.txt").toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        String hash = Utilities.getHash(mContext, "h.txt");
        // getHash reads the named file from the files directory and returns its SHA-256 in Base64.
        // Base64.DEFAULT adds a trailing newline, and a missing file gives null.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("abc".getBytes(StandardCharsets.UTF_8)), Base64.decode(hash, Base64.DEFAULT));
        assertTrue(hash.endsWith("\n"));
        assertNull(Utilities.getHash(mContext, "missing.txt"));
    }
}
