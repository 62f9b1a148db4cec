/*
 * Lets the user draw an unlock pattern and, when Apply is tapped with a pattern of at least 4
 * characters, passes it to ConfirmPatternActivity under the "pattern" extra and closes this
 * screen. The lock view's listener and applyPattern share patternText. The listener records every
 * drawn pattern and recolours Apply to show whether it is long enough. applyPattern checks the
 * length again before moving on. Cancel finishes the screen, and the back arrow uses the normal
 * back handling.
 */
package com.lorsaria.photorecovery.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amnix.materiallockview.MaterialLockView;
import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.ads.OnCompleteListener;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

/**
 * Screen to set application Pattern.
 */
public class PatternLockActivity extends BaseConsentActivity {
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.mlvConfirmPattern)
    MaterialLockView mlvConfirmPattern;
    @BindView(R.id.tvApply)
    AppCompatTextView tvApply;
    @BindView(R.id.toolbar)
    AppBarLayout toolbar;
    @BindView(R.id.tvCancle)
    AppCompatTextView tvCancle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * Latest pattern reported by the lock view. It stays empty until the first drawing, so tapping
     * Apply before drawing fails the length check.
     */
    String patternText = "";
    AppPref appPref;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_pattern_lock;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init reads the bound views, so they must already be set when super.onCreate returns.
        init();
    }

    private void init() {
        tvToolbarTitle.setText(R.string.draw_pattern_for_unlock);
        appPref = AppPref.getInstance(this);
        // Apply starts in the inactive colour until a long enough pattern has been drawn.
        tvApply.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorLightPrimary));
        listenForPattern();
    }

    private void listenForPattern() {

        // onPatternDetected receives the drawn cells and the pattern string once drawing finishes.
        mlvConfirmPattern.setOnPatternListener(new MaterialLockView.OnPatternListener() {
            @Override
            public void onPatternDetected(List<MaterialLockView.Cell> cells, String pattern) {
                super.onPatternDetected(cells, pattern);
                // Stored even when too short, so applyPattern judges the latest attempt and not
                // the last valid one. For example, drawing 5 dots and then 3 leaves a length of 3,
                // and Apply is rejected.
                patternText = pattern;
                // A pattern needs at least 4 dots to be accepted
                if (pattern.length() >= 4) {
                    // A long enough pattern switches Apply to the active colour; a short one
                    // switches it back to the inactive colour.
                    tvApply.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
                    mlvConfirmPattern.setDisplayMode(MaterialLockView.DisplayMode.Correct);
                } else {
                    tvApply.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorLightPrimary));
                    mlvConfirmPattern.setDisplayMode(MaterialLockView.DisplayMode.Wrong);
                }

            }
        });
    }

    @Override
    protected OnCompleteListener getConsentCallback() {
        return null;
    }

    /**
     * All three views share this handler, which tells them apart by view id.
     */
    @OnClick({R.id.ivBack, R.id.tvApply, R.id.tvCancle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvApply:
                applyPattern();
                break;

            case R.id.tvCancle:
                finish();
                break;
            case R.id.ivBack:
                // The back arrow goes through the same back handling as the system back key.
                onBackPressed();
                break;
        }
    }

    private void applyPattern() {
        // The colour change in the listener does not disable Apply, so taps are filtered here by
        // the same threshold of 4.
        if (patternText.length() >= 4) {
            openConfirmPattern();
        } else {
            // Only the drawing is cleared. patternText keeps the short value until the next
            // drawing, so tapping Apply again shows the same toast.
            mlvConfirmPattern.clearPattern();
            showToast(getString(R.string.connect_4_dots_msg));
        }
    }

    private void openConfirmPattern() {
        Intent intent = new Intent(this, ConfirmPatternActivity.class);
        intent.putExtra("pattern", patternText);
        startActivity(intent);
        // Finishing this activity means going back from the confirmation screen does not return to
        // the drawing step.
        finish();
    }
}
