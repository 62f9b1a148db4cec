/*
 * Every screen builds on this activity. onCreate sets the subclass layout and binds its views. On
 * a screen with a consent callback, it also starts the consent flow until an answer is stored:
 * requestConsent, then showConsentDialog on the main thread, then saveConsent, which writes the
 * choice to AppPref, posts it to the consent service and calls the screen's callback. Separately,
 * loadServerAds caches the server ads, and queryAdFreeSkuDetails opens a purchase whose result
 * arrives in onPurchasesUpdated through the shared billingClient field. AppConstants.consent
 * carries the fetched consent from the dialog to the privacy-policy link.
 */
package com.lorsaria.photorecovery.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.ads.OnCompleteListener;
import com.lorsaria.photorecovery.ads.RefreshListener;
import com.lorsaria.photorecovery.datalayers.model.AdDataResponse;
import com.lorsaria.photorecovery.datalayers.model.Consent;
import com.lorsaria.photorecovery.datalayers.model.ConsentResponse;
import com.lorsaria.photorecovery.datalayers.retrofit.ApiInterface;
import com.lorsaria.photorecovery.datalayers.retrofit.RetrofitProvider;
import com.lorsaria.photorecovery.datalayers.serverad.OnAdLoaded;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;
import com.lorsaria.photorecovery.utils.AppConstants;
import com.lorsaria.photorecovery.utils.MediaFileUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of every screen: sets the layout and binds its views, asks for ads consent once on screens
 * that have a consent callback, loads the server ads and runs the remove-ads purchase.
 */
