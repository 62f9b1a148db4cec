/*
 * Static helpers for screen metrics, navigation intents, notifications, store links, connectivity
 * and storage roots. Most wrap a single platform call. initScreenSize fills the shared screen
 * width. isOnline delegates to the application object, so the context's application must be a
 * BaseApplication.
 */
package com.lorsaria.photorecovery.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.activities.SplashActivity;
import com.lorsaria.photorecovery.application.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    public static void initScreenSize(Context context) {
        // Pixels for the orientation at the moment of the call.
        AppConstants.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public static Intent getSplashIntent(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK allows starting from a context that is not an activity. CLEAR_TOP finishes the
        // activities above an existing splash instance in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    // Posts a notification whose tap starts the given intent.
    public static void showNotification(Context context, String channelId, int id, String title, String description, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O onward. Creating a channel with an id that already
        // exists is harmless, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The notification id doubles as the PendingIntent request code, so each id gets its own
        // intent, and UPDATE_CURRENT refreshes the extras when an id is reused.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(description)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }

    // Opens the app's store page, in the store app when there is one.
    public static void rateApp(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public static boolean isOnline(Context context) {
        return ((BaseApplication) context.getApplicationContext()).isNetworkAvailable();
    }

    // Opens the app's system settings; the return arrives in onActivityResult under requestCode.
    public static void openAppSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Root folders of the phone's storage volumes: the primary external storage, then each other
     * volume that holds app files.
     */
    public static List<String> getStorageVolumePaths(Context context) {
        List<String> paths = new ArrayList<>();
        paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        // getExternalFilesDirs returns one app folder per volume and may hold null for volumes
        // that are not available, hence the null check.
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir != null && dir.getAbsolutePath().contains("/Android/data/")) {
                // Cuts the path just before the app data part:
                // /storage/1A2B-3C4D/Android/data/pkg/files gives /storage/1A2B-3C4D.
                String root = dir.getAbsolutePath().substring(0, dir.getAbsolutePath().indexOf("/Android/data/"));
                // The primary volume usually yields the same root as the first entry, and this
                // check keeps that root from appearing twice.
                if (!paths.contains(root)) {
                    paths.add(root);
                }
            }
        }
        return paths;
    }
}
