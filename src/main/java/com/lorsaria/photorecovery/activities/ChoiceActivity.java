/*
 * Lets the user pick a PIN or a pattern as the app lock, and loads a native ad into flNativeAd.
 * When AppPref reports a lock already set, the choice first goes to LockScreenActivity with a
 * title for the old lock and a request code. Only a RESULT_OK reply for that code opens the
 * matching setup screen. Both setup paths finish this activity once the next screen has started.
 */
package com.lorsaria.photorecovery.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.ads.OnCompleteListener;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;
import com.lorsaria.photorecovery.utils.AdUtils;
import com.google.android.material.appbar.AppBarLayout;

public class ChoiceActivity extends BaseConsentActivity implements OnCompleteListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    AppBarLayout toolbar;
    @BindView(R.id.tvPin)
    AppCompatTextView tvPin;
    @BindView(R.id.tvPattern)
    AppCompatTextView tvPattern;
    @BindView(R.id.flNativeAd)
    FrameLayout flNativeAd;
    AppPref appPref;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_choice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad is loaded once here and again from onComplete, each time with the same frame and
        // this activity as the listener.
        AdUtils.loadNativeAd(flNativeAd, true, this);
        init();
    }

    private void init() {
        tvToolbarTitle.setText(R.string.choice_activity_title);
        appPref = AppPref.getInstance(getApplicationContext());
    }

    @OnClick({R.id.ivBack, R.id.tvPin, R.id.tvPattern})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvPin:
                choosePin();
                break;
            case R.id.tvPattern:
                choosePattern();
                break;
        }
    }

    // An existing lock has to be verified before a new pattern can be set.
    private void choosePattern() {

        // Request code 222 tags this check so that onActivityResult continues with
        // openPatternLock; the PIN path below uses 111 instead.
        if (appPref.isLockSet(false)) {
            Intent intent = new Intent(this, LockScreenActivity.class);
            intent.putExtra("title_for_lock", getString(R.string.old_pattern_title));
            startActivityForResult(intent, 222);
        } else {
            openPatternLock();
        }
    }

    // An existing lock has to be verified before a new PIN can be set.
    private void choosePin() {
        if (appPref.isLockSet(false)) {
            Intent intent = new Intent(this, LockScreenActivity.class);
            intent.putExtra("title_for_lock", getString(R.string.old_pin_title));
            startActivityForResult(intent, 111);
        } else {
            openPinLock();
        }
    }

    private void openPinLock() {
        startActivity(new Intent(this, PinLockActivity.class));
        // Finishing here means that backing out of the PIN screen does not return to this choice
        // screen; openPatternLock does the same.
        finish();
    }

    private void openPatternLock() {
        startActivity(new Intent(this, PatternLockActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of LockScreenActivity, leaves this screen
        // open and changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 222) {
                openPatternLock();
            } else if (requestCode == 111) {
                openPinLock();
            }
        }
    }

    @Override
    public void onComplete() {
        // When the completion callback fires, the ad is reloaded into the same frame.
        AdUtils.loadNativeAd(flNativeAd, true, this);
    }

    @Override
    protected OnCompleteListener getConsentCallback() {
        // Returning null means this screen gives the base class no consent callback.
        return null;
    }
}
