/*
 * Second step of setting a PIN lock: the user taps four digits on an on-screen keypad, and the
 * result must match the PIN in the "extra_pin" extra. digitCount tracks how many of the four
 * fields are filled and decides which field the next digit or backspace touches. The confirm
 * button turns dark only when all four fields are filled. Confirm joins the fields into
 * enteredPin. On a match, it opens SecurityQuestionActivity when no security question is stored;
 * otherwise it saves the PIN to AppPref and finishes. Every confirm attempt ends by clearing the
 * fields.
 */
package com.lorsaria.photorecovery.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.ads.OnCompleteListener;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;

public class ConfirmPinActivity extends BaseConsentActivity {

    AppPref appPref;
    @BindView(R.id.edtPin1)
    AppCompatEditText edtPin1;
    @BindView(R.id.edtPin2)
    AppCompatEditText edtPin2;
    @BindView(R.id.edtPin3)
    AppCompatEditText edtPin3;
    @BindView(R.id.edtPin4)
    AppCompatEditText edtPin4;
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
    @BindView(R.id.ivBackSpace)
    AppCompatImageView ivBackSpace;
    @BindView(R.id.tvForgotPin)
    AppCompatTextView tvForgotPin;
    @BindView(R.id.tvRetry)
    AppCompatTextView tvRetry;
    @BindView(R.id.tvConfirm)
    AppCompatTextView tvConfirm;
    @BindView(R.id.contentConfirmPin)
    RelativeLayout contentConfirmPin;
    String enteredPin, savedPin;
    /**
     * Holds the number of filled fields, from 0 to 4. The next digit goes into field digitCount +
     * 1, and backspace clears field digitCount.
     */
    public int digitCount = 0;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_confirm_pin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        appPref = AppPref.getInstance(this);
        // A failure while tinting is printed and ignored, so the rest of init still runs.
        try {
            tintPinFields();
        } catch (Exception e) {
            e.printStackTrace();
        }
        readSavedPin();
        tvConfirm.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorLightPrimary));
    }

    private void tintPinFields() {
        Drawable originalDrawable = edtPin1.getBackground();
        Drawable wrappedDrawable = DrawableCompat.wrap(originalDrawable);
        // One wrapped drawable, taken from the first field's background and tinted with a fixed
        // color, is shared by all four fields.
        DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(Color.parseColor("#345C70")));
        edtPin1.setBackground(wrappedDrawable);
        edtPin2.setBackground(wrappedDrawable);
        edtPin3.setBackground(wrappedDrawable);
        edtPin4.setBackground(wrappedDrawable);
    }

    private void readSavedPin() {
        if (getIntent().hasExtra("extra_pin")) {
            // Without this extra, savedPin stays null and no entered PIN can match it.
            savedPin = getIntent().getStringExtra("extra_pin");
        }
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9, R.id.tv0, R.id.ivBackSpace, R.id.tvConfirm, R.id.tvRetry, R.id.tvForgotPin})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv0:
                // Each key passes its own view, so appendDigit copies the digit shown on that key.
                appendDigit(tv0);
                break;
            case R.id.tv1:
                appendDigit(tv1);
                break;
            case R.id.tv2:
                appendDigit(tv2);
                break;
            case R.id.tv3:
                appendDigit(tv3);
                break;
            case R.id.tv4:
                appendDigit(tv4);
                break;
            case R.id.tv5:
                appendDigit(tv5);
                break;
            case R.id.tv6:
                appendDigit(tv6);
                break;
            case R.id.tv7:
                appendDigit(tv7);
                break;
            case R.id.tv8:
                appendDigit(tv8);
                break;
            case R.id.tv9:
                appendDigit(tv9);
                break;
            case R.id.ivBackSpace:
                deleteLastDigit();
                break;
            case R.id.tvConfirm:
                confirmPin();
                break;
            case R.id.tvRetry:
                clearPinFields();
                break;
        }
    }

    private void deleteLastDigit() {
        // With digitCount at 0 no case matches, so backspace on empty fields does nothing.
        // Example: at 3, field 3 is cleared and the count drops to 2.
        switch (digitCount) {
            case 1:
                edtPin1.getText().clear();
                digitCount--;
                break;
            case 2:
                edtPin2.getText().clear();
                digitCount--;
                break;
            case 3:
                edtPin3.getText().clear();
                digitCount--;
                break;
            case 4:
                // Going below four digits returns the confirm button to its not-ready color.
                tvConfirm.setBackgroundColor(getResources().getColor(R.color.colorLightPrimary));
                edtPin4.getText().clear();
                digitCount--;
                break;
        }
    }

    private void appendDigit(TextView tv) {

        // At digitCount 4 no case matches, so further digits are ignored until one is deleted or
        // the fields are cleared.
        switch (digitCount) {
            case 0:
                edtPin1.setText(tv.getText().toString());
                digitCount++;
                break;
            case 1:
                edtPin2.setText(tv.getText().toString());
                digitCount++;
                break;
            case 2:
                edtPin3.setText(tv.getText().toString());
                digitCount++;
                break;
            case 3:
                edtPin4.setText(tv.getText().toString());
                // The fourth digit makes the confirm button show as ready.
                tvConfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                digitCount++;
                break;
        }
    }

    private void clearPinFields() {
        digitCount = 0;
        emptyPinFields();
        tvConfirm.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorLightPrimary));
    }


    private void confirmPin() {
        // enteredPin is reset first, so an entry shorter than four digits never leaves an older
        // joined PIN in place.
        enteredPin = "";
        if (digitCount == 4) {
            // Example: fields holding 1, 2, 3 and 4 give "1234", which is then compared with
            // savedPin from the intent.
            enteredPin = edtPin1.getText().toString() + edtPin2.getText().toString() + edtPin3.getText().toString() + edtPin4.getText().toString();
            if (enteredPin.equals(savedPin)) {
                if (appPref.getSecurityQuestion(null) == null) {
                    openSecurityQuestion();
                } else {
                    savePinAndFinish();
                }
            } else {

                showToast(getString(R.string.pin_does_not_match));
                digitCount = 0;
            }
        } else {
            showToast(getString(R.string.please_fill_4_digits));
            digitCount = 0;
            emptyPinFields();
        }
        // This runs on every path, including a match: it empties the fields and resets digitCount.
        // enteredPin keeps the joined value for savePinAndFinish, including the later call from
        // onActivityResult.
        clearPinFields();
    }

    private void emptyPinFields() {
        edtPin1.getText().clear();
        edtPin2.getText().clear();
        edtPin3.getText().clear();
        edtPin4.getText().clear();
    }

    // A security question has to be set before the PIN is saved.
    private void openSecurityQuestion() {
        Intent intent = new Intent(this, SecurityQuestionActivity.class);
        intent.putExtra("request_for_intent", 22);
        // Only request code 1111 together with RESULT_OK leads on to savePinAndFinish.
        startActivityForResult(intent, 1111);
    }

    private void savePinAndFinish() {
        // The lock is marked as a PIN, not a pattern, before the lock-set flag and the value are
        // stored; unlike the pattern path, no toast is shown.
        appPref.setIsPattern(false);
        appPref.setIsLockSet(true);
        appPref.setPinValue(enteredPin);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On any other result, the PIN is not saved and the user stays on this screen with empty
        // fields.
        if (resultCode == RESULT_OK && requestCode == 1111) {
            savePinAndFinish();
        }
    }

    @Override
    protected OnCompleteListener getConsentCallback() {
        // No consent callback is given to the base class for this screen.
        return null;
    }
}
