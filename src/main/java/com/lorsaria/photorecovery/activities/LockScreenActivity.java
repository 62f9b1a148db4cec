/*
 * Shows an unlock screen that checks a drawn pattern or a four-digit PIN against values from
 * AppPref, and returns RESULT_OK with the extra "check_pwd" set to true when they match. onCreate
 * calls init, which sets the title, tints the PIN boxes, then lets showLockView pick the visible
 * input from the stored lock flags. Keypad taps go through onClick into enterPinDigit, which fills
 * edtPin1 to edtPin4 in order, using pinIndex as a cursor that deletePinDigit moves back. A
 * forgot-password panel compares the security answer and, on a match, switches the stored lock
 * flags off before unlocking.
 */
package com.lorsaria.photorecovery.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amnix.materiallockview.MaterialLockView;
import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.ads.OnCompleteListener;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;

import java.util.List;

public class LockScreenActivity extends BaseConsentActivity {

    AppPref appPref;
    @BindView(R.id.ivAlertActivityBg)
    AppCompatImageView ivAlertActivityBg;
    @BindView(R.id.tvLockScreenActivity)
    AppCompatTextView tvLockScreenActivity;
    @BindView(R.id.mlvConfirmPattern)
    MaterialLockView mlvConfirmPattern;
    @BindView(R.id.rlPatternView)
    RelativeLayout rlPatternView;
    @BindView(R.id.edtPin1)
    AppCompatEditText edtPin1;
    @BindView(R.id.edtPin2)
    AppCompatEditText edtPin2;
    @BindView(R.id.edtPin3)
    AppCompatEditText edtPin3;
    @BindView(R.id.edtPin4)
    AppCompatEditText edtPin4;
    @BindView(R.id.ivBackStack)
    AppCompatImageView ivBackStack;
    @BindView(R.id.tv1)
    AppCompatTextView tv1;
    @BindView(R.id.tv2)
    AppCompatTextView tv2;
    @BindView(R.id.tv3)
    AppCompatTextView tv3;
    @BindView(R.id.tv4)
    AppCompatTextView tv4;
    @BindView(R.id.tv5)
    AppCompatTextView tv5;
    @BindView(R.id.tv6)
    AppCompatTextView tv6;
    @BindView(R.id.tv7)
    AppCompatTextView tv7;
    @BindView(R.id.tv8)
    AppCompatTextView tv8;
    @BindView(R.id.tv9)
    AppCompatTextView tv9;
    @BindView(R.id.tv0)
    AppCompatTextView tv0;
    @BindView(R.id.rlPinView)
    RelativeLayout rlPinView;
    /**
     * Stored pattern string; the pattern listener reads it again from AppPref on every attempt, so
     * this copy is refreshed before each comparison.
     */
    private String savedPattern;
    @BindView(R.id.llForgotPassword)
    LinearLayout llForgotPassword;
    @BindView(R.id.rlUnlockView)
    RelativeLayout rlUnlockView;
    @BindView(R.id.ivBackForgotPwd)
    AppCompatImageView ivBackForgotPwd;
    @BindView(R.id.tvSecQuestion)
    AppCompatTextView tvSecQuestion;
    @BindView(R.id.edtAnswer)
    AppCompatEditText edtAnswer;
    @BindView(R.id.tvOkForgotPwdUnlock)
    AppCompatTextView tvOkForgotPwdUnlock;
    @BindView(R.id.llForgotPwdUnlock)
    LinearLayout llForgotPwdUnlock;
    /**
     * Loaded only in the PIN branch of showLockView, and only compared once the fourth digit is
     * entered.
     */
    private String savedPin;
    /**
     * The four boxes joined in order, built when the last digit arrives and reset to "" after a
     * mismatch.
     */
    String pinInput;
    /**
     * Count of digits entered so far, which is also the index of the next box to fill;
     * enterPinDigit keeps it between 0 and 3, resetting to 0 after a wrong PIN.
     */
    public int pinIndex = 0;

