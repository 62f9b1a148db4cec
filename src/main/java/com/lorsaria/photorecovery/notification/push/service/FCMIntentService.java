/*
 * Turns incoming Firebase messages into local notifications. onMessageReceived fills the instance
 * fields channelId, action, id and NOTIFICATION_ID from the message, then calls
 * sendOtherNotification, which reads channelId and NOTIFICATION_ID, so that order must hold. The
 * title comes from the message's notification payload and the description from the data map's
 * "description" entry. The tap intent opens SplashActivity only when BaseApplication.enabled is
 * true, and nothing is shown once the "REMOVE_ADS_KEY" preference is true.
 */
package com.lorsaria.photorecovery.notification.push.service;

import android.content.Intent;

import com.lorsaria.photorecovery.activities.SplashActivity;
import com.lorsaria.photorecovery.application.BaseApplication;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;
import com.lorsaria.photorecovery.utils.AppUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.Map;
import java.util.Random;

/**
 * Service to handle different type push notifications
 */
public class FCMIntentService extends FirebaseMessagingService {

    String action = "";
    public int NOTIFICATION_ID = 0;
    public long id;
    /**
     * Channel id.
     */
    String channelId = null;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage == null)
            return;

        // The package name with "PUSH" appended, which keeps push notifications on a channel apart
        // from the "ANDROID" one the receivers use.
        channelId = getPackageName().concat("PUSH");

        Map<String, String> params = remoteMessage.getData();

        action = params.get("action");

        try {
            // A missing or non-numeric "id" entry throws NumberFormatException, which is caught,
            // so id keeps its earlier value.
            id = Long.parseLong(params.get("id"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            // Seconds since the epoch, taken modulo Integer.MAX_VALUE so the cast to int stays
            // non-negative; e.g. 5,000,000 ms gives 5000. The fallback draws an id from 10 to
            // 9008.
            NOTIFICATION_ID = (int) (new Date().getTime() / 1000L % Integer.MAX_VALUE);
        } catch (Exception ae) {
            ae.printStackTrace();
            NOTIFICATION_ID = new Random().nextInt(8999) + 10;
        }

        sendOtherNotification(params, remoteMessage);
    }

    /**
     * Shows the notification for a received push message, unless ads are removed.
     *
     * @param data          data of push
     * @param remoteMessage received push message
     */
    private void sendOtherNotification(Map<String, String> data, RemoteMessage remoteMessage) {

        // A message with no notification payload shows nothing, even if it carries data.
        if (remoteMessage.getNotification() == null)
            return;

        String title = remoteMessage.getNotification().getTitle();

        // Starts as true so that if reading BaseApplication.enabled fails, the splash intent is
        // still used.
        boolean isAppOnForeground = true;
        try {
            isAppOnForeground = BaseApplication.enabled;
        } catch (ExceptionInInitializerError | Exception |
                NoClassDefFoundError error) {
            error.printStackTrace();
        }

        String description = data.get("description");

        Intent intent = null;
        if (isAppOnForeground) {
            intent = new Intent(getApplicationContext(), SplashActivity.class);
        }

        // Off the foreground an empty Intent is passed, so showNotification never receives null.
        Intent mainIntent = intent != null ? intent : new Intent();

        // No notification once ads are removed.
        if (!AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false))
            AppUtils.showNotification(this, channelId, NOTIFICATION_ID, title, description, mainIntent);
    }

}
