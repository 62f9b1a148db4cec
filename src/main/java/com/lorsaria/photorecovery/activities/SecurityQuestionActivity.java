/*
 * Lets the user pick a security question from a fixed list or type their own, enter an answer, and
 * store both in AppPref before finishing with RESULT_OK. init first loads any stored pair into the
 * fields. It then fills the list and attaches text watchers that keep selectedQuestion and
 * savedAnswer in step with the views. Pressing OK runs validateAndSave, which checks the spinner
 * text and those two fields. A banner ad is loaded on resume once ad consent is stored, and also
 * from onComplete.
 */
package com.lorsaria.photorecovery.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.ads.OnCompleteListener;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;
import com.lorsaria.photorecovery.utils.AdUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;

public class SecurityQuestionActivity extends BaseConsentActivity implements OnCompleteListener {

    @BindView(R.id.spSecType)
    MaterialBetterSpinner spSecType;
    @BindView(R.id.edtOther)
    AppCompatEditText edtOther;
    @BindView(R.id.edtAnswer)
    AppCompatEditText edtAnswer;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    AppBarLayout toolbar;
    @BindView(R.id.tvOk)
    AppCompatTextView tvOk;
    /**
     * Filled once in init, so its order is the drop-down order, with the "other" entry always
     * last.
     */
    public ArrayList<String> questions = new ArrayList<>();
    /**
     * Kept current by the text watchers instead of being read from the views on OK. savedAnswer
     * keeps the stored value until the answer field is edited.
     */
    String selectedQuestion = "", savedAnswer = "";
    AppPref prefs;


    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_security_question;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the saved values are loaded before any text watcher is attached, so
        // loading them does not clear the answer field.
        init();
    }

    private void init() {
        tvToolbarTitle.setText(R.string.set_security_question);
        prefs = AppPref.getInstance(this);
        loadSavedValues();
        addQuestions();
        setupQuestionSpinner();
        watchTextFields();
    }

    private void loadSavedValues() {
        // Empty string is the default when nothing has been stored yet. An empty question fails
        // the check in validateAndSave.
        selectedQuestion = prefs.getSecurityQuestion("");
        savedAnswer = prefs.getSecurityAnswer("");
        spSecType.setText(selectedQuestion);
        edtAnswer.setText(savedAnswer);
    }

    private void addQuestions() {
        questions.add(getString(R.string.que1));
        questions.add(getString(R.string.que2));
        questions.add(getString(R.string.que3));
        questions.add(getString(R.string.que4));
        questions.add(getString(R.string.que5));
        questions.add(getString(R.string.que6));
        // The "other" entry must stay equal to the string compared in the spinner watcher and in
        // validateAndSave. When it is picked, the free-text field is shown.
        questions.add(getString(R.string.other));
    }

    private void setupQuestionSpinner() {
        // One list feeds both the shown selection and the drop-down, and each uses its own row
        // layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_catagory, questions);
        adapter.setDropDownViewResource(R.layout.layout_drop_down_spinner);
        spSecType.setAdapter(adapter);
        spSecType.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // A new choice always clears the answer, even when the same question is picked
                // again. When "other" is chosen, the question is the text in edtOther.
                if (spSecType.getText().toString().equals(getString(R.string.other))) {
                    edtOther.setVisibility(View.VISIBLE);
                    // Picking "other" copies whatever custom text edtOther already holds. Later
                    // edits reach selectedQuestion through the edtOther watcher.
                    selectedQuestion = edtOther.getText().toString();
                } else {
                    edtOther.setVisibility(View.GONE);
                    selectedQuestion = spSecType.getText().toString();

                }
                // Clearing the field also fires the answer watcher, so savedAnswer becomes empty
                // and OK is refused until a new answer is typed.
                edtAnswer.setText("");
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    private void watchTextFields() {

        edtOther.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates on every keystroke, so the question saved is the final custom text, not
                // the text present when "other" was picked.
                selectedQuestion = edtOther.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        edtAnswer.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The answer is stored trimmed, and the emptiness check on OK tests this stored
                // value, so an answer made only of spaces is refused.
                savedAnswer = edtAnswer.getText().toString().trim();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
    }


    @OnClick({R.id.ivBack, R.id.tvOk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvOk:
                validateAndSave();
                break;

        }
    }

    private void validateAndSave() {
        // Checks run in this order: a question must be chosen, a custom question must be non-empty
        // when "other" is chosen, and then the answer must be non-empty. For example, with the
        // spinner on "other" and edtOther empty, the error goes on the spinner itself. With a
        // listed question and savedAnswer "blue", the pair is saved.
        if (spSecType.getText().toString().length() < 1) {
            spSecType.setError(getString(R.string.select_security_question));
        } else if (spSecType.getText().toString().equals(getString(R.string.other))) {
            if (edtOther.getText().length() < 1) {
                spSecType.setError(getString(R.string.type_security_question));
            } else if (savedAnswer.length() > 0) {
                saveAndFinish();
            } else {
                edtAnswer.setError(getString(R.string.answer_err));
            }
        } else if (savedAnswer.length() > 0) {
            saveAndFinish();
        } else {
            edtAnswer.setError(getString(R.string.answer_err));
        }
    }

    private void saveAndFinish() {
        // Stores the watched values, not the view text. The result Intent carries no extras, so
        // the caller learns only that a pair was saved.
        prefs.setSecurityQuestion(selectedQuestion);
        prefs.setSecurityAnswer(savedAnswer);
        returnResult();
    }

    private void returnResult() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected OnCompleteListener getConsentCallback() {
        // Hands this activity to the base class as the listener whose onComplete loads the banner.
        return this;
    }

    @Override
    protected void onResume() {
        // Without stored consent no banner is loaded here, and loading is left to onComplete.
        if (AppPref.getInstance(this).getValue(AppPref.ADS_CONSENT_SET_KEY, false)) {
            AdUtils.loadBannerAd(rlAds, this);
        }
        super.onResume();
    }

    @Override
    public void onComplete() {
        AdUtils.loadBannerAd(rlAds, this);
    }
}
