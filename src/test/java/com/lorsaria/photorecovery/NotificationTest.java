/*
 * Checks the two ways the app posts notifications: the daily reminder that the splash screen
 * schedules with the alarm manager, and messages delivered to the Firebase messaging service. Each
 * test sets connectivity or preferences, triggers the alarm or the message, and then reads the
 * shadowed notification manager. assertPosted checks the single expected notification and where a
 * tap on it leads. The reminder tests need this order: launch, send the alarm's PendingIntent,
 * then idle the main looper.
 */
package com.lorsaria.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.lorsaria.photorecovery.activities.SplashActivity;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;
import com.lorsaria.photorecovery.notification.push.service.FCMInstanceIDListenerService;
import com.lorsaria.photorecovery.notification.push.service.FCMIntentService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

public class NotificationTest extends AppTest {

    /**
     * Both managers are looked up from app before each test; the helpers and assertions query
     * their shadows.
     */
    private NotificationManager notifications;
    private ConnectivityManager connectivity;

    @Before
    public void services() {
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void setOnline(boolean online) {
        // A null active network means offline; online is an available, connected Wi-Fi network.
        shadowOf(connectivity).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    /**
     * Fires the daily reminder that the splash schedules.
     */
    private void fireReminder() throws PendingIntent.CanceledException {
        launch(SplashActivity.class);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The next scheduled alarm must repeat every AlarmManager.INTERVAL_DAY milliseconds
        // (86,400,000); its operation is then sent as the alarm itself would.
        assertEquals(AlarmManager.INTERVAL_DAY, shadowOf(alarms).peekNextScheduledAlarm().interval);
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        // Idling the main looper lets the work queued by the send run before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Delivers a connectivity change to the receivers registered for it. As on a phone, a receiver
     * registered on the application gets the application as its context (Robolectric would pass
     * the application's base context).
     */
    private void connectivityChanged() {
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(change)) {
            receiver.onReceive(app, change);
        }
    }

    /**
     * The one notification posted: its title, its text, and that a tap opens the splash.
     */
    private void assertPosted(String title, String text) {
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // Exactly one notification is expected, so a duplicate post fails here too.
        assertEquals(1, posted.size());
        assertEquals(title, posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text, posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertStarted(SplashActivity.class, shadowOf(posted.get(0).contentIntent).getSavedIntent());
    }

    /**
     * Without the notification part the bundle holds only the data keys description and id;
     * withNotification adds the three gcm.n keys, among them a title and a body.
     */
    private static Bundle pushMessage(boolean withNotification) {
        Bundle message = new Bundle();
        message.putString("description", "Your photos are waiting");
        message.putString("id", "7");
        if (withNotification) {
            message.putString("gcm.n.e", "1");
            message.putString("gcm.n.title", "Weekend tip");
            message.putString("gcm.n.body", "Scan your SD card too");
        }
        return message;
    }

    @Test
    public void onlineReminderPostsANotificationThatOpensTheSplash() throws Exception {
        setOnline(true);
        fireReminder();
        assertPosted("Photo Recovery", "Lost photos? Scan your phone and get them back.");
    }

    @Test
    public void offlineReminderWaitsForTheNextConnectivityChange() throws Exception {
        setOnline(false);
        fireReminder();
        // While offline the reminder posts nothing and leaves exactly one receiver registered for
        // connectivity changes.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).size());

        setOnline(true);
        connectivityChanged();
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // Once the network is back, that receiver posts the reminder and removes itself, so no
        // receiver is left for the action.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).isEmpty());

        // A further change must not post a second reminder; the count stays at one.
        connectivityChanged();
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void pushMessageWithANotificationPartIsShown() {
        FCMIntentService service = Robolectric.setupService(FCMIntentService.class);
        // A data-only message posts nothing.
        service.onMessageReceived(new RemoteMessage(pushMessage(false)));
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        service.onMessageReceived(new RemoteMessage(pushMessage(true)));
        // The title comes from gcm.n.title, but the text is the data key description, not the
        // gcm.n.body value.
        assertPosted("Weekend tip", "Your photos are waiting");
    }

    @Test
    public void pushMessageIsNotShownOnceAdsAreRemoved() {
        // With REMOVE_ADS_KEY true, even a message carrying the notification part posts nothing.
        prefs.setValue(AppPref.REMOVE_ADS_KEY, true);
        Robolectric.setupService(FCMIntentService.class).onMessageReceived(new RemoteMessage(pushMessage(true)));
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void tokenRefreshReadsTheTokenOfTheFirebaseApp() {
        // Firebase is initialised, at most once per application, before the token service runs;
        // the refresh must write exactly one log entry under the tag FCM Token.
        TestEnvironment.initFirebase();
        Robolectric.setupService(FCMInstanceIDListenerService.class).onTokenRefresh();
        assertEquals(1, ShadowLog.getLogsForTag("FCM Token").size());
    }
}
