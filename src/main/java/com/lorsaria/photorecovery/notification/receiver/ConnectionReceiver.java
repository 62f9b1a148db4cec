/*
 * Shows the app's generic notification once connectivity returns, then unregisters itself, so each
 * registration gives at most one notification. NotificationReceiver registers it on the
 * application context when it finds the network down. Broadcasts that arrive while the device is
 * still offline do nothing and leave it registered.
 */
package com.lorsaria.photorecovery.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.application.BaseApplication;
import com.lorsaria.photorecovery.utils.AppUtils;

/**
 * Receiver called on change of connectivity state.
 */
public class ConnectionReceiver extends BroadcastReceiver {

    Context context;

    /**
     * Channel id.
     */
    String channelId = null;


    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        BaseApplication baseApplication = (BaseApplication) context.getApplicationContext();
        // Once the network is available, show the notification and stop listening.
        if (baseApplication.isNetworkAvailable()) {
            channelId = context.getPackageName().concat("ANDROID");
            Intent mainIntent = AppUtils.getSplashIntent(context);
            String title = context.getResources().getString(R.string.app_name);
            String description = context.getResources().getString(R.string.notification_description);
            AppUtils.showNotification(context, channelId, ((BaseApplication) context).generateUniqueId(), title, description, mainIntent);
            // Unregisters from the application context, the same context NotificationReceiver
            // registered it on.
            context.getApplicationContext().unregisterReceiver(this);
        }
    }
}
