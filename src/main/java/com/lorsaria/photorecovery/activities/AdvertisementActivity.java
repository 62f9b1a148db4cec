/*
 * Shows a list of ads read from a locally stored JSON file once a server ad load reports back, and
 * opens a privacy page on request. onCreate builds the adapter and empty view first, then starts
 * the load with this activity as the OnAdLoaded callback. adLoad then parses the file and either
 * fills the adapter or shows an error message in the empty view. adResponse is the shared state:
 * only a successful adLoad sets it, and the privacy click reads it.
 */
package com.lorsaria.photorecovery.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.adapter.AdvertAdapter;
import com.lorsaria.photorecovery.ads.OnCompleteListener;
import com.lorsaria.photorecovery.datalayers.model.AdDataResponse;
import com.lorsaria.photorecovery.datalayers.model.AdsOfThisCategory;
import com.lorsaria.photorecovery.datalayers.serverad.OnAdLoaded;
import com.lorsaria.photorecovery.utils.DialogUtils;
import com.lorsaria.photorecovery.utils.MediaFileUtils;
import com.lorsaria.photorecovery.utils.view.CustomRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementActivity extends BaseConsentActivity implements OnAdLoaded {

    @BindView(R.id.rvAdvertise)
    CustomRecyclerView rvAdvertise;
    @BindView(R.id.rlAdsbyAdtorque)
    RelativeLayout rlAdsbyAdtorque;
    @BindView(R.id.ivEmptyImage)
    ImageView ivEmptyImage;
    @BindView(R.id.tvEmptyTitle)
    AppCompatTextView tvEmptyTitle;
    @BindView(R.id.tvEmptyDescription)
    AppCompatTextView tvEmptyDescription;
    @BindView(R.id.btnEmpty)
    AppCompatButton btnEmpty;
    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;
    /**
     * Replaced wholesale by adLoad with the list from the first data entry of the parsed response.
     */
    List<AdsOfThisCategory> ads = new ArrayList<>();
    /**
     * Stays null until a successful adLoad; openPrivacyPolicy returns early while it is
     * null.
     */
    AdDataResponse adResponse;

    AdvertAdapter adapter;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_advertisement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first, because the next call reads rvAdvertise and llEmptyViewMain, so the
        // views must already be bound.
        super.onCreate(savedInstanceState);
        setupAdapter();
        loadAds();
    }

    private void loadAds() {
        // Passes this activity as the OnAdLoaded listener, so the outcome comes back through
        // adLoad.
        loadServerAds(this);
    }

    private void setupAdapter() {
        // Starts with an empty list so the empty view shows the please-wait message until adLoad
        // supplies ads. Clicking an ad opens a confirmation dialog, and only the dialog's click
        // opens the Play Store URL.
        adapter = new AdvertAdapter(this, new ArrayList<AdsOfThisCategory>()) {
            @Override
            public void onAdClick(int position, AdsOfThisCategory ad) {
                DialogUtils.showPlaystoreNavigateDialog(AdvertisementActivity.this, ad, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openUrl(ad.getPlayStoreUrl());
                    }
                });
            }
        };
        rvAdvertise.setEmptyView(llEmptyViewMain);
        rvAdvertise.setEmptyMessage(getString(R.string.please_wait), true);
        rvAdvertise.setAdapter(adapter);
    }

    private void openUrl(String url) {
        // Null or empty URLs are skipped. Any failure to start a viewer, for example no app able
        // to handle the link, is swallowed.
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent browserChooserIntent = new Intent(Intent.ACTION_VIEW);
                browserChooserIntent.setData(Uri.parse(url));
                startActivity(browserChooserIntent);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void adLoad(boolean isAdLoadedSuccess) {
        // rvAdvertise is null after the binding's unbind, so a callback that arrives late changes
        // nothing.
        if (rvAdvertise != null) {
            if (isAdLoadedSuccess) {
                if (rvAdvertise != null) {
                    // The ad data is read back from a file rather than taken from the callback,
                    // and only the first data entry is used.
                    String jsonString = MediaFileUtils.readDataFile(AdvertisementActivity.this);
                    adResponse = new Gson().fromJson(jsonString, AdDataResponse.class);
                    ads = adResponse.getData().get(0).getAdsOfThisCategory();

                    // An empty list is reported with the same message and flag as a failed load.
                    if (ads.size() > 0) {
                        showAds();
                    } else {
                        rvAdvertise.setEmptyMessage("Server Error", false);
                    }
                }
            } else {
                rvAdvertise.setEmptyMessage("Server Error", false);
            }
        }
    }

    private void showAds() {
        adapter.setAds(ads);
    }

    @Override
    protected OnCompleteListener getConsentCallback() {
        return null;
    }


    @OnClick(R.id.rlAdsbyAdtorque)
    public void onViewClicked() {
        openPrivacyPolicy();
    }

    private void openPrivacyPolicy() {
        // Before a successful load there is no privacy URL, so the click is ignored.
        if (adResponse == null)
            return;

        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("url", adResponse.getPrivacyUrl());
        launchIntent(intent);
    }
}
