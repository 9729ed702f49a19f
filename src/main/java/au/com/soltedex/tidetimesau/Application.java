/*
 * Holds process-wide state for the app: the Application singleton, the Volley request queue,
 * package name and version details, and the tide Model. onCreate stores the instance, installs the
 * crash handler and builds the queue. The model is built lazily: the first getModel call that
 * finds the done flag unset runs doCreate, which copies the bundled tide file when
 * Globals.IS_UNIVERSAL and it is absent, sets unit multipliers from the user's settings,
 * constructs the Model and loads saved favourites. checkForModelUpdate compares a remote version
 * string with the model's file version and, on a mismatch, downloads and unzips a new archive
 * before calling the presenter back.
 */
package au.com.soltedex.tidetimesau;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.preference.PreferenceManager;

import au.com.soltedex.tidetimesau.data.Event;
import au.com.soltedex.tidetimesau.data.Location;
import au.com.soltedex.tidetimesau.data.Model;
import au.com.soltedex.tidetimesau.ui.DistanceUnits;
import au.com.soltedex.tidetimesau.ui.IMainPresenter;
import au.com.soltedex.tidetimesau.ui.TideHeightUnits;
import au.com.soltedex.tidetimesau.ui.Utils;
import au.com.soltedex.tidetimesau.volley.BinaryRequest;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.MapsInitializer;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.jakewharton.threetenabp.AndroidThreeTen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class Application extends android.app.Application {

    /**
     * Null until doCreate runs createModel; saveFavourites reads it directly, so that method needs
     * the model to exist already.
     */
    private static Model mModel;
    public static String mApplicationName = "";
    public static String mApplicationLabel = "";
    public static String mVersionName = "";
    /**
     * Stays -1 until doCreate reads the package info; the long version code is cast to int there.
     */
    public static int mVersionCode = -1;
    /**
     * Both getInstance and getContext return this field, so any call made before onCreate stores
     * it gets null.
     */
    private static Application mInstance;
    private static com.android.volley.RequestQueue mVolleyRequestQueue;
    /**
     * Set only as the last step of doCreate, so a doCreate that throws leaves it false and the
     * next getModel call retries the whole setup.
     */
    private static boolean mDoCreateHasBeenCalled;

    public static Application getInstance() {
        return mInstance;
    }

    public static RequestQueue getVolleyRequestQueue() {
        return mVolleyRequestQueue;
    }

    public static Context getContext() {
        return mInstance;
    }

    public static Model getModel() {
        if (!mDoCreateHasBeenCalled) {
            FirebaseCrashlytics.getInstance().log("Application.getModel: mDoCreateHasBeenCalled was false");
            try {
                Application.doCreate();
            }
            catch(Exception ex) {
                // Checked exceptions from doCreate are wrapped so callers need no throws clause;
                // the wrapper is recorded to Crashlytics and rethrown.
                RuntimeException ex2 = new RuntimeException(ex);
                FirebaseCrashlytics.getInstance().recordException(ex2);
                throw ex2;
            }
        }

        return mModel;
    }

    /**
     * Writes the favourites as a JSON array of ids under the key loadModel reads; two favourites
     * with ids "a" and "b" become ["a","b"]. commit writes synchronously, so the value is stored
     * when the method returns.
     */
    public static void saveFavourites()
    {
        //Store favourites as their location ids
        ArrayList<String>favouriteIds = new ArrayList<>();
        for(Location l : mModel.mFavourites) {
            favouriteIds.add(l.id);
        }

        Gson gson = new Gson();
        String serialized = gson.toJson(favouriteIds);

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
        editor.putString(
                "FAVOURITES",
                serialized
        );

        editor.commit();
    }

    @Override
    public void onCreate() {

        FirebaseCrashlytics.getInstance().log("Application.onCreate");

        try {
            SharedPreferences googleBug154855417Preferences = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE);
            // The "fixed" flag is written only after the three deletes, so the cleanup runs once;
            // if anything throws first, it is recorded and startup goes on, and the cleanup is
            // tried again on the next start.
            if (!googleBug154855417Preferences.contains("fixed")) {
                //Delete the cached Google Maps files once
                File f1 = new File(getFilesDir(), "ZoomTables.data");
                File f2 = new File(getFilesDir(), "SavedClientParameters.data.cs");
                File f3 = new File(getFilesDir(), "DATA_ServerControlledParametersManager.data.v1." + getBaseContext().getPackageName());

                f1.delete();
                f2.delete();
                f3.delete();
                googleBug154855417Preferences.edit().putBoolean("fixed", true).apply();
            }
        }
        catch(Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        // Must come before the crash handler is built, because its constructor argument comes from
        // getContext, which returns this field.
        mInstance = this;
        super.onCreate();

        // Setup handler for uncaught exceptions.
        Thread.setDefaultUncaughtExceptionHandler(new CustomUncaughtExceptionHandler(getContext()));
        MapsInitializer.initialize(this);
        // Shared by both update requests through getVolleyRequestQueue.
        mVolleyRequestQueue = Volley.newRequestQueue(Application.this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        FirebaseCrashlytics.getInstance().log("Application.onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        FirebaseCrashlytics.getInstance().log("Application.onTrimMemory");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        FirebaseCrashlytics.getInstance().log("Application.onTerminate");
    }


    /**
     * Does the setup that getModel triggers, in a fixed order: ThreeTen time zone data first, then
     * package details, then the bundled data copy, then units are set before the model is
     * constructed and loaded. getPackageInfo can throw NameNotFoundException, one reason the
     * method declares Exception.
     */
    public static void doCreate() throws Exception {

        FirebaseCrashlytics.getInstance().log("Application.doCreate");

        Application instance = Application.getInstance();

        AndroidThreeTen.init(instance);

        PackageInfo packageInfo = instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
        mApplicationName = packageInfo.applicationInfo.name;
        mApplicationLabel = (String) instance.getPackageManager().getApplicationLabel(packageInfo.applicationInfo);
        mVersionName = packageInfo.versionName;
        mVersionCode = (int) PackageInfoCompat.getLongVersionCode(packageInfo);

        if(Globals.IS_UNIVERSAL) {
            //Copy the bundled tide data file to the data directory
            File dataFilesDir = new File(getContext().getFilesDir(), Globals.DATA_FILES_DIRECTORY_NAME);
            if(!dataFilesDir.exists()) {
                dataFilesDir.mkdir();
            }
            File aaFile = new File(dataFilesDir, "aa_tides_ca.xml");
            // Copied only when the file is absent, so an existing file in the data directory is
            // kept across starts.
            if(!aaFile.exists()) {
                try (InputStream rawInputStream = getContext().getResources().openRawResource(R.raw.aa_tides_ca);
                     FileOutputStream fileOutputStream = new FileOutputStream(aaFile)) {
                    // Both branches copy the whole raw stream into the file; the SDK level only
                    // picks the library, commons-io above Android Q and Guava on Q and below.
                    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        org.apache.commons.io.IOUtils.copy(rawInputStream, fileOutputStream);
                    }
                    else {
                        com.google.common.io.ByteStreams.copy(rawInputStream, fileOutputStream);
                    }

                    fileOutputStream.flush();
                }
            }
        }

        Application.createModel();
        Application.loadModel();

        mDoCreateHasBeenCalled = true;
    }

    private static void createModel() throws Exception {

        // The units go into static fields of Model, Event and Location shared by all instances; a
        // value matching no branch fails with AssertionError instead of leaving them unset.
        TideHeightUnits tideHeightUnits = Utils.getTideHeightUnits();
        if(tideHeightUnits == TideHeightUnits.Feet) {
            Model.HEIGHT_MULTIPLIER = Globals.HEIGHT_MULTIPLIER_FEET;
            Event.HEIGHT_UNIT = " ft";
        }
        else if(tideHeightUnits == TideHeightUnits.Metres) {
            Model.HEIGHT_MULTIPLIER = Globals.HEIGHT_MULTIPLIER_METRES;
            Event.HEIGHT_UNIT = " m";
        }
        else {
            throw new AssertionError();
        }

        DistanceUnits distanceUnits = Utils.getDistanceUnits();
        if(distanceUnits == DistanceUnits.Kilometres) {
            Model.DISTANCE_MULTIPLIER = Globals.DISTANCE_MULTIPLIER_KILOMETRES;
            Location.DISTANCE_UNIT = " km, ";
        }
        else if(distanceUnits == DistanceUnits.Miles) {
            Model.DISTANCE_MULTIPLIER = Globals.DISTANCE_MULTIPLIER_MILES;
            Location.DISTANCE_UNIT = " mi, ";
        }
        else if(distanceUnits == DistanceUnits.NauticalMiles) {
            Model.DISTANCE_MULTIPLIER = Globals.DISTANCE_MULTIPLIER_NAUTICAL_MILES;
            Location.DISTANCE_UNIT = " nmi, ";
        }
        else {
            throw new AssertionError();
        }

        // Built only after the static units above are set, so they are in place when the model is
        // constructed and loaded.
        mModel = new Model();
    }

    private static void loadModel() throws IOException, ParserConfigurationException, SAXException {

        Gson gson = new Gson();
        ArrayList<String>defaultFavouriteIds = new ArrayList<>();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // With nothing saved, the default is the JSON text of an empty list, "[]", so a fresh
        // install loads with no favourites.
        String serialized = sharedPreferences.getString("FAVOURITES", gson.toJson(defaultFavouriteIds));
        // Passing the raw ArrayList class gives an untyped list; its elements are strings because
        // saveFavourites writes string ids.
        ArrayList<String>favouriteIds = gson.fromJson(serialized, ArrayList.class);

        long start = System.nanoTime();
        mModel.load(favouriteIds);
        long end = System.nanoTime();

        // Elapsed nanoseconds are divided by 1,000,000 with integer division, so 2,700,000 ns logs
        // as 2 mS.
        Log.e("Measure","Loading the model data took : " + ((end - start) / 1000000) + "mS\n");
    }

    /**
     * getModel may run doCreate first; the model's current file version is then checked against
     * the server's.
     */
    public static void checkForModelUpdate(IMainPresenter presenter) {
        String fileVersion = Application.getModel().mFileVersion;
        Application.checkForModelUpdate(presenter, fileVersion);
    }

    private static void checkForModelUpdate(
            final IMainPresenter presenter,
            final String fileVersion) {

        Random rng = new Random();
        // nextInt(999999) yields 0 to 999998 and %06d pads it to six digits, so 42 becomes
        // "000042"; each request gets a random query string.
        int randomNumber = rng.nextInt(999999);
        try {
            String url = Globals.API_ROOT_URL + "aa_tides_ca_xml_version.txt?" + String.format("%06d",randomNumber);

            Response.Listener<String> stringResponseListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    // Any difference, not only a newer version, starts a download; the comparison
                    // is exact, so extra whitespace in the response also counts as a change.
                    if(!fileVersion.equals(response)) {
                        Application.retrieveModelUpdate(presenter, response);
                    }

                }
            };

            Response.ErrorListener errorResponseListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if(error.networkResponse != null) {
                        @SuppressWarnings("unused")
                        String errorMessage = "" + error.networkResponse.statusCode + ": ";
                    }

                    @SuppressWarnings("unused")
                    String errorMessage2 = error.getLocalizedMessage();
                }
            };

            // Request a string response from the provided URL.
            StringRequest stringRequest = new StringRequest(
                    Request.Method.GET,
                    url,
                    stringResponseListener,
                    errorResponseListener) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // An empty map, so no extra headers are added to the request.
                    Map<String, String>  params = new HashMap<>();

                    return params;
                }
            };

            // Timeout of 30 s, one retry, backoff multiplier 1, so the second attempt waits 60 s.
            stringRequest.setRetryPolicy(
                    new com.android.volley.DefaultRetryPolicy(
                            30 * 1000,
                            1,
                            1));

            // Add the request to the RequestQueue.
            Application.getVolleyRequestQueue().add(stringRequest);
        }
        catch(Exception ex) {
            @SuppressWarnings("unused")
            String errorMessage = ex.getLocalizedMessage();
        }
    }

    /**
     * Reached only from the version check; updateVersion is the server's version text that
     * differed from the local one.
     */
    private static void retrieveModelUpdate(
            final IMainPresenter presenter,
            final String updateVersion) {

        Random rng = new Random();
        int randomNumber = rng.nextInt(999999);
        try {
            String url = Globals.API_ROOT_URL + "aa_tides_ca_xml.zip?" + String.format("%06d",randomNumber);

            Response.Listener<byte[]> byteResponseListener = new Response.Listener<byte[]>() {
                @Override
                public void onResponse(byte[] responseBytes) {

                    // The archive lands in the same data directory that doCreate fills and the
                    // crash handler deletes.
                    File dataFilesDirectory = new File(Application.getContext().getFilesDir(), Globals.DATA_FILES_DIRECTORY_NAME);
                    File zipFile = new File(dataFilesDirectory, "aa_tides_ca_xml.zip");

                    try {
                        try (FileOutputStream outputStream = new FileOutputStream(zipFile)) {
                            outputStream.write(responseBytes);
                            outputStream.flush();
                        }

                        // The archive is unzipped from disk and then deleted; if writing or
                        // unzipping throws, the catch below skips onModelUpdated, so the presenter
                        // is told only after a complete update.
                        Utilities.unZip(Application.getContext(), zipFile);

                        zipFile.delete();

                        presenter.onModelUpdated();
                    }
                    catch(Exception ignored) {

                    }
                }
            };

            Response.ErrorListener errorResponseListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if(error.networkResponse != null) {
                        @SuppressWarnings("unused")
                        String errorMessage = "" + error.networkResponse.statusCode + ": ";
                    }

                    @SuppressWarnings("unused")
                    String errorMessage2 = error.getLocalizedMessage();
                }
            };

            // Request a binary response from the provided URL.
            BinaryRequest binaryRequest = new BinaryRequest(
                    Request.Method.GET,
                    url,
                    byteResponseListener,
                    errorResponseListener) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();

                    return params;
                }
            };

            // Same policy as the version check: 30 s timeout and one retry.
            binaryRequest.setRetryPolicy(
                    new com.android.volley.DefaultRetryPolicy(
                            30 * 1000,
                            1,
                            1));

            Application.getVolleyRequestQueue().add(binaryRequest);
        }
        catch(Exception ex) {
            @SuppressWarnings("unused")
            String errorMessage = ex.getLocalizedMessage();
        }
    }
}
