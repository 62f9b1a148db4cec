/*
 * Shows the app's generic notification when a broadcast arrives, or defers it until the network is
 * back. When online, it builds the notification from the app name, the notification description
 * string and the splash intent, and unregisters any ConnectionReceiver this instance left waiting.
 * When offline, it registers a ConnectionReceiver for connectivity and Wi-Fi state changes, which
 * shows the same notification later and then removes itself.
 */
package com.lorsaria.photorecovery.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.application.BaseApplication;
import com.lorsaria.photorecovery.utils.AppUtils;

/**
 * Receiver that shows the notification, or waits for connectivity before doing so.
 */
public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Non-null only while this instance has a ConnectionReceiver registered; the null check stops
     * repeated offline broadcasts from registering a second one.
     */
    public ConnectionReceiver connectionReceiver;
    /**
     * Channel id.
     */
    String channelId = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        BaseApplication baseApplication = (BaseApplication) context.getApplicationContext();
        // Show the notification when online, otherwise wait for a connectivity change.
        if (baseApplication.isNetworkAvailable()) {
            channelId = context.getPackageName().concat("ANDROID");
            Intent mainIntent = AppUtils.getSplashIntent(context);
            String title = context.getResources().getString(R.string.app_name);
            String description = context.getResources().getString(R.string.notification_description);
            AppUtils.showNotification(context, channelId, ((BaseApplication) context.getApplicationContext()).generateUniqueId(), title, description, mainIntent);
            // Clearing the field after unregistering lets a later offline broadcast register a
            // fresh receiver.
            if (connectionReceiver != null) {
                context.unregisterReceiver(connectionReceiver);
                connectionReceiver = null;
            }
        } else {
            if (connectionReceiver == null) {
                connectionReceiver = new ConnectionReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                // Registered on the application context, which ConnectionReceiver also uses when
                // it unregisters itself.
                context.getApplicationContext().registerReceiver(connectionReceiver, intentFilter);
            }
        }

    }
}
