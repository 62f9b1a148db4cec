/*
 * Static helpers that place Google Mobile Ads into containers supplied by the caller. Banner and
 * native loads first check the remove-ads preference and hide the container instead of loading.
 * Otherwise they attach a listener that shows the container on load and hides it on failure. One
 * interstitial is held in a static field: loadInterstitialAd replaces it, and showInterstitialAd
 * shows it only once it has loaded. Every request goes through buildRequest, which adds the
 * non-personalised flag from preferences.
 */
package com.lorsaria.photorecovery.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;

/**
 * Loads and shows Google banner, native and interstitial ads. Nothing loads once ads are removed by
 * purchase, and requests are non-personalised unless the user agreed to personalised ads.
 */
public class AdUtils {

    // Google's sample ad units, which serve test ads only.
    private static final String BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";
    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Shared by every caller. Each loadInterstitialAd call replaces it, so only the latest load
     * can be shown.
     */
    private static InterstitialAd interstitialAd;

    public static void loadAds(Activity activity) {
        loadInterstitialAd(activity);
    }

    public static void showBannerAd(RelativeLayout rlAds, Activity activity) {
        loadBannerAd(rlAds, activity);
    }

    public static void loadBannerAd(RelativeLayout rlAds, Activity activity) {
        if (isAdsRemoved(activity)) {
            rlAds.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        // The container becomes visible only when this listener sees a successful load.
        adView.setAdListener(showWhenLoaded(rlAds));
        // Old children are cleared so that repeated calls on the same container leave a single
        // banner.
        rlAds.removeAllViews();
        rlAds.addView(adView);
        adView.loadAd(buildRequest(activity));
    }

    public static void showNativeAd(FrameLayout flNativeAd, boolean withMedia, Activity activity) {
        loadNativeAd(flNativeAd, withMedia, activity);
    }

    public static void loadNativeAd(FrameLayout flNativeAd, boolean withMedia, Activity activity) {
        if (isAdsRemoved(activity)) {
            flNativeAd.setVisibility(View.GONE);
            return;
        }
        // The ad callback builds the view and shows the container; the shared listener hides the
        // container again on failure.
        new AdLoader.Builder(activity, NATIVE_AD_UNIT_ID)
                .forUnifiedNativeAd(nativeAd -> showNativeAdView(flNativeAd, withMedia, nativeAd, activity))
                .withAdListener(showWhenLoaded(flNativeAd))
                .build()
                .loadAd(buildRequest(activity));
    }

    public static void loadInterstitialAd(Activity activity) {
        if (isAdsRemoved(activity)) {
            return;
        }
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        interstitialAd.loadAd(buildRequest(activity));
    }

    public static void showInterstitialAd(Activity activity) {
        // Does nothing if no load was started, if the ad has not finished loading, or if ads were
        // removed after loading.
        if (interstitialAd != null && interstitialAd.isLoaded() && !isAdsRemoved(activity)) {
            interstitialAd.show();
        }
    }

    /**
     * Builds the native layout in code: a vertical column with the headline, plus a MediaView when
     * withMedia is true. The headline and media views are registered with the ad view before
     * setNativeAd so the SDK binds the ad to them.
     */
    private static void showNativeAdView(FrameLayout flNativeAd, boolean withMedia, UnifiedNativeAd nativeAd, Activity activity) {
        UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        content.addView(headline);
        adView.setHeadlineView(headline);
        if (withMedia) {
            MediaView mediaView = new MediaView(activity);
            content.addView(mediaView);
            adView.setMediaView(mediaView);
        }
        adView.addView(content);
        adView.setNativeAd(nativeAd);
        flNativeAd.removeAllViews();
        flNativeAd.addView(adView);
        flNativeAd.setVisibility(View.VISIBLE);
    }

    private static AdListener showWhenLoaded(ViewGroup container) {
        return new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                container.setVisibility(View.GONE);
            }
        };
    }

    private static AdRequest buildRequest(Context context) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // The preference defaults to true, so a user who never answered gets non-personalised
        // requests. The npa extra set to 1 is the AdMob flag for that.
        if (AppPref.getInstance(context).getValue(AppPref.SHOW_NON_PERSONALIZE_ADS_KEY, true)) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }

    /**
     * Defaults to false, so ads show until a purchase sets the key.
     */
    private static boolean isAdsRemoved(Context context) {
        return AppPref.getInstance(context).getValue(AppPref.REMOVE_ADS_KEY, false);
    }
}
