/*
 * Acts as a launch screen that loads the app's data and then hands over to MainActivity. onCreate
 * records the instance for getInstance and locks the orientation to the one the device is in, so
 * the screen does not rotate while loading. Loading happens in onAttachedToWindow through
 * Application.doCreate; a failure is wrapped, recorded in Crashlytics and rethrown. On success it
 * starts MainActivity and finishes itself, and each overridden lifecycle callback adds a
 * Crashlytics log line.
 */
package au.com.soltedex.tidetimesau.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import au.com.soltedex.tidetimesau.Application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SplashActivity extends AppCompatActivity {

    /**
     * Static reference to the latest instance. It is cleared when that instance is destroyed.
     */
    private static SplashActivity mInstance;

    ///////////////////////////////////////////////////////////////////////////
    // The current instance
    ///////////////////////////////////////////////////////////////////////////

    public static SplashActivity getInstance() {
        // Returns null before the first onCreate and after the latest instance is destroyed.
        return mInstance;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Activity Lifecycle Methods
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The current instance
        //
        mInstance = this;

        // Call the super implementation
        //
        super.onCreate(savedInstanceState);

        // Log
        //
        FirebaseCrashlytics.getInstance().log("SplashActivity.onCreate");

        // Lock to landscape if currently in landscape, otherwise to portrait.
        //
        final Configuration config = getResources().getConfiguration();
        // A device held sideways at launch stays landscape; any other value, including an
        // undefined orientation, locks to portrait.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        FirebaseCrashlytics.getInstance().log("SplashActivity.onStart");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        FirebaseCrashlytics.getInstance().log("SplashActivity.onRestoreInstanceState");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        FirebaseCrashlytics.getInstance().log("SplashActivity.onSaveInstanceState");
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        FirebaseCrashlytics.getInstance().log("SplashActivity.onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();

        FirebaseCrashlytics.getInstance().log("SplashActivity.onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();

        FirebaseCrashlytics.getInstance().log("SplashActivity.onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();

        FirebaseCrashlytics.getInstance().log("SplashActivity.onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        FirebaseCrashlytics.getInstance().log("SplashActivity.onDestroy");

        // Checked so that an older instance destroyed after a newer one was created does not clear
        // the newer reference.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        FirebaseCrashlytics.getInstance().log("SplashActivity.onAttachedToWindow");

        // LOAD DATA
        //
        try {
            // Runs synchronously on the UI thread, so MainActivity is started only after loading
            // returns.
            Application.doCreate();
        } catch (Exception ex) {
            // Wrapping turns any checked exception into an unchecked one that can be rethrown
            // here; recording it first puts it into the Crashlytics report before the launch
            // fails.
            final RuntimeException ex2 = new RuntimeException(ex);
            FirebaseCrashlytics.getInstance().recordException(ex2);
            throw ex2;
        }

        // Start main
        //
        Intent intent = new Intent(this, MainActivity.class);
        // Finishing right after starting removes the splash from the back stack, so Back from
        // MainActivity does not return here.
        startActivity(intent);

        // Finish this activity
        //
        finish();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Orientation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Checks the orientation of the screen
        //
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
    }
}
