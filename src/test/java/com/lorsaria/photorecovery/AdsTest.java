/*
 * Robolectric tests for the ad, consent, privacy policy, purchase and store flows across the
 * start, exit, ad list and policy screens. Each test starts the test server through
 * TestEnvironment and drives screens by launching activities, clicking views and checking the
 * intents they start, reading dialogs and toasts through Robolectric shadows. Some tests write the
 * ad cache file directly to control how many ads the screens receive. Two tests stop the server to
 * check behaviour without ad data and restart it in a finally block.
 */
package com.lorsaria.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;
import com.lorsaria.photorecovery.activities.AdvertisementActivity;
import com.lorsaria.photorecovery.activities.ExitActivity;
import com.lorsaria.photorecovery.activities.LicenseDetailActivity;
import com.lorsaria.photorecovery.activities.PrivacyPolicyActivity;
import com.lorsaria.photorecovery.activities.RecoverPhotosActivity;
import com.lorsaria.photorecovery.activities.SecurityActivity;
import com.lorsaria.photorecovery.activities.StartActivity;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;
import com.lorsaria.photorecovery.utils.MediaFileUtils;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.StandInServer;

public class AdsTest extends AppTest {

    /**
     * Ad names expected from the test server. There are five of them, so the four start-screen
     * slots cannot show them all.
     */
    private static final List<String> SERVER_ADS = Arrays.asList("Photo Editor", "File Manager", "Video Saver", "Phone Cleaner", "Music Player");
    private StandInServer server;

    @Before
    public void startServer() {
        // A fresh server for each test; its base URL is used to build every expected link.
        server = TestEnvironment.startServer();
    }

    /**
     * Clearing the stored answer makes the next screen ask for consent again.
     */
    private void consentNotAsked() {
        prefs.setValue(AppPref.ADS_CONSENT_SET_KEY, false);
    }

    private static AlertDialog consentDialog() {
        // Polls until an AlertDialog is both the latest dialog and showing. The app's message
        // dialogs are plain Dialog objects, so they do not satisfy this check.
        TestEnvironment.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static StartActivity startWithAds() {
        StartActivity start = launch(StartActivity.class);
        // A non-empty fourth slot shows that at least four ads were bound.
        TestEnvironment.waitUntil(() -> text(start, R.id.tvAds4).length() > 0);
        return start;
    }

    private static String loadedUrl(Activity activity) {
        // Reads, through the WebView's shadow, the URL the screen last loaded, since nothing is
        // rendered.
        return shadowOf((WebView) activity.findViewById(R.id.wvAll)).getLastLoadedUrl();
    }

    @Test
    public void consentIsAskedOnceRememberedAndPosted() {
        consentNotAsked();
        StartActivity start = launch(StartActivity.class);
        AlertDialog dialog = consentDialog();
        // While the question is open, the banner container stays hidden.
        assertEquals(View.GONE, start.findViewById(R.id.rlAds).getVisibility());

        // The negative button refuses: it must mark consent as asked, choose non-personalised ads
        // and post that choice.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(prefs.getValue(AppPref.ADS_CONSENT_SET_KEY, false));
        assertTrue(prefs.getValue(AppPref.SHOW_NON_PERSONALIZE_ADS_KEY, false));
        // The post happens asynchronously, so the test polls the bodies the server received.
        TestEnvironment.waitUntil(() -> server.postedBodies().stream().anyMatch(body -> body.contains("\"isPersonalised\":false")));
        // After the answer, a banner AdView is placed in the container.
        assertTrue(((ViewGroup) start.findViewById(R.id.rlAds)).getChildAt(0) instanceof AdView);

        // Counting shown dialogs before and after a second launch proves the question is not asked
        // again once answered.
        int shown = ShadowDialog.getShownDialogs().size();
        launch(StartActivity.class);
        TestEnvironment.idle(java.time.Duration.ofSeconds(1));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void consentPolicyLinkOpensThePrivacyPageAndKeepsTheQuestion() {
        consentNotAsked();
        String privacyUrl = server.baseUrl() + "/privacy.html";
        StartActivity start = launch(StartActivity.class);
        // The neutral button opens a screen with the server's privacy URL as its url extra.
        click(consentDialog().getButton(DialogInterface.BUTTON_NEUTRAL));
        assertEquals(privacyUrl, nextStarted(start).getStringExtra("url"));
        // The question must survive the link so that the user can still answer.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Consent is still unanswered after the dismiss, so the recover screen asks too, and its
        // link goes to PrivacyPolicyActivity.
        RecoverPhotosActivity recover = launch(RecoverPhotosActivity.class);
        click(consentDialog().getButton(DialogInterface.BUTTON_NEUTRAL));
        Intent toPolicy = nextStarted(recover);
        assertStarted(PrivacyPolicyActivity.class, toPolicy);
        assertEquals(privacyUrl, toPolicy.getStringExtra("url"));
    }

    @Test
    public void startScreenShowsFourServerAdsAndATapOpensTheStore() {
        StartActivity start = startWithAds();
        Set<String> shown = new HashSet<>();
        // Each slot must hold a server name, and a set size of 4 proves that no name repeats.
        for (int id : new int[]{R.id.tvAds1, R.id.tvAds2, R.id.tvAds3, R.id.tvAds4}) {
            assertTrue(SERVER_ADS.contains(text(start, id)));
            shown.add(text(start, id));
        }
        assertEquals(4, shown.size());
        // The fetched ads are cached in the app's data file.
        assertTrue(MediaFileUtils.readDataFile(start).contains("Photo Editor"));

        click(start, R.id.llAds3);
        // The confirmation dialog is titled with the tapped ad's name.
        String name = text(latestDialog().findViewById(R.id.tvDialogTitle));
        assertEquals(text(start, R.id.tvAds3), name);
        confirmDialog();
        Intent store = nextStarted(start);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Store links start with the server's base URL.
        assertTrue(store.getDataString().startsWith(server.baseUrl() + "/store/apps/details?id=com.example."));
    }

    /**
     * Builds cached ads JSON with one category; the names become appName entries, so ("A","B")
     * gives [{"appName":"A"},{"appName":"B"}].
     */
    private static String cachedAds(String... names) {
        StringBuilder ads = new StringBuilder();
        for (String name : names) {
            // A comma is prepended only once the builder already holds an entry, so no leading
            // comma appears.
            ads.append(ads.length() > 0 ? "," : "").append("{\"appName\":\"").append(name).append("\"}");
        }
        return "{\"privacyUrl\":\"\",\"data\":[{\"adsOfThisCategory\":[" + ads + "]}]}";
    }

    @Test
    public void adSlotsFollowTheNumberOfAds() {
        MediaFileUtils.saveToDataFile(app, cachedAds("One", "Two", "Three"));
        // Both screens follow the same slot rules: with three ads, the first row shows, the second
        // row stays hidden and the first two slots hold different names.
        for (Activity screen : new Activity[]{launch(StartActivity.class), launch(ExitActivity.class)}) {
            assertEquals(View.VISIBLE, screen.findViewById(R.id.rlAdLayout).getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.llHorizontal1).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.llHorizontal2).getVisibility());
            assertNotEquals(text(screen, R.id.tvAds1), text(screen, R.id.tvAds2));
        }

        MediaFileUtils.saveToDataFile(app, cachedAds("One"));
        // With a single ad, the whole ad area is hidden on both screens.
        assertEquals(View.GONE, launch(StartActivity.class).findViewById(R.id.rlAdLayout).getVisibility());
        assertEquals(View.GONE, launch(ExitActivity.class).findViewById(R.id.rlAdLayout).getVisibility());
    }