    private boolean lockSet;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_lock_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init reads the bound view fields, so it stays after super.onCreate.
        init();
    }

    private void init() {
        appPref = AppPref.getInstance(this);
        showTitle();
        // A failure while tinting is printed and dropped so that showLockView still runs and an
        // input panel can appear.
        try
        {
            tintPinFields();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        showLockView();
    }

    private void showLockView() {
        savedPattern = appPref.getPatternValue(null);
        lockSet = appPref.isLockSet(false);
        // Both the lock flag (default false) and the security flag (default true) must hold;
        // otherwise the pattern and PIN panels are both hidden.
        if (lockSet && appPref.isSecurityOn(true)) {
            appPref.setValue("isSensorActivate", false);
            if (appPref.isPatternSet(false)) {
                rlPatternView.setVisibility(View.VISIBLE);
                rlPinView.setVisibility(View.GONE);
                listenForPattern();
            } else {
                rlPatternView.setVisibility(View.GONE);
                rlPinView.setVisibility(View.VISIBLE);
                // Only the PIN branch reads the saved PIN, which enterPinDigit later compares
                // against.
                savedPin = appPref.getPinValue(null);
            }
        } else {
            rlPatternView.setVisibility(View.GONE);
            rlPinView.setVisibility(View.GONE);
        }
    }

    private void listenForPattern() {
        mlvConfirmPattern.setOnPatternListener(new MaterialLockView.OnPatternListener() {
            @Override
            public void onPatternDetected(List<MaterialLockView.Cell> pattern, String stringPattern) {
                super.onPatternDetected(pattern, stringPattern);
                savedPattern = appPref.getPatternValue(null);
                // equals is called on the drawn string, so a null stored pattern simply never
                // matches and shows the Wrong state.
                if (stringPattern.equals(savedPattern)) {
                    mlvConfirmPattern.setDisplayMode(MaterialLockView.DisplayMode.Correct);
                    // Returning here keeps the Correct state and skips the Wrong display below.
                    onUnlocked();
                    return;
                }
                mlvConfirmPattern.setDisplayMode(MaterialLockView.DisplayMode.Wrong);
            }
        });
    }

    /**
     * Sends the success result to the caller and closes the screen; both the pattern and PIN paths
     * and the security-answer path end here.
     */
    protected void onUnlocked() {
        Intent intent = new Intent();
        intent.putExtra("check_pwd", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void showTitle() {
        // Without the "title_for_lock" extra the layout's own title text is kept.
        if (getIntent().hasExtra("title_for_lock")) {
            tvLockScreenActivity.setText(getIntent().getStringExtra("title_for_lock"));
        }
    }

    private void tintPinFields() {
        // One wrapped drawable is tinted once and set on all four boxes, so they share the same
        // background instance and tint.
        Drawable wrapDrawable = DrawableCompat.wrap(edtPin1.getBackground());
        DrawableCompat.setTintList(wrapDrawable, ColorStateList.valueOf(Color.parseColor("#345C70")));
        edtPin1.setBackground(wrapDrawable);
        edtPin2.setBackground(wrapDrawable);
        edtPin3.setBackground(wrapDrawable);
        edtPin4.setBackground(wrapDrawable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are consumed on the lock screen
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * No consent completion callback is supplied to the base class for this screen.
     */
    @Override
    protected OnCompleteListener getConsentCallback() {
        return null;
    }

    /**
     * One handler serves all fourteen clickable views and dispatches on the view id.
     */
    @OnClick({R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9, R.id.ivBackStack, R.id.llForgotPassword, R.id.ivBackForgotPwd, R.id.tvOkForgotPwdUnlock})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBackForgotPwd:
                hideForgotPassword();
                return;
            case R.id.ivBackStack:
                deletePinDigit();
                return;
            case R.id.llForgotPassword:
                showForgotPassword();
                return;
            case R.id.tv0:
                enterPinDigit(tv0);
                return;
            case R.id.tv1:
                enterPinDigit(tv1);
                return;
            case R.id.tv2:
                enterPinDigit(tv2);
                return;
            case R.id.tv3:
                enterPinDigit(tv3);
                return;
            case R.id.tv4:
                enterPinDigit(tv4);
                return;
            case R.id.tv5:
                enterPinDigit(tv5);
                return;
            case R.id.tv6:
                enterPinDigit(tv6);
                return;
            case R.id.tv7:
                enterPinDigit(tv7);
                return;
            case R.id.tv8:
                enterPinDigit(tv8);
                return;
            case R.id.tv9:
                enterPinDigit(tv9);
                return;
            case R.id.tvOkForgotPwdUnlock:
                verifySecurityAnswer();
                return;
            default:
                return;
        }
    }

    private void hideForgotPassword() {
        llForgotPwdUnlock.setVisibility(View.GONE);
        rlUnlockView.setVisibility(View.VISIBLE);
    }

    private void verifySecurityAnswer() {
        // Empty or all-space input gets the same error as a wrong answer, so no empty string
        // reaches the comparison below.
        if (edtAnswer.getText().toString().trim().length() <= 0) {
            edtAnswer.setError(getString(R.string.wrong_answer));
        } else if (appPref.getSecurityAnswer("").equalsIgnoreCase(edtAnswer.getText().toString().trim())) {
            // Clearing these flags makes a later showLockView hide both input panels, since the
            // lockSet check fails.
            appPref.setIsSecurityOn(false);
            appPref.setIsLockSet(false);
            appPref.setIsPattern(false);
            onUnlocked();
        } else {
            edtAnswer.setError(getString(R.string.wrong_answer));
        }
    }

    private void showForgotPassword() {
        rlUnlockView.setVisibility(View.GONE);
        llForgotPwdUnlock.setVisibility(View.VISIBLE);
        tvSecQuestion.setText(appPref.getSecurityQuestion(""));
    }

    private void deletePinDigit() {
        // Clears the box of the last digit entered and steps the cursor back; for example,
        // pinIndex 2 clears edtPin2 and leaves 1, while 0 does nothing.
        switch (pinIndex) {
            case 1:
                edtPin1.getText().clear();
                pinIndex--;
                return;
            case 2:
                edtPin2.getText().clear();
                pinIndex--;
                return;
            case 3:
                edtPin3.getText().clear();
                pinIndex--;
                return;
            case 4:
                edtPin4.getText().clear();
                pinIndex--;
                return;
            default:
                return;
        }
    }

    private void enterPinDigit(TextView textView) {
        switch (pinIndex) {
            case 0:
                // The tapped key's own label text is the digit written into the box.
                edtPin1.setText(textView.getText().toString());
                pinIndex++;
                return;
            case 1:
                edtPin2.setText(textView.getText().toString());
                pinIndex++;
                return;
            case 2:
                edtPin3.setText(textView.getText().toString());
                pinIndex++;
                return;
            case 3:
                edtPin4.setText(textView.getText().toString());
                // For taps 1, 2, 3 and 4 this yields "1234"; pinIndex is not advanced here because
                // the PIN is checked at once.
                pinInput = edtPin1.getText().toString() + edtPin2.getText().toString() + edtPin3.getText().toString() + edtPin4.getText().toString();
                if (savedPin.equals(pinInput)) {
                    onUnlocked();
                    return;
                }
                // A wrong PIN empties all four boxes and rewinds the cursor so the next tap starts
                // again at edtPin1.
                pinIndex = 0;
                edtPin1.setText("");
                edtPin2.setText("");
                edtPin3.setText("");
                edtPin4.setText("");
                pinInput = "";
                showToast(getString(R.string.wrong_password));
                return;
            default:
                return;
        }
    }
}
