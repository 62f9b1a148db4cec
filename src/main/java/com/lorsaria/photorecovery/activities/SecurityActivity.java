/*
 * Screen that shows whether app security is on and lets the user switch it, change the lock or
 * change the security question. Every state change goes through AppPref, and updateSecurityState
 * redraws the icon, shadows, message and option visibility from the stored flag. Turning security
 * off, or changing the question, first launches LockScreenActivity for a result. Turning security
 * on with no lock opens ChoiceActivity to set one up. onActivityResult then applies the outcome by
 * request code. An interstitial is loaded at start and shown on back press, and a banner loads
 * once ads consent is stored.
 */
package com.lorsaria.photorecovery.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.ads.OnCompleteListener;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;
import com.lorsaria.photorecovery.utils.AdUtils;
import com.google.android.material.appbar.AppBarLayout;

public class SecurityActivity extends BaseConsentActivity implements OnCompleteListener {

  @BindView(R.id.ivBack)
  ImageView ivBack;

  @BindView(R.id.toolbar)
  AppBarLayout toolbar;

  @BindView(R.id.tvToolbarTitle)
  AppCompatTextView tvToolbarTitle;

  @BindView(R.id.iBtnServiceOnOff)
  AppCompatImageButton iBtnServiceOnOff;

  @BindView(R.id.tvServiceOnOff)
  TextView tvServiceOnOff;

  @BindView(R.id.llShadowRed)
  LinearLayout llShadowRed;

  /**
   * Read by every handler. It is assigned in init, so the handlers depend on onCreate having run.
   */
  AppPref appPref;

  @BindView(R.id.rlAds)
  RelativeLayout rlAds;

  @BindView(R.id.llShadowGreen)
  LinearLayout llShadowGreen;

  @BindView(R.id.llPasswordOptions)
  LinearLayout llPasswordOptions;

  @BindView(R.id.cvChangePassword)
  CardView cvChangePassword;

  @BindView(R.id.cvChangeSecurityQuestion)
  CardView cvChangeSecurityQuestion;

  @BindView(R.id.iBtnChangePassword)
  AppCompatImageButton iBtnChangePassword;

  @BindView(R.id.iBtnChangeSecQue)
  AppCompatImageButton iBtnChangeSecQue;

  @Override
  protected Integer getLayoutResId() {
    return R.layout.activity_security;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate must run first because the view fields used by init are bound there.
    super.onCreate(savedInstanceState);
    init();
  }

  private void init() {
    appPref = AppPref.getInstance(getApplicationContext());

    // Loads the interstitial that onBackPressed later shows.
    AdUtils.loadInterstitialAd(this);

    tvToolbarTitle.setText(R.string.security);

    showInitialState();
  }

  private void showInitialState() {
    updateSecurityState();
  }

  private void updateSecurityState() {
    // The stored flag alone decides the layout. When on, it shows the green shadow and the
    // password options. When off, it shows the red shadow and hides the options with GONE, so they
    // take no space.
    if (appPref.isSecurityOn(false)) {
      iBtnServiceOnOff.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_service_on));

      llShadowGreen.setVisibility(View.VISIBLE);
      llShadowRed.setVisibility(View.INVISIBLE);
      tvServiceOnOff.setText(R.string.security_is_on);