    @Test
    public void policyLinkOpensThePrivacyPageFromTheServerData() {
        StartActivity start = startWithAds();
        click(start, R.id.rlPolicy);
        Intent toPolicy = nextStarted(start);
        assertStarted(PrivacyPolicyActivity.class, toPolicy);

        PrivacyPolicyActivity policy = launch(PrivacyPolicyActivity.class, toPolicy);
        // The policy screen loads the privacy URL into its WebView.
        assertEquals(server.baseUrl() + "/privacy.html", loadedUrl(policy));
    }

    @Test
    public void policyLinksDoNothingWithoutAdData() {
        // With the server stopped, policy clicks must start nothing.
        TestEnvironment.stopServer();
        try {
            StartActivity start = launch(StartActivity.class);
            click(start, R.id.rlPolicy);
            assertNull(nextStarted(start));
            start.onBackPressed();
            // Back on the start screen leads to the exit screen, whose policy link must also start
            // nothing.
            ExitActivity exit = launch(ExitActivity.class, nextStarted(start));
            click(exit, R.id.rlPolicy);
            assertNull(nextStarted(exit));
        } finally {
            // Restarted even when an assertion fails, so the server is running again for later
            // tests.
            TestEnvironment.startServer();
        }
    }

    @Test
    public void backOpensTheExitScreenWithAdsWhoseButtonsLeaveOrStay() {
        StartActivity start = startWithAds();
        start.onBackPressed();
        Intent toExit = nextStarted(start);
        assertStarted(ExitActivity.class, toExit);

        ExitActivity exit = launch(ExitActivity.class, toExit);
        assertEquals(View.VISIBLE, exit.findViewById(R.id.rlAdLayout).getVisibility());
        assertTrue(SERVER_ADS.contains(text(exit, R.id.tvAds4)));
        click(exit, R.id.rlPolicy);
        assertEquals(server.baseUrl() + "/privacy.html", nextStarted(exit).getStringExtra("url"));
        // Both exit buttons finish the screen; a fresh instance is used to check the second one.
        click(exit, R.id.btnNo);
        assertTrue(exit.isFinishing());

        ExitActivity again = launch(ExitActivity.class, toExit);
        click(again, R.id.btnYes);
        assertTrue(again.isFinishing());
    }

