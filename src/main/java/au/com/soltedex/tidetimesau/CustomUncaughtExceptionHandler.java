/*
 * Wipes the app's stored state when a thread dies from an uncaught exception, then hands the
 * exception to the handler that was the default when this one was built. It clears the default
 * shared preferences and deletes the data files directory, each step in its own try block so one
 * failure does not skip the rest or the final hand-over.
 */
package au.com.soltedex.tidetimesau;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class CustomUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;

    // constructor
    public CustomUncaughtExceptionHandler(Context ctx) {
        // Read before Application installs this handler, so it holds the previous default rather
        // than this object.
        defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        context = ctx;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        // Clear preferences and the data files before handing over to the default handler
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.clear();
            editor.commit();
        }
        catch(Exception ignored) {

        }

        try {
            File dataFilesDirectory = new File(Application.getContext().getFilesDir(), Globals.DATA_FILES_DIRECTORY_NAME);
            deleteRecursive(dataFilesDirectory);
        }
        catch(Exception ignored) {

        }

        try {
            File dataFilesDirectory = new File(Application.getContext().getFilesDir(), Globals.DATA_FILES_DIRECTORY_NAME);
            // A second delete through commons-io removes anything the recursive pass left behind.
            FileUtils.deleteDirectory(dataFilesDirectory);
        }
        catch(Exception ignored) {

        }

        defaultUncaughtExceptionHandler.uncaughtException(thread, exception);
    }

    /**
     * Deletes children before their parent, because File.delete only removes an empty directory.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            for (File child : children) {
                deleteRecursive(child);
            }
        }

        try {
            fileOrDirectory.delete();
        }
        catch(Exception ignored) {

        }
    }
}
