package com.lorsaria.photorecovery.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;
import com.lorsaria.photorecovery.notification.receiver.NotificationReceiver;
import com.skyfishjy.library.RippleBackground;

/**
 * Launcher: shows the app name and version over a ripple, then opens the start screen. With a lock
 * set and security on, it asks for the PIN or pattern first, as LockScreenActivity does.
 */
public class SplashActivity extends LockScreenActivity {

    private static final long SPLASH_DELAY_MILLIS = 3000;

    @BindView(R.id.tvAppVersion)
    TextView tvAppVersion;
    @BindView(R.id.ripBgSplash)
    RippleBackground ripBgSplash;
    @BindView(R.id.ivSplash)
    ImageView ivSplash;
    @BindView(R.id.tvSplashName)
    TextView tvSplashName;
    @BindView(R.id.rlSplash)
    RelativeLayout rlSplash;
    @BindView(R.id.content_pattern_lock_screen)
    RelativeLayout contentPatternLockScreen;
    @BindView(R.id.content_pin_lock_screen)
    RelativeLayout contentPinLockScreen;
    @BindView(R.id.rlLockView)
    RelativeLayout rlLockView;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPref appPref = AppPref.getInstance(this);
        appPref.setValue(AppPref.IS_FROM_PLAY_STORE, "com.android.vending".equals(getPackageManager().getInstallerPackageName(getPackageName())));
        try {
            tvAppVersion.setText(getString(R.string.version, getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ripBgSplash.startRippleAnimation();
        scheduleReminder();
        // LockScreenActivity has shown the PIN pad or the pattern view when the lock applies.
        if (rlPinView.getVisibility() == View.VISIBLE || rlPatternView.getVisibility() == View.VISIBLE) {
            rlLockView.setVisibility(View.VISIBLE);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // A splash that the user left opens nothing.
                if (!isFinishing() && !isDestroyed()) {
                    onUnlocked();
                }
            }, SPLASH_DELAY_MILLIS);
        }
    }

    /**
     * Unlocked, or no lock to ask for: the start screen opens.
     */
    @Override
    protected void onUnlocked() {
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }

    // The daily reminder notification goes through NotificationReceiver.
    private void scheduleReminder() {
        PendingIntent reminder = PendingIntent.getBroadcast(this, 0, new Intent(this, NotificationReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, reminder);
    }
}
