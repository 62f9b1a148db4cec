/*
 * Writes each refreshed Firebase instance ID token to the log under the "FCM Token" tag at error
 * level, and prints any failure to the stack trace instead of rethrowing it.
 */
package com.lorsaria.photorecovery.notification.push.service;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FCMInstanceIDListenerService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        try {
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            Log.e("FCM Token", refreshedToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
