/*
 * Shows the start screen, with buttons that lead to the restore, album, security, rate, in-app
 * purchase, policy and licence screens. It also shows up to four promoted-app tiles picked at
 * random from ad data read from a cached JSON file. When that file is empty, it asks for server
 * ads, and the adLoad callback later reads the cache again and refills the tiles. Google native
 * and banner ads are shown only once the stored consent flag is set. The flag is checked on every
 * resume and again when the consent callback fires. The tile indices chosen in showAds are kept in
 * fields so the tile click handler opens the same ad that is displayed.
 */
package com.lorsaria.photorecovery.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.ads.OnCompleteListener;
import com.lorsaria.photorecovery.datalayers.model.AdDataResponse;
import com.lorsaria.photorecovery.datalayers.model.AdsOfThisCategory;
import com.lorsaria.photorecovery.datalayers.serverad.OnAdLoaded;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;
import com.lorsaria.photorecovery.utils.AdUtils;
import com.lorsaria.photorecovery.utils.AppUtils;
import com.lorsaria.photorecovery.utils.DialogUtils;
import com.lorsaria.photorecovery.utils.MediaFileUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * OnCompleteListener is the consent callback, handed to the base class through getConsentCallback.
 * OnAdLoaded receives the result of the server ad request made in loadAdList.
 */
