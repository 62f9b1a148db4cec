/*
 * Follows the app's chain of screens one activity at a time. Each screen is built, given four
 * seconds of looper and background time, and printed, and the intent it started becomes the next
 * step. The loop ends at the first screen that starts no activity.
 */
package com.lorsaria.photorecovery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The phone's part of the start command (not part of the test run): starts the stand-in server,
 * launches the manifest's launcher activity, follows each activity it opens, and prints every
 * screen reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        TestEnvironment.startServer();
        TestEnvironment.initFirebase();
        // getLaunchIntentForPackage yields null when no launcher activity matches, and then
        // nothing is launched.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lorsaria.photorecovery");
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(loadClass(intent), intent).setup().get();
            TestEnvironment.idle(Duration.ofSeconds(4));
            System.out.println("== " + activity.getClass().getSimpleName());
            printTexts(activity.getWindow().getDecorView());
            // The latest dialog may belong to an earlier screen, so it is printed only while it is
            // showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("   dialog:");
                printTexts(dialog.getWindow().getDecorView());
            }
            // getNextStartedActivity consumes the queued intent; null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(Intent intent) {
        try {
            // The intent must name its component explicitly; the class is loaded by that name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void printTexts(View view) {
        // A view that is not visible hides its whole subtree, so nothing below it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and texts print depth first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
