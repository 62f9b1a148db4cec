/*
 * Robolectric tests of the app's first screens. They cover the splash opened by the launcher
 * intent, its timed hand-off to the start screen, leaving the splash before that delay, and how
 * the installer name sets the stored Play Store flag and the start screen's in-app button.
 */
package com.lorsaria.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lorsaria.photorecovery.activities.SplashActivity;
import com.lorsaria.photorecovery.activities.StartActivity;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;
import com.skyfishjy.library.RippleBackground;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class LaunchTest extends AppTest {

    @Test
    public void launcherShowsNameAndVersionThenOpensStartScreen() {
        // The package manager's launch intent is used so the test opens the splash the way the
        // launcher does.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = launch(SplashActivity.class, launcher);

        assertEquals("Photo Recovery", text(splash, R.id.tvSplashName));
        assertEquals("Version 1.0", text(splash, R.id.tvAppVersion));
        assertTrue(((RippleBackground) splash.findViewById(R.id.ripBgSplash)).isRippleAnimationRunning());
        // The fresh app state has no lock saved, so the lock overlay stays hidden.
        assertEquals(View.GONE, splash.findViewById(R.id.rlLockView).getVisibility());
        // The default passed is true, so a false result has to come from a stored value, not from
        // the default.
        assertFalse(prefs.getValue(AppPref.IS_FROM_PLAY_STORE, true));

        // Moving the clock three seconds passes the splash delay and triggers the hand-off.
        TestEnvironment.idle(Duration.ofSeconds(3));
        Intent next = nextStarted(splash);
        assertStarted(StartActivity.class, next);
        assertTrue(splash.isFinishing());

        StartActivity start = launch(StartActivity.class, next);
        assertEquals("Restore Now", text(start, R.id.tvRestoreNow));
        assertEquals("Restored photos", text(start, R.id.tvRestorePhoto));
        assertEquals("Privacy policy", text(start, R.id.textView));
        // When the app is not installed from the store, the in-app button is hidden.
        assertEquals(View.GONE, start.findViewById(R.id.ivInApp).getVisibility());
    }

    @Test
    public void leavingTheSplashOpensNothingLater() {
        // Not made visible: the ripple animation would move the clock past the splash delay.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        // Backing out before the delay is expected to cancel the pending hand-off.
        splash.onBackPressed();
        TestEnvironment.idle(Duration.ofSeconds(3));
        assertNull(nextStarted(splash));
    }

    @Test
    public void installFromPlayStoreShowsInAppButton() {
        // Sets the installer to the Play Store's package name before the splash reads it.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");

        launch(SplashActivity.class);

        // The default here is false, so true can only come from the value the splash stored.
        assertTrue(prefs.getValue(AppPref.IS_FROM_PLAY_STORE, false));
        assertEquals(View.VISIBLE, launch(StartActivity.class).findViewById(R.id.ivInApp).getVisibility());
    }
}