      llPasswordOptions.setVisibility(View.VISIBLE);
    } else {
      iBtnServiceOnOff.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_service_off));

      llShadowGreen.setVisibility(View.INVISIBLE);
      llShadowRed.setVisibility(View.VISIBLE);
      tvServiceOnOff.setText(getString(R.string.security_off_msg));

      llPasswordOptions.setVisibility(View.GONE);
    }
  }

  /**
   * One handler serves six views. Each button shares a case with its card, so either one opens the
   * same flow.
   */
  @OnClick({R.id.ivBack, R.id.iBtnServiceOnOff, R.id.iBtnChangePassword, R.id.cvChangePassword, R.id.iBtnChangeSecQue, R.id.cvChangeSecurityQuestion})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ivBack:
        onBackPressed();
        break;

      case R.id.iBtnChangePassword:
      case R.id.cvChangePassword:
        openPasswordChange();
        break;

      case R.id.iBtnServiceOnOff:
        toggleSecurity();
        break;

      case R.id.iBtnChangeSecQue:
      case R.id.cvChangeSecurityQuestion:
        verifyLockForQuestionChange();
        break;
    }
  }

  private void verifyLockForQuestionChange() {
    // Nothing happens unless a lock is set and security is on. The lock screen's title depends on
    // whether a pattern or a PIN is stored, and its result comes back as code 919.
    if (appPref.isLockSet(false) && appPref.isSecurityOn(false)) {
      final Intent i = new Intent(SecurityActivity.this, LockScreenActivity.class);
      if (appPref.isPatternSet(false)) {
        i.putExtra("title_for_lock", getString(R.string.enter_your_pattern));
      } else {
        i.putExtra("title_for_lock", getString(R.string.enter_your_pin));
      }
      startActivityForResult(i, 919);
    }
  }

  private void openPasswordChange() {
    if (appPref.isSecurityOn(false) && appPref.isLockSet(false)) {
      final Intent i = new Intent(SecurityActivity.this, ChoiceActivity.class);
      startActivity(i);
    }
  }

  /**
   * The redraw shows a change made by turnOnSecurity at once. When an unlock or setup screen is
   * launched instead, the stored flag stays unchanged until onActivityResult, so the screen keeps
   * showing the old state until then.
   */
  private void toggleSecurity() {
    if (appPref.isSecurityOn(false)) {
      turnOffSecurity();
    } else {
      enableSecurity();
    }
    updateSecurityState();
  }

  private void turnOffSecurity() {
    // With no lock stored, no unlock screen opens and security stays on. With a lock, a successful
    // result under code 121 leads to disableSecurity.
    if (appPref.isLockSet(false)) {
      final Intent i = new Intent(SecurityActivity.this, LockScreenActivity.class);
      if (appPref.isPatternSet(false)) {
        i.putExtra("title_for_lock", getString(R.string.enter_pattern_for_unlock));
      } else {
        i.putExtra("title_for_lock", getString(R.string.enter_pin_for_unlock));
      }
      startActivityForResult(i, 121);
    }
  }

  public void enableSecurity() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      enableSecurityWithLockCheck();
    } else {
      enableSecurityWithLockCheck();
    }
  }

  /**
   * Security is turned on directly only when a lock already exists. Otherwise the lock setup flow
   * runs first.
   */
  private void enableSecurityWithLockCheck() {
    if (appPref.isLockSet(false)) {
      turnOnSecurity();
    } else {
      openLockSetup();
    }
  }

  private void openLockSetup() {
    final Intent i = new Intent(SecurityActivity.this, ChoiceActivity.class);
    i.putExtra("req_set_sec_que", 1);
    // The reply arrives as request code 111, which onActivityResult handles whatever the result
    // code.
    startActivityForResult(i, 111);
  }

  private void turnOnSecurity() {
    appPref.setIsSecurityOn(true);
    updateSecurityState();
  }

  /**
   * Turns security off and redraws the screen.
   */
  private void disableSecurity() {
    appPref.setIsSecurityOn(false);
    updateSecurityState();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Codes 121 and 919 act only on RESULT_OK, so a cancelled lock screen leaves security and the
    // question unchanged.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 121:
          disableSecurity();
          break;

        case 919:
          startSecurityQuestionActivity();
          break;
      }
    }

    // Code 111 is checked whatever the result. If the user backs out of setup without saving a
    // lock, isLockSet is false and security is stored as off. If a lock was saved, security turns
    // on.
    if (requestCode == 111) {
      // If user turn on security.
      if (appPref.isLockSet(false)) {
        turnOnSecurity();
      } else {
        disableSecurity();
      }
    }
  }

  private void startSecurityQuestionActivity() {
    // Re-checks the flag after unlocking. If security is off, the question screen is not opened
    // and only the display is redrawn.
    if (appPref.isSecurityOn(false)) {
      final Intent i = new Intent(SecurityActivity.this, SecurityQuestionActivity.class);
      i.putExtra("req_set_sec_que", 11);
      startActivity(i);
    } else {
      updateSecurityState();
    }
  }

  @Override
  public void onBackPressed() {
    // The interstitial is shown before the base class finishes the activity.
    AdUtils.showInterstitialAd(this);
    super.onBackPressed();
  }

  @Override
  protected void onResume() {
    // The banner loads on resume only if ads consent has been stored. Otherwise onComplete loads
    // it when the consent callback fires.
    if (AppPref.getInstance(this).getValue(AppPref.ADS_CONSENT_SET_KEY, false)) {
      AdUtils.loadBannerAd(rlAds, this);
    }
    super.onResume();
  }

  @Override
  public void onComplete() {
    AdUtils.loadBannerAd(rlAds, this);
  }

  @Override
  protected OnCompleteListener getConsentCallback() {
    return this;
  }
}
