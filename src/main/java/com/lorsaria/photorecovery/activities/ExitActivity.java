/*
 * Shows a full-window exit prompt: Yes ends the whole task, No or Back closes only this screen,
 * and up to four promoted-app tiles fill two rows. On each resume, unless ads are removed,
 * loadAdList parses cached ad JSON or calls loadServerAds, then renders whatever list it holds.
 * adLoad runs loadAdList again once all ads report loaded. showAds picks distinct random positions
 * in the shared ads list and keeps them in adIndex1..adIndex4, which onViewClicked uses to find
 * the tapped ad. A tap opens a dialog whose confirm action sends the ad's store URL to a VIEW
 * intent.
 */
package com.lorsaria.photorecovery.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.ads.OnCompleteListener;
import com.lorsaria.photorecovery.datalayers.model.AdDataResponse;
import com.lorsaria.photorecovery.datalayers.model.AdsOfThisCategory;
import com.lorsaria.photorecovery.datalayers.serverad.OnAdLoaded;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;
import com.lorsaria.photorecovery.utils.DialogUtils;
import com.lorsaria.photorecovery.utils.MediaFileUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ExitActivity extends BaseConsentActivity implements OnAdLoaded {
    /**
     * Parsed ad data, also read lazily by openPrivacyPolicy for the privacy URL.
     */
    AdDataResponse adDataResponse;
    /**
     * Starts empty, so every size check works before any data arrives; replaced by the first
     * category's ads on each successful parse.
     */
    List<AdsOfThisCategory> ads = new ArrayList<>();
    /**
     * Positions in ads shown in tiles 1 to 4, set by showAds; a tile that was never filled keeps
     * index 0.
     */
    int adIndex1;
    int adIndex2;
    int adIndex3;
    int adIndex4;

    @BindView(R.id.btnYes)
    AppCompatButton btnYes;
    @BindView(R.id.btnNo)
    AppCompatButton btnNo;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.rlExitActivityRoot)
    RelativeLayout rlExitActivityRoot;
    @BindView(R.id.rlPolicy)
    RelativeLayout rlPolicy;
    @BindView(R.id.ivAds1)
    ImageView ivAds1;
    @BindView(R.id.tvAds1)
    TextView tvAds1;
    @BindView(R.id.llAds1)
    LinearLayout llAds1;

    @BindView(R.id.ivAds2)
    ImageView ivAds2;
    @BindView(R.id.tvAds2)
    TextView tvAds2;
    @BindView(R.id.llAds2)
    LinearLayout llAds2;

    @BindView(R.id.llHorizontal1)
    LinearLayout llHorizontal1;
    @BindView(R.id.ivAds3)
    ImageView ivAds3;
    @BindView(R.id.tvAds3)
    TextView tvAds3;
    @BindView(R.id.llAds3)
    LinearLayout llAds3;
    @BindView(R.id.ivAds4)
    ImageView ivAds4;
    @BindView(R.id.tvAds4)
    TextView tvAds4;
    @BindView(R.id.llAds4)
    LinearLayout llAds4;
    @BindView(R.id.llHorizontal2)
    LinearLayout llHorizontal2;
    @BindView(R.id.rlAdLayout)
    RelativeLayout rlAdLayout;
    /**
     * One loaded animation per tile image, each started in showAds.
     */
    Animation zoomAnimation1;
    Animation zoomAnimation2;
    Animation zoomAnimation3;
    Animation zoomAnimation4;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_exit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate because Android requires window features to be requested
        // before the content view is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Forces the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        zoomAnimation1 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        zoomAnimation2 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        zoomAnimation3 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        zoomAnimation4 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);


    }

    private void loadAdList() {
        // Empty or null cached data means nothing has been stored yet, so loadServerAds is called
        // with this activity, which implements OnAdLoaded.
        String readDataStr = MediaFileUtils.readDataFile(this);
        if (TextUtils.isEmpty(readDataStr)) {
            loadServerAds(this);
        } else {
            adDataResponse = new Gson().fromJson(readDataStr, AdDataResponse.class);
            // Only the first entry of the data list supplies the ads.
            ads = adDataResponse.getData().get(0).getAdsOfThisCategory();

        }
        // Runs on both branches, so after loadServerAds the tiles show the current list, which may
        // still be empty or left from an earlier load.
        showAds();
    }


    @OnClick({R.id.btnYes, R.id.btnNo, R.id.rlPolicy, R.id.llAds1, R.id.llAds2, R.id.llAds3, R.id.llAds4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnYes:
                // Closes this activity and all activities beneath it in the task that share its
                // affinity.
                finishAffinity();
                break;
            case R.id.btnNo:
                finish();
                break;
            case R.id.rlPolicy:
                openPrivacyPolicy();
                break;
            case R.id.llAds1:
                // The size check only guards against an empty list; the index itself was picked by
                // showAds.
                if (ads.size() > 0)
                    handleAdClick(ads.get(adIndex1));
                break;
            case R.id.llAds2:
                if (ads.size() > 0)
                    handleAdClick(ads.get(adIndex2));
                break;
            case R.id.llAds3:
                if (ads.size() > 0)
                    handleAdClick(ads.get(adIndex3));
                break;
            case R.id.llAds4:
                if (ads.size() > 0)
                    handleAdClick(ads.get(adIndex4));
                break;
        }
    }

    @Override
    protected void onResume() {
        // The ad list is loaded unless ads are removed.
        if (!AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            // Runs before super.onResume, so the tiles are refreshed on every return to the
            // screen, each time with newly drawn random indices.
            loadAdList();
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void showAds() {
        // Shown first; hidden again at the end when fewer than two ads exist.
        rlAdLayout.setVisibility(View.VISIBLE);
        // At least two ads are needed, so the retry loop below can find an index that differs from
        // adIndex1.
        if (ads.size() >= 2) {
            adIndex1 = randomAdIndex();
            MediaFileUtils.showImageWithTitle(ivAds1, ads.get(adIndex1).getAppLogo(), ads.get(adIndex1).getAppName(), tvAds1, this);
            adIndex2 = randomAdIndex();
            // Example with five ads: adIndex1 = 2 and a first draw of 2 for adIndex2 forces
            // another draw, repeated until the value is 0, 1, 3 or 4.
            while (adIndex1 == adIndex2) {
                adIndex2 = randomAdIndex();
            }
            MediaFileUtils.showImageWithTitle(ivAds2, ads.get(adIndex2).getAppLogo(), ads.get(adIndex2).getAppName(), tvAds2, this);
        }

        // Needs four or more ads; with exactly three, only tiles 1 and 2 are filled and the second
        // row stays hidden.
        if (ads.size() > 3) {
            adIndex3 = randomAdIndex();
            while (adIndex1 == adIndex3 || adIndex2 == adIndex3) {
                adIndex3 = randomAdIndex();
            }
            MediaFileUtils.showImageWithTitle(ivAds3, ads.get(adIndex3).getAppLogo(), ads.get(adIndex3).getAppName(), tvAds3, this);

            adIndex4 = randomAdIndex();
            while (adIndex1 == adIndex4 || adIndex2 == adIndex4 || adIndex3 == adIndex4) {
                adIndex4 = randomAdIndex();
            }
            MediaFileUtils.showImageWithTitle(ivAds4, ads.get(adIndex4).getAppLogo(), ads.get(adIndex4).getAppName(), tvAds4, this);
        }

        // Row visibility follows the same thresholds as the filling above: four or more shows both
        // rows, two or three shows the first row only.
        if (ads.size() > 3) {
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.VISIBLE);
        } else if (ads.size() >= 2) {
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.GONE);
        } else {
            rlAdLayout.setVisibility(View.GONE);
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.GONE);
        }

        // All four animations start whatever the ad count, including on tiles that are hidden or
        // unfilled.
        ivAds1.startAnimation(zoomAnimation1);
        ivAds4.startAnimation(zoomAnimation4);
        ivAds2.startAnimation(zoomAnimation2);
        ivAds3.startAnimation(zoomAnimation3);
    }

    // Random index into the ad list.
    public int randomAdIndex() {
        // Example: four ads give max = 3, so nextInt(4) returns 0 to 3, covering every position.
        int max = ads.size() - 1;
        int min = 0;
        Random random = new Random();
        return random.nextInt(max - min + 1) + min;
    }

    private void handleAdClick(AdsOfThisCategory ad) {
        // Navigation waits for the dialog; openPlayStore runs only through the listener passed
        // here.
        DialogUtils.showPlaystoreNavigateDialog(ExitActivity.this, ad, view -> openPlayStore(ad, view));
    }

    private void openPlayStore(AdsOfThisCategory ad, View view) {
        // A null or empty URL does nothing, and an exception from startActivity, such as no app
        // handling the VIEW intent, is caught and dropped.
        if (!TextUtils.isEmpty(ad.getPlayStoreUrl()))
            try {
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(ad.getPlayStoreUrl()));
                startActivity(viewIntent);
            } catch (Exception e) {
            }
    }

    @Override
    protected OnCompleteListener getConsentCallback() {
        return null;
    }


    private void openPrivacyPolicy() {
        // With ads removed onResume reads no data, so the cached data is read here. Before any data
        // is cached there is no privacy URL, and the click is ignored.
        if (adDataResponse == null)
            adDataResponse = new Gson().fromJson(MediaFileUtils.readDataFile(this), AdDataResponse.class);
        if (adDataResponse == null)
            return;

        // The privacy URL travels under the "url" extra and is started through the base class's
        // launchIntent.
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("url", adDataResponse.getPrivacyUrl());
        launchIntent(intent);
    }

    @Override
    public void adLoad(boolean isAllAdsLoaded) {
        // Refreshes once ads have loaded; a failed load is not retried. Skips the refresh if the
        // views have already been unbound.
        if (isAllAdsLoaded && rlAdLayout != null)
            loadAdList();
    }
}
