package com.lorsaria.photorecovery.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.ads.OnCompleteListener;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;

public class LicenseDetailActivity extends BaseConsentActivity{
    String pathSeparator = "/";
    String assetDir = "license";
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    AppBarLayout toolbar;
    @BindView(R.id.wvAll)
    WebView wvAll;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_webview_all;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setupToolbar();
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) wvAll.getLayoutParams();
        // Margins are raw pixels, so their on-screen width varies with screen density.
        mlp.setMargins(20, 0, 20, 0);
        wvAll.setLayoutParams(mlp);
        // setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        loadLicense();
    }

    private void setupToolbar() {
        tvToolbarTitle.setText(R.string.license_title);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // After going back, control still falls through to super.onOptionsItemSelected.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected OnCompleteListener getConsentCallback() {
        return null;
    }


    private void loadLicense() {
        wvAll.clearCache(true);
        wvAll.getSettings().setBuiltInZoomControls(true);
        // The value is a scale in percent; overview mode and wide viewport below then govern the
        // starting zoom.
        wvAll.setInitialScale(2);
        wvAll.getSettings().setLoadWithOverviewMode(true);
        wvAll.getSettings().setUseWideViewPort(true);
        try {
            String[] strAllHtml = getAssets().list(assetDir);
            if (strAllHtml != null) {
                for (String file : strAllHtml) {
                    if (file.equalsIgnoreCase("license.html")) {
                        wvAll.loadUrl("file:///android_asset" + pathSeparator + assetDir + pathSeparator + file);
                        // Stops at the first match, so later files are never examined.
                        return;
                    }
                }
            }
        } catch (IOException e) {
            // A listing failure is only printed, leaving the WebView empty.
            e.printStackTrace();
        }
    }
}