public class StartActivity extends BaseConsentActivity implements OnCompleteListener, OnAdLoaded {
    /**
     * Indices into adsOfCategory for slots 2 to 4. They are valid only after showAds has
     * filled them for a list large enough, and otherwise they stay 0.
     */
    int secondAdIndex;
    int thirdAdIndex;
    int fourthAdIndex;
    @BindView(R.id.addPrivacy)
    ImageView addPrivacy;
    @BindView(R.id.flNativeAd)
    FrameLayout flNativeAd;
    @BindView(R.id.ivAds1)
    ImageView ivAds1;
    @BindView(R.id.ivAds2)
    ImageView ivAds2;
    @BindView(R.id.ivAds3)
    ImageView ivAds3;
    @BindView(R.id.ivAds4)
    ImageView ivAds4;
    @BindView(R.id.ivInApp)
    ImageView ivInApp;
    @BindView(R.id.ivRateApp)
    AppCompatImageView ivRateApp;
    /**
     * Each ad image gets its own Animation instance, all loaded from the same ad_zoom resource.
     */
    Animation ad1ZoomAnimation;
    Animation ad2ZoomAnimation;
    @BindView(R.id.llAds1)
    LinearLayout llAds1;
    @BindView(R.id.llAds2)
    LinearLayout llAds2;
    @BindView(R.id.llAds3)
    LinearLayout llAds3;
    @BindView(R.id.llAds4)
    LinearLayout llAds4;
    @BindView(R.id.llHorizontal1)
    LinearLayout llHorizontal1;
    @BindView(R.id.llHorizontal2)
    LinearLayout llHorizontal2;
    Animation ad3ZoomAnimation;
    @BindView(R.id.rlAdLayout)
    RelativeLayout rlAdLayout;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.rlPolicy)
    RelativeLayout rlPolicy;
    @BindView(R.id.rlServerAdvertise)
    RelativeLayout rlServerAdvertise;
    @BindView(R.id.rlToolBar)
    RelativeLayout rlToolBar;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tvAds1)
    TextView tvAds1;
    @BindView(R.id.tvAds2)
    TextView tvAds2;
    @BindView(R.id.tvAds3)
    TextView tvAds3;
    @BindView(R.id.tvAds4)
    TextView tvAds4;
    @BindView(R.id.tvInfoText)
    AppCompatTextView tvInfoText;
    @BindView(R.id.tvRestoreNow)
    AppCompatTextView tvRestoreNow;
    @BindView(R.id.tvRestorePhoto)
    AppCompatTextView tvRestorePhoto;
    @BindView(R.id.tvtittle)
    AppCompatTextView tvtittle;
    Animation ad4ZoomAnimation;
    /**
     * Null until cached JSON has been parsed in loadAdList. openPrivacyPolicy depends on this to
     * decide whether a policy URL exists.
     */
    AdDataResponse adDataResponse;
    /**
     * Index of the ad shown in slot 1. It is 0 until showAds picks one, which happens only when
     * there are at least 2 ads.
     */
    int firstAdIndex;
    /**
     * Starts empty, so the size checks in showAds and the click handler work before any ad
     * data is read.
     */
    List<AdsOfThisCategory> adsOfCategory = new ArrayList<>();

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_start;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // Entry points of the security, ads list and licence screens.
        findViewById(R.id.tvSecurity).setOnClickListener(view -> startActivity(new Intent(this, SecurityActivity.class)));
        rlServerAdvertise.setOnClickListener(view -> launchIntent(new Intent(this, AdvertisementActivity.class)));
        findViewById(R.id.tvLicense).setOnClickListener(view -> startActivity(new Intent(this, LicenseDetailActivity.class)));
    }

    /**
     * Runs once from onCreate. The zoom animations are loaded first because showAds,
     * reached through loadAdList, starts them.
     */
    private void init() {
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.ripple_bg));
        }
        ad1ZoomAnimation = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        ad2ZoomAnimation = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        ad3ZoomAnimation = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        ad4ZoomAnimation = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        loadAdList();
        startAnimations();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the Google ads appear as soon as consent has been stored.
        updateGoogleAds();
        // The flag defaults to false, which hides the in-app button. Nothing in this class makes
        // it visible again.
        if (!AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false)) {
            ivInApp.setVisibility(View.GONE);
        }
        super.onResume();
    }

    private void updateGoogleAds() {
        // Without the consent flag, both the native and banner containers are hidden rather than
        // left empty.
        if (AppPref.getInstance(this).getValue(AppPref.ADS_CONSENT_SET_KEY, false)) {
            AdUtils.showNativeAd(flNativeAd, true, this);
            AdUtils.showBannerAd(rlAds, this);
        } else {
            flNativeAd.setVisibility(View.GONE);
            rlAds.setVisibility(View.GONE);
        }
    }

    private void startAnimations() {
        tvRestorePhoto.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));
        tvRestoreNow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));
        tvInfoText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_from_right_startbutton));
    }

    @Override
    public void onComplete() {
        // Runs when the consent flow completes, so ads can appear without waiting for the next
        // resume.
        updateGoogleAds();
    }

    /**
     * Once server ads have loaded, the cache is read again and the slots are filled; a failed load
     * is not retried. The null check skips this when the views are no longer bound.
     */
    @Override
    public void adLoad(boolean isLoaded) {
        if (isLoaded && rlAdLayout != null) {
            loadAdList();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not finish this activity and ExitActivity opens on top
        // of it.
        startActivity(new Intent(this, ExitActivity.class));
    }

    private void loadAdList() {
        String readDataFile = MediaFileUtils.readDataFile(this);
        // TextUtils.isEmpty treats null and "" alike, so a missing cache also takes the server
        // path.
        if (TextUtils.isEmpty(readDataFile)) {
            // The list is left as it was, which is empty on the first run. showAds below therefore
            // hides the ad layout until adLoad calls this method again.
            loadServerAds(this);
        } else {
            adDataResponse = new Gson().fromJson(readDataFile, AdDataResponse.class);
            // Only the first category of the response is used. Its ads replace the list wholesale.
            adsOfCategory = adDataResponse.getData().get(0).getAdsOfThisCategory();
        }
        // Runs on both paths, so the tile layout always matches the list as it is at this moment.
        showAds();
    }

    public void showAds() {
        // Made visible up front; the else branch further down hides it again when fewer than 2 ads
        // exist.
        rlAdLayout.setVisibility(View.VISIBLE);
        // Each ad slot gets a random ad that is not already shown in another slot
        if (adsOfCategory.size() >= 2) {
            firstAdIndex = randomAdIndex();
            MediaFileUtils.showImageWithTitle(ivAds1, adsOfCategory.get(firstAdIndex).getAppLogo(), adsOfCategory.get(firstAdIndex).getAppName(), tvAds1, this);
            secondAdIndex = randomAdIndex();
            // The index is rerolled until it differs from slot 1. With 2 ads, each roll has a 1 in
            // 2 chance of a repeat, so the loop ends quickly in practice.
            while (firstAdIndex == secondAdIndex) {
                secondAdIndex = randomAdIndex();
            }
            MediaFileUtils.showImageWithTitle(ivAds2, adsOfCategory.get(secondAdIndex).getAppLogo(), adsOfCategory.get(secondAdIndex).getAppName(), tvAds2, this);
        }
        // Needs at least 4 ads, so four distinct indices exist and the reroll loops can finish.
        // With 5 ads, the four slots get four different values from 0 to 4. With exactly 3 ads,
        // only slots 1 and 2 are filled.
        if (adsOfCategory.size() > 3) {
            thirdAdIndex = randomAdIndex();
            while (firstAdIndex == thirdAdIndex || secondAdIndex == thirdAdIndex) {
                thirdAdIndex = randomAdIndex();
            }
            MediaFileUtils.showImageWithTitle(ivAds3, adsOfCategory.get(thirdAdIndex).getAppLogo(), adsOfCategory.get(thirdAdIndex).getAppName(), tvAds3, this);
            fourthAdIndex = randomAdIndex();
            while (firstAdIndex == fourthAdIndex || secondAdIndex == fourthAdIndex || thirdAdIndex == fourthAdIndex) {
                fourthAdIndex = randomAdIndex();
            }
            MediaFileUtils.showImageWithTitle(ivAds4, adsOfCategory.get(fourthAdIndex).getAppLogo(), adsOfCategory.get(fourthAdIndex).getAppName(), tvAds4, this);
        }
        // With more than 3 ads, both rows of tiles are shown. With 2 or 3 ads, only the first row
        // is shown. With 0 or 1 ads, the whole ad layout is hidden.
        if (adsOfCategory.size() > 3) {
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.VISIBLE);
        } else if (adsOfCategory.size() >= 2) {
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.GONE);
        } else {
            rlAdLayout.setVisibility(View.GONE);
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.GONE);
        }
        // All four animations start even when their row or the whole layout is hidden.
        ivAds1.startAnimation(ad1ZoomAnimation);
        ivAds4.startAnimation(ad4ZoomAnimation);
        ivAds2.startAnimation(ad2ZoomAnimation);
        ivAds3.startAnimation(ad3ZoomAnimation);
    }

    /**
     * Returns a uniform random index from 0 to size - 1. For 5 ads, nextInt(5) gives 0 to 4. An
     * empty list would make nextInt(0) throw, which the callers' size checks prevent.
     */
    public int randomAdIndex() {
        return new Random().nextInt(adsOfCategory.size());
    }

    @OnClick({R.id.ivInApp, R.id.llRestorePhoto, R.id.ivRateApp, R.id.rlPolicy, R.id.llAds1, R.id.llAds2, R.id.llAds3, R.id.llAds4, R.id.llRestoreNow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivInApp:
                onInAppClick();
                return;
            case R.id.ivRateApp:
                DialogUtils.showRateAppDialog(this, this::onRateAppClick);
                return;
            case R.id.llAds1:
                // The size check avoids get on an empty list. Slot 1 is visible only when showAds
                // has set firstAdIndex.
                if (adsOfCategory.size() > 0) {
                    openAdDialog(adsOfCategory.get(firstAdIndex));
                    return;
                }
                return;
            case R.id.llAds2:
                if (adsOfCategory.size() > 0) {
                    openAdDialog(adsOfCategory.get(secondAdIndex));
                    return;
                }
                return;
            case R.id.llAds3:
                // Row 2, which holds slots 3 and 4, is visible only when more than 3 ads exist,
                // which is when these indices are set.
                if (adsOfCategory.size() > 0) {
                    openAdDialog(adsOfCategory.get(thirdAdIndex));
                    return;
                }
                return;
            case R.id.llAds4:
                if (adsOfCategory.size() > 0) {
                    openAdDialog(adsOfCategory.get(fourthAdIndex));
                    return;
                }
                return;
            case R.id.llRestoreNow:
                startActivity(new Intent(this, RecoverPhotosActivity.class));
                return;
            case R.id.llRestorePhoto:
                Intent intent = new Intent(this, AlbumActivity.class);
                // The extra uses the same string as both key and value.
                intent.putExtra("IS_FROM_START", "IS_FROM_START");
                startActivity(intent);
                return;
            case R.id.rlPolicy:
                openPrivacyPolicy();
                return;
            default:
                return;
        }
    }

    private void onRateAppClick(View view) {
        AppUtils.rateApp(this);
    }

    private void onInAppClick() {
        // The purchase dialog opens only when the device is online; otherwise a no-internet dialog
        // is shown instead.
        if (AppUtils.isOnline(this)) {
            DialogUtils.showInAppPurchaseDialog(this, this::onInAppConfirmed);
        } else {
            DialogUtils.showNoInternetDialog(this);
        }
    }

    private void onInAppConfirmed(View view) {
        // Reached only after the user confirms the in-app dialog.
        queryAdFreeSkuDetails();
    }

    private void openAdDialog(AdsOfThisCategory adsOfThisCategory) {
        // The lambda captures the ad, so the dialog's button opens the store page of the tile that
        // was clicked.
        DialogUtils.showAdDialog(this, adsOfThisCategory, clickedView -> openPlayStore(adsOfThisCategory, clickedView));
    }

    private void openPlayStore(AdsOfThisCategory adsOfThisCategory, View view) {
        // A null or empty URL does nothing. Any exception from parsing or starting the view
        // intent, such as no app able to handle the URI, is caught and ignored.
        if (!TextUtils.isEmpty(adsOfThisCategory.getPlayStoreUrl())) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(adsOfThisCategory.getPlayStoreUrl()));
                startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * adDataResponse is set only when cached JSON was read; before that there is no privacy URL,
     * so the click is ignored.
     */
    private void openPrivacyPolicy() {
        if (adDataResponse == null)
            return;
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("url", adDataResponse.getPrivacyUrl());
        launchIntent(intent);
    }

    @Override
    protected OnCompleteListener getConsentCallback() {
        return this;
    }
}