    @Test
    public void exitScreenShowsNoAdsOnceAdsAreRemovedButKeepsItsPolicyLink() {
        startWithAds();
        // Set after the ads were fetched, yet the exit screen leaves the ad area hidden and the
        // first slot empty.
        prefs.setValue(AppPref.REMOVE_ADS_KEY, true);
        ExitActivity exit = launch(ExitActivity.class);
        assertEquals(View.GONE, exit.findViewById(R.id.rlAdLayout).getVisibility());
        assertEquals("", text(exit, R.id.tvAds1));
        click(exit, R.id.rlPolicy);
        assertEquals(server.baseUrl() + "/privacy.html", nextStarted(exit).getStringExtra("url"));
    }

    @Test
    public void adsListShowsTheServerAdsOrServerError() {
        StartActivity start = launch(StartActivity.class);
        click(start, R.id.rlServerAdvertise);
        Intent toList = nextStarted(start);
        assertStarted(AdvertisementActivity.class, toList);
        AdvertisementActivity list = launch(AdvertisementActivity.class, toList);
        RecyclerView ads = list.findViewById(R.id.rvAdvertise);
        // Waits until the list holds all five server ads.
        TestEnvironment.waitUntil(() -> ads.getAdapter().getItemCount() == SERVER_ADS.size());
        assertEquals(View.GONE, list.findViewById(R.id.llEmptyViewMain).getVisibility());
        TestEnvironment.idle(java.time.Duration.ofMillis(100));
        // Position 1 must be File Manager, the second name in SERVER_ADS.
        click(ads.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("File Manager", text(latestDialog().findViewById(R.id.tvDialogTitle)));
        confirmDialog();
        assertEquals(server.baseUrl() + "/store/apps/details?id=com.example.filemanager", nextStarted(list).getDataString());

        TestEnvironment.stopServer();
        try {
            // With the server stopped, the list shows its empty view titled "Server Error".
            AdvertisementActivity failed = launch(AdvertisementActivity.class);
            TestEnvironment.waitUntil(() -> text(failed, R.id.tvEmptyTitle).equals("Server Error"));
            assertEquals(View.VISIBLE, failed.findViewById(R.id.llEmptyViewMain).getVisibility());
        } finally {
            TestEnvironment.startServer();
        }
    }

    @Test
    public void inAppPurchaseIsUnavailableAndAdsStay() {
        prefs.setValue(AppPref.IS_FROM_PLAY_STORE, true);
        StartActivity start = launch(StartActivity.class);
        click(start, R.id.ivInApp);
        confirmDialog();
        // The attempt ends with the unavailable toast, and the remove-ads key stays false.
        TestEnvironment.waitUntil(() -> "Purchase is not available now".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(prefs.getValue(AppPref.REMOVE_ADS_KEY, false));

        // Dropping the active network makes the next tap show the no-internet dialog.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(start, R.id.ivInApp);
        assertEquals("No internet", text(latestDialog().findViewById(R.id.tvDialogTitle)));
    }

    @Test
    public void boughtRemoveAdsTurnsGoogleAdsOff() throws JSONException {
        StartActivity start = launch(StartActivity.class);
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // A purchase with purchaseState 4 must leave the remove-ads key false.
        Purchase pending = new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":4,\"purchaseToken\":\"t1\",\"acknowledged\":true}", "");
        start.onPurchasesUpdated(ok, Collections.singletonList(pending));
        assertFalse(prefs.getValue(AppPref.REMOVE_ADS_KEY, false));

        // The same product with purchaseState 0 sets the key.
        Purchase bought = new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":0,\"purchaseToken\":\"t2\",\"acknowledged\":true}", "");
        start.onPurchasesUpdated(ok, Collections.singletonList(bought));
        assertTrue(prefs.getValue(AppPref.REMOVE_ADS_KEY, false));

        // A new start screen then leaves the banner container hidden and without child views.
        StartActivity adFree = launch(StartActivity.class);
        assertEquals(View.GONE, adFree.findViewById(R.id.rlAds).getVisibility());
        assertEquals(0, ((ViewGroup) adFree.findViewById(R.id.rlAds)).getChildCount());
    }

    @Test
    public void rateAppOpensTheStorePage() {
        StartActivity start = launch(StartActivity.class);
        click(start, R.id.ivRateApp);
        confirmDialog();
        // The first intent uses the market scheme with this app's package.
        assertEquals("market://details?id=com.lorsaria.photorecovery", nextStarted(start).getDataString());
    }

    @Test
    public void licencePageShowsTheLicenceFile() {
        StartActivity start = launch(StartActivity.class);
        click(start, R.id.tvLicense);
        Intent toLicence = nextStarted(start);
        assertStarted(LicenseDetailActivity.class, toLicence);
        LicenseDetailActivity licence = launch(LicenseDetailActivity.class, toLicence);
        assertEquals("Licences", text(licence, R.id.tvToolbarTitle));
        // The licence page loads a bundled asset file.
        assertEquals("file:///android_asset/license/license.html", loadedUrl(licence));

        // The security link is checked from the same start screen.
        click(start, R.id.tvSecurity);
        assertStarted(SecurityActivity.class, nextStarted(start));
    }
}