public abstract class BaseConsentActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Product id of the in-app purchase that removes the ads.
     */
    private static final String AD_FREE_SKU = "remove_ads";

    String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Built anew by each queryAdFreeSkuDetails call. onPurchasesUpdated acknowledges through it,
     * and only that client has this activity as its purchase listener, so the field is set
     * whenever that listener runs.
     */
    private BillingClient billingClient;

    /**
     * Passed to setContentView before ButterKnife binds, so the layout must contain every view the
     * subclass binds as required.
     */
    protected abstract Integer getLayoutResId();

    /**
     * Returning null keeps the consent question off that screen; a non-null callback hears
     * onComplete once the user has chosen.
     */
    protected abstract OnCompleteListener getConsentCallback();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be in place before ButterKnife.bind, because its lookups search
        // that view for the bound ids.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        // ADS_CONSENT_SET_KEY defaults to false and becomes true only in saveConsent, so the
        // question returns on each consent screen until one answer is given.
        if (getConsentCallback() != null && !AppPref.getInstance(this).getValue(AppPref.ADS_CONSENT_SET_KEY, false)) {
            requestConsent();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * Fetches the server ads and caches their JSON in the data file; the listener hears on the main
     * thread whether ads were loaded.
     */
    public void loadServerAds(OnAdLoaded onAdLoaded) {
        // The package name serves as the app key; the call is queued asynchronously, so this
        // method returns before any result.
        RetrofitProvider.createAdService(ApiInterface.class).getServerAdsUsingAppKey(getPackageName()).enqueue(new Callback<AdDataResponse>() {
            @Override
            public void onResponse(Call<AdDataResponse> call, Response<AdDataResponse> response) {
                AdDataResponse adDataResponse = response.body();
                // Counts as loaded only with a body that is not an error and has at least one data
                // entry. An error status, which gives a null body, and a body with an empty data
                // list both report false and leave the data file unchanged.
                boolean loaded = adDataResponse != null && !adDataResponse.getIsError()
                        && adDataResponse.getData() != null && !adDataResponse.getData().isEmpty();
                if (loaded) {
                    MediaFileUtils.saveToDataFile(BaseConsentActivity.this, new Gson().toJson(adDataResponse));
                }
                runOnUiThread(() -> onAdLoaded.adLoad(loaded));
            }

            @Override
            public void onFailure(Call<AdDataResponse> call, Throwable t) {
                // A network or parsing failure reports false, the same as an empty answer.
                runOnUiThread(() -> onAdLoaded.adLoad(false));
            }
        });
    }

    /**
     * Fetches the consent information, then asks whether ads may be personalised. Without an answer
     * from the server the question waits for a later screen.
     */
    private void requestConsent() {
        HashMap<String, Object> options = new HashMap<>();
        options.put("packageName", getPackageName());
        RetrofitProvider.createConsentService(ApiInterface.class).getConsent(options).enqueue(new Callback<Consent>() {
            @Override
            public void onResponse(Call<Consent> call, Response<Consent> response) {
                if (response.body() != null) {
                    runOnUiThread(() -> showConsentDialog(response.body()));
                }
            }

            @Override
            public void onFailure(Call<Consent> call, Throwable t) {
            }
        });
    }

    /**
     * Stores the consent before the finishing check, so AppConstants.consent is set even when no
     * dialog appears; the policy link later reads its URL from there.
     */
    private void showConsentDialog(Consent consent) {
        AppConstants.consent = consent;
        if (isFinishing()) {
            return;
        }
        // Not cancellable, so back or an outside tap cannot close it without a choice: the
        // personalised button saves nonPersonalised as false and the other saves it as true. The
        // neutral listener is null here and replaced on the button after show(), which bypasses
        // the dialog's own dismiss for that button.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.consent_title)
                .setMessage(R.string.consent_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.consent_personalised, (dialogInterface, which) -> saveConsent(false))
                .setNegativeButton(R.string.consent_non_personalised, (dialogInterface, which) -> saveConsent(true))
                .setNeutralButton(R.string.privacy_policy, null)
                .show();
        // The policy link leaves the question open.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(view -> openConsentPolicy());
    }

    private void openConsentPolicy() {
        if (this instanceof RefreshListener) {
            ((RefreshListener) this).checkPurchases();
        } else {
            // The policy URL comes from the consent stored by showConsentDialog, whose neutral
            // button is the only caller of this method.
            Intent intent = new Intent(this, PrivacyPolicyActivity.class);
            intent.putExtra("url", AppConstants.consent.getData().getAccount().getUrlPp());
            startActivity(intent);
        }
    }

    private void saveConsent(boolean nonPersonalised) {
        // Both preferences are written before the network post, so the choice holds locally even
        // if the post fails, and ADS_CONSENT_SET_KEY stops onCreate from asking again.
        AppPref appPref = AppPref.getInstance(this);
        appPref.setValue(AppPref.SHOW_NON_PERSONALIZE_ADS_KEY, nonPersonalised);
        appPref.setValue(AppPref.ADS_CONSENT_SET_KEY, true);
        HashMap<String, Object> selection = new HashMap<>();
        selection.put("packageName", getPackageName());
        // The server gets the inverse flag: nonPersonalised true is sent as isPersonalised false.
        // The post's response and failure are both ignored.
        selection.put("isPersonalised", !nonPersonalised);
        RetrofitProvider.createConsentService(ApiInterface.class).postSelection(selection).enqueue(new Callback<ConsentResponse>() {
            @Override
            public void onResponse(Call<ConsentResponse> call, Response<ConsentResponse> response) {
            }

            @Override
            public void onFailure(Call<ConsentResponse> call, Throwable t) {
            }
        });
        // The dialog only appears after onCreate found a non-null callback, so this call relies on
        // getConsentCallback still returning one.
        getConsentCallback().onComplete();
    }

    /**
     * Starts the remove-ads purchase; where billing or the product is unavailable the user is told
     * so.
     */
    public void queryAdFreeSkuDetails() {
        // Each call builds and connects a fresh client and replaces the field; pending purchases
        // are enabled before build, as the Billing library requires.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A setup failure tells the user and stops. A later disconnect is ignored, so
                // nothing retries until this method is called again.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    showToast(getString(R.string.purchase_unavailable));
                    return;
                }
                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setSkusList(Collections.singletonList(AD_FREE_SKU))
                        .setType(BillingClient.SkuType.INAPP)
                        .build();
                billingClient.querySkuDetailsAsync(params, (result, skuDetailsList) -> {
                    // Launches only with an OK result and at least one details entry; the first
                    // entry is used because remove_ads is the only product requested.
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                        billingClient.launchBillingFlow(BaseConsentActivity.this, BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build());
                    } else {
                        showToast(getString(R.string.purchase_unavailable));
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * A bought remove-ads product turns the ads off for good.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancel or error code, or a null list, changes nothing.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending or unspecified purchases are skipped; only a PURCHASED entry for remove_ads
            // sets REMOVE_ADS_KEY.
            if (purchase.getSkus().contains(AD_FREE_SKU) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                AppPref.getInstance(this).setValue(AppPref.REMOVE_ADS_KEY, true);
                // Already acknowledged purchases are left alone. The acknowledge result is
                // ignored, so the preference stays true whether or not acknowledging succeeds.
                if (!purchase.isAcknowledged()) {
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
                    });
                }
            }
        }
    }
}
