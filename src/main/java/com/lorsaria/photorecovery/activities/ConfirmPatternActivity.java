/*
 * Second step of setting a pattern lock: the user redraws a pattern that must match the string
 * passed in the "pattern" extra. The lock view's listener records the latest drawn pattern and
 * colors the view and the confirm button by its length. Confirm checks the length again, then
 * checks the match. On a match with no security question stored, the user first goes to
 * SecurityQuestionActivity. Only its RESULT_OK reply leads to savePattern, which writes the
 * pattern settings to AppPref and finishes.
 */
package com.lorsaria.photorecovery.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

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

public class ConfirmPatternActivity extends BaseConsentActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    AppBarLayout toolbar;
    @BindView(R.id.mlvConfirmPattern)
    MaterialLockView mlvConfirmPattern;
    @BindView(R.id.tvRetry)
    AppCompatTextView tvRetry;
    @BindView(R.id.tvConfirm)
    AppCompatTextView tvConfirm;
    /**
     * confirmedPattern is the last pattern the listener reported; savedPattern is the value it
     * must equal, read from the intent.
     */
    String confirmedPattern, savedPattern;
    AppPref appPref;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_confirm_pattern;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        tvToolbarTitle.setText(R.string.draw_confirm_pattern);
        appPref = AppPref.getInstance(this);
        // savedPattern stays null without the extra, so equals in confirmPattern can never
        // succeed.
        readSavedPattern();
        // The light color marks the confirm button as not ready yet. The listener switches it to
        // the dark color once a pattern of at least four characters is drawn.
        tvConfirm.setBackgroundColor(getResources().getColor(R.color.colorLightPrimary));
        listenForPattern();
    }

    private void readSavedPattern() {
        if (getIntent().hasExtra("pattern")) {
            savedPattern = getIntent().getStringExtra("pattern");
        }
    }

    private void listenForPattern() {
        mlvConfirmPattern.setOnPatternListener(new MaterialLockView.OnPatternListener() {
            @Override
            public void onPatternDetected(List<MaterialLockView.Cell> pattern, String simplePattern) {
                super.onPatternDetected(pattern, simplePattern);
                // The last drawn pattern is always stored, even when it is too short;
                // confirmPattern checks the length again.
                confirmedPattern = simplePattern;
                // Example: a simple pattern of length 3 shows Wrong and leaves the button light,
                // while length 4 or more shows Correct and darkens it.
                if (simplePattern.length() >= 4) {
                    tvConfirm.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
                    mlvConfirmPattern.setDisplayMode(MaterialLockView.DisplayMode.Correct);
                } else {
                    mlvConfirmPattern.setDisplayMode(MaterialLockView.DisplayMode.Wrong);
                }
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tvRetry, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvRetry:
                retry();
                break;
            case R.id.tvConfirm:
                confirmPattern();
                break;
        }
    }

    private void retry() {
        // The view and the button are reset, but confirmedPattern keeps its value until the
        // listener reports a new pattern.
        mlvConfirmPattern.clearPattern();
        tvConfirm.setBackgroundColor(getResources().getColor(R.color.colorLightPrimary));
    }

    private void confirmPattern() {

        // A null value means nothing has been drawn yet. The length is checked again because the
        // listener stores patterns of any length.
        if (confirmedPattern != null && confirmedPattern.length() >= 4) {
            if (confirmedPattern.equals(savedPattern)) {
                // A null result sends the user to set a security question before anything is
                // saved; any other result saves the pattern at once.
                if (appPref.getSecurityQuestion(null) == null) {
                    openSecurityQuestion();
                } else {
                    savePattern();
                }
            } else {
                showToast(getString(R.string.wrong_pattern_msg));
                mlvConfirmPattern.clearPattern();
            }
        } else {
            showToast(getString(R.string.please_connect_at_least_4_dots));
            mlvConfirmPattern.clearPattern();
        }
    }

    // A security question has to be set before the pattern is saved.
    private void openSecurityQuestion() {
        Intent intent = new Intent(this, SecurityQuestionActivity.class);
        intent.putExtra("req_set_sec_que", 22);
        // Request code 1111 is the only code onActivityResult acts on, and only together with
        // RESULT_OK.
        startActivityForResult(intent, 1111);
    }

    private void savePattern() {

        // confirmedPattern still holds the matched value here, also when this runs after
        // SecurityQuestionActivity returns, because nothing in between clears it.
        appPref.setIsPattern(true);
        appPref.setIsLockSet(true);
        appPref.setPatternValue(confirmedPattern);
        Toast.makeText(getApplicationContext(), R.string.pattern_is_set_successfully, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the security-question screen is cancelled, the pattern stays unsaved and this screen
        // stays open.
        if (resultCode == RESULT_OK && requestCode == 1111) {
            savePattern();
        }
    }

    @Override
    protected OnCompleteListener getConsentCallback() {
        // No consent callback is given to the base class for this screen.
        return null;
    }
}
