/*
 * Shows a web page full screen inside a WebView, taking its address from the intent's "url" extra.
 * onCreate runs the base class first and only then hides the app bar and configures and loads the
 * page, so the bound views are in place before either step touches them.
 */
package com.lorsaria.photorecovery.activities;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.ads.OnCompleteListener;
import com.google.android.material.appbar.AppBarLayout;

/**
 * To show privacy policy.
 */
@SuppressLint("SetJavaScriptEnabled")
public class PrivacyPolicyActivity extends BaseConsentActivity {
    @BindView(R.id.toolbar)
    AppBarLayout toolbar;

    @BindView(R.id.wvAll)
    WebView wvAll;

    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_webview_all;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        loadPage();
    }

    /**
     * Hides the toolbar and colors the status bar.
     */
    private void initToolbar() {
        toolbar.setVisibility(View.GONE);

        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    /**
     * Loads the url passed in the intent into the web view.
     */
    private void loadPage() {

        if (getIntent() == null) {
            finish();
        }

        // Passing true also clears the disk cache, so the page is fetched again on every visit.
        wvAll.clearCache(true);
        wvAll.getSettings().setJavaScriptEnabled(true);
        wvAll.getSettings().setBuiltInZoomControls(true);
        // An initial scale of 1 together with overview mode and a wide viewport opens the page
        // zoomed out to fit the screen width, and the built-in zoom controls let the reader zoom
        // back in.
        wvAll.setInitialScale(1);
        wvAll.getSettings().setLoadWithOverviewMode(true);
        wvAll.getSettings().setUseWideViewPort(true);

        wvAll.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected OnCompleteListener getConsentCallback() {
        // No consent callback is supplied for this screen.
        return null;
    }
}
