package au.com.soltedex.tidetimesau;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import au.com.soltedex.tidetimesau.ui.MainActivity;
import au.com.soltedex.tidetimesau.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does: the launcher SplashActivity, then the MainActivity it starts.
 */
public final class AppLauncher {
    private AppLauncher() {
    }

    public static ActivityController<SplashActivity> startSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /** The activity that the last started activity asked for, created and shown. */
    public static ActivityController<MainActivity> startMain() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    public static MainActivity start() {
        startSplash();
        return startMain().get();
    }
}
