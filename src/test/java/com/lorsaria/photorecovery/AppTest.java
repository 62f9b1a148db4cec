package com.lorsaria.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorsaria.photorecovery.datalayers.storage.AppPref;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the app's tests: a fresh app state with the ads consent given, and the user's taps and
 * drags.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;
    protected AppPref prefs;

    @Before
    public void setUpApp() {
        TestEnvironment.reset();
        app = RuntimeEnvironment.getApplication();
        prefs = AppPref.getInstance(app);
        // Answered already, so that no consent question comes between a test's steps.
        prefs.setValue(AppPref.ADS_CONSENT_SET_KEY, true);
    }

    protected static <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    protected static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Taps the view; the idle lets ButterKnife take the next tap.
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Taps the keypad keys of the digits.
     */
    protected static void pressDigits(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            click(activity, activity.getResources().getIdentifier("tv" + digit, "id", activity.getPackageName()));
        }
    }

    /**
     * Drags a finger through the dots of a pattern view, numbered 1 to 9 row by row.
     */
    protected static void drawPattern(View patternView, int... dots) {
        long time = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < dots.length; i++) {
            x = ((dots[i] - 1) % 3 + 0.5f) * patternView.getWidth() / 3;
            y = ((dots[i] - 1) / 3 + 0.5f) * patternView.getHeight() / 3;
            patternView.dispatchTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        patternView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void assertStarted(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Taps the confirm button of the latest app dialog.
     */
    protected static void confirmDialog() {
        click(latestDialog().findViewById(R.id.tvDialogYes));
    }
}
