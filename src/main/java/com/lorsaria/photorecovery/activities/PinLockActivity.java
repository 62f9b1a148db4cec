/*
 * Collects a four-digit PIN from an on-screen keypad, shows each digit in one of four boxes, and
 * on Apply passes the joined digits to ConfirmPinActivity as "extra_pin". enteredCount works as a
 * shared cursor. appendDigit writes into the box at that index and moves forward, deleteLastDigit
 * clears the box before it and moves back, and applyPin requires the count to be exactly 4. Cancel
 * and the back key both open ChoiceActivity and close this screen.
 */
package com.lorsaria.photorecovery.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.ads.OnCompleteListener;

/**
 * Screen to set application pin.
 */
public class PinLockActivity extends BaseConsentActivity {

    /**
     * The four boxes are filled strictly in order 1 to 4 by appendDigit and emptied in reverse by
     * deleteLastDigit.
     */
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
    @BindView(R.id.tvForgotPin)
    AppCompatTextView tvForgotPin;
    @BindView(R.id.tvCancel)
    AppCompatTextView tvCancel;
    @BindView(R.id.tvApply)
    AppCompatTextView tvApply;

    // Number of pin digits entered so far
    public int enteredCount = 0;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_pin_lock;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        try {
            // A failure while tinting is only logged, so the screen still opens with untinted
            // boxes.
            tintPinFields();
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvApply.setBackgroundColor(getResources().getColor(R.color.colorLightPrimary));
    }

    private void tintPinFields() {
        // The same wrapped Drawable instance is set on all four boxes, so they share one tint.
        Drawable drawable = DrawableCompat.wrap(edtPin1.getBackground());
        // parseColor throws on a malformed string, and init catches that.
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(Color.parseColor("#345C70")));
        edtPin1.setBackground(drawable);
        edtPin2.setBackground(drawable);
        edtPin3.setBackground(drawable);
        edtPin4.setBackground(drawable);
    }

    @Override
    protected OnCompleteListener getConsentCallback() {
        return null;
    }

    @OnClick({R.id.ivBackStack, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9, R.id.tv0, R.id.tvForgotPin, R.id.tvCancel, R.id.tvApply})
    public void onClick(View v) {
        // Each digit key passes its own view, so appendDigit reads the digit from the key's label.
        switch (v.getId()) {
            case R.id.ivBackStack:
                deleteLastDigit();
                break;
            case R.id.tv0:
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
            case R.id.tvForgotPin:
                break;
            case R.id.tvCancel:
                openChoice();
                break;
            case R.id.tvApply:
                applyPin();
                break;
            default:
                break;
        }
    }

    private void applyPin() {
        // For example, pressing keys 1, 2, 3 and 4 fills the boxes in order and opens the
        // confirmation with "1234". Any other count wipes the partial entry.
        if (enteredCount == 4) {
            openConfirmPin(edtPin1.getText().toString() + edtPin2.getText().toString() + edtPin3.getText().toString() + edtPin4.getText().toString());
        } else {
            Toast.makeText(getApplicationContext(), R.string.confirm_pin_without_limit, Toast.LENGTH_LONG).show();
            // The count is reset together with the boxes, so the cursor stays in step with the
            // empty boxes.
            enteredCount = 0;
            edtPin1.setText("");
            edtPin2.setText("");
            edtPin3.setText("");
            edtPin4.setText("");
        }
    }

    private void deleteLastDigit() {
        // Case n clears box n, which is the last one filled. At 0 nothing happens. Only case 4
        // restores the inactive Apply colour, because it is the only step that leaves the
        // four-digit state.
        switch (enteredCount) {
            case 1:
                edtPin1.getText().clear();
                enteredCount--;
                break;
            case 2:
                edtPin2.getText().clear();
                enteredCount--;
                break;
            case 3:
                edtPin3.getText().clear();
                enteredCount--;
                break;
            case 4:
                edtPin4.getText().clear();
                tvApply.setBackgroundColor(getResources().getColor(R.color.colorLightPrimary));
                enteredCount--;
                break;
            default:
                break;
        }
    }

    private void appendDigit(TextView textView) {
        // For example, with the count at 2, key "7" sets edtPin3 to "7" and the count becomes 3.
        // At 4 the default branch ignores further keys, so a fifth digit neither overwrites a box
        // nor moves the count.
        switch (enteredCount) {
            case 0:
                // The box gets the key's label text, so each key's label must be exactly its
                // digit.
                edtPin1.setText(textView.getText().toString());
                enteredCount += 1;
                break;
            case 1:
                edtPin2.setText(textView.getText().toString());
                enteredCount += 1;
                break;
            case 2:
                edtPin3.setText(textView.getText().toString());
                enteredCount += 1;
                break;
            case 3:
                edtPin4.setText(textView.getText().toString());
                enteredCount += 1;
                // Apply turns dark only on the fourth digit, matching the check in
                // applyPin.
                tvApply.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                break;
            default:
                break;
        }
    }

    private void openChoice() {
        Intent intent = new Intent(this, ChoiceActivity.class);
        startActivity(intent);
        // Finishing this activity keeps the PIN screen off the back stack behind ChoiceActivity.
        finish();
    }

    private void openConfirmPin(String string) {
        Intent intent = new Intent(this, ConfirmPinActivity.class);
        intent.putExtra("extra_pin", string);
        startActivity(intent);
        // The PIN passed on is the four box texts joined in order.
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never just closes the screen and always opens
        // ChoiceActivity, like Cancel.
        openChoice();
    }
}
