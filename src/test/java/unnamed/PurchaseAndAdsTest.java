/*
 * Robolectric tests that drive the purchase, banner, full-screen ad and update-prompt flows
 * through real screens and check what the screens and stored values end up as. Each test first
 * sets the store and settings it needs: purchases through BillingClient.addPurchaseForTest, stored
 * values through PreferenceStore, and remote values through FeatureFlags. The screens read these
 * while they are being set up, so they must be in place before start is called. Every billing
 * answer and many ad callbacks are posted to the main looper, so a test drains or advances that
 * looper before it asserts on their effects.
 */
package unnamed;

import static com.mibenor.sourcecodeviewer.TestSupport.dialogMessage;
import static com.mibenor.sourcecodeviewer.TestSupport.dialogTitle;
import static com.mibenor.sourcecodeviewer.TestSupport.grantStorage;
import static com.mibenor.sourcecodeviewer.TestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.TestSupport;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.activities.PermissionActivity;
import com.mibenor.sourcecodeviewer.activities.SettingsActivity;
import com.mibenor.sourcecodeviewer.activities.SplashActivity;

import filetoimage.activities.ConvertedFoldersActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Purchase on the billing stand-in (which answers unpaid), the ads on the ad stand-ins, and the
 * update prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseAndAdsTest {
    @Rule
    public final TestSupport fresh = new TestSupport();

    @Test
    public void purchaseFromDrawerAndMenuEndsUnpaid() {
        MainActivity main = start(MainActivity.class).get();
        List<Boolean> purchaseScreen = new ArrayList<>();
        // observeForever needs no lifecycle owner. LiveData hands it the value it already holds,
        // which is why the recorded list starts with false before any flow begins.
        main.billingManager.getSettings().observeForever(purchaseScreen::add);

        main.navigationView.getMenu().performIdentifierAction(R.id.action_inapp, 0);
        assertEquals(main.getString(R.string.in_app_benefits), dialogTitle());
        press(DialogInterface.BUTTON_POSITIVE);
        // the store's screen opened, then the stand-in answered: not paid
        assertEquals(Arrays.asList(false, true, false), purchaseScreen);

        main.optionsMenu.performIdentifierAction(R.id.action_purchase, 0);
        assertEquals(main.getString(R.string.in_app_benefits), dialogTitle());
        press(DialogInterface.BUTTON_NEGATIVE);
        // The negative button only closes the benefits dialog and starts no flow, so the list
        // keeps the three values from the drawer purchase.
        assertEquals(3, purchaseScreen.size());

        // Because the flow ended unpaid, nothing is recorded as bought, and both purchase entries
        // and the banner strip stay on show.
        assertFalse(PreferenceStore.isPurchased());
        assertTrue(main.optionsMenu.findItem(R.id.action_purchase).isVisible());
        assertTrue(main.navigationView.getMenu().findItem(R.id.action_inapp).isVisible());
        assertEquals(View.VISIBLE, main.bannerContainer.getVisibility());
    }

    @Test
    public void purchaseBeforeBillingIsReadyShowsErrorThenRetries() {
        // The screen is only created, never started or resumed, and the looper is not drained
        // before the press. No posted billing callback has run, so the purchase meets the
        // client-error dialog and no purchase screen is flagged.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        List<Boolean> purchaseScreen = new ArrayList<>();
        main.billingManager.getSettings().observeForever(purchaseScreen::add);
        main.navigationView.getMenu().performIdentifierAction(R.id.action_inapp, 0);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(main.getString(R.string.inapp_pur_clint_err), dialogMessage());
        assertEquals(Arrays.asList(false), purchaseScreen);

        // Pressing positive on the error dialog shows the retry toast. The retry itself is
        // delayed, so advancing the clock 2 s lets it and the posted billing answers run, giving
        // the same false, true, false sequence as a normal purchase.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(main.getString(R.string.inAppRetryToast), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList(false, true, false), purchaseScreen);
    }

    @Test
    public void storePurchasesMeetTheRefusingSignatureCheck() throws Exception {
        // There is no purchaseState in the JSON, and the Purchase here reads a missing state as
        // purchased, so this subscription goes on to the signature check.
        Purchase sub = new Purchase("{\"productId\":\"subyearly\",\"purchaseToken\":\"s1\"}", "c2ln");
        BillingClient.addPurchaseForTest("subs", sub);
        // purchaseState 4 is read as pending, and that state takes the other path shown below.
        BillingClient.addPurchaseForTest("inapp", new Purchase(
                "{\"productId\":\"test_consumable\",\"purchaseToken\":\"p1\",\"purchaseState\":4}", "c2ln"));
        MainActivity main = start(MainActivity.class).get();
        BillingManager billing = main.billingManager.billingManager;

        // no key: the signature is refused, so the purchase is neither acknowledged nor stored
        assertEquals(main.getString(R.string.inAppVerifySigFailed), dialogMessage());
        assertFalse(sub.isAcknowledged());
        assertFalse(PreferenceStore.isPurchased());
        assertEquals(SkuState.SKU_STATE_UNPURCHASED, billing.skuStates.get("subyearly"));
        // a pending purchase is only recorded, without the check
        assertEquals(SkuState.SKU_STATE_PENDING, billing.skuStates.get("test_consumable"));
        // A product whose purchase is still pending cannot be bought again, but the purchase menu
        // entry stays because nothing is owned.
        assertFalse(billing.canPurchase("test_consumable"));
        assertTrue(main.optionsMenu.findItem(R.id.action_purchase).isVisible());
    }

    @Test
    public void purchasedStateHidesPurchaseItemsBannersAndAds() {
        // stored as consumeLifeTimePurchase2 stores it after a verified purchase
        PreferenceStore.putString("inAppLifeTimePrToken", "t");
        // The splash banner setting is on and a value is stored under the SplashActivity key, so
        // the null banners and the absence of a started screen are due to the stored purchase
        // token alone.
        FeatureFlags.getValues().put("banSplashE", "true");
        PreferenceStore.putLong("SplashActivity", 5);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(splash.bannerAdManager.mainBanner);
        assertNull(splash.bottomAdView);
        // no app-open ad opens the next screen early
        assertNull(shadowOf(splash).getNextStartedActivity());

        MainActivity main = start(MainActivity.class).get();
        // The same stored token hides both purchase entries, leaves the banner strip gone with no
        // child, and keeps the interstitial from loading.
        assertFalse(main.optionsMenu.findItem(R.id.action_purchase).isVisible());
        assertFalse(main.navigationView.getMenu().findItem(R.id.action_inapp).isVisible());
        assertEquals(View.GONE, main.bannerContainer.getVisibility());
        assertEquals(0, main.bannerContainer.getChildCount());
        assertNull(main.interstitialAds.settingsFeature.interstitialAd);
    }

    @Test
    public void expiredSubscriptionBringsBannersBack() {
        // Stored as not expired first, so the true read after start can only come from the screen
        // finding no subscription in the store.
        PreferenceStore.setSubscriptionExpired(false);
        MainActivity main = start(MainActivity.class).get();
        // the store holds no subscription: "subExpiredAdBottomAds" reloads the banners and shows
        // the strip that onResume hid
        assertTrue(PreferenceStore.isSubscriptionExpired());
        assertSame(main.fbAdManager.mainBottomAd, main.bannerContainer.getChildAt(0));
        assertEquals(View.VISIBLE, main.bannerContainer.getVisibility());
    }

    @Test
    public void billingReconnectsUntilStopped() {
        MainActivity main = start(MainActivity.class).get();
        BillingManager billing = main.billingManager.billingManager;
        // Simulates a dropped connection. Within one second of main-looper time the manager has
        // reconnected.
        billing.onBillingServiceDisconnected();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(billing.billingConnected);

        billing.onBillingServiceDisconnected();
        // The stop comes before the pending reconnect runs, and 5 s later the connection is still
        // down, so stop cancels the retry rather than letting it run late.
        main.billingManager.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(billing.billingConnected);
    }

    @Test
    public void bannersLoadForEachScreenOnTheStrip() {
        // with the shipped remote values
        MainActivity main = start(MainActivity.class).get();
        assertSame(main.fbAdManager.mainBottomAd, main.bannerContainer.getChildAt(0));
        assertTrue(main.fbAdManager.isMainBottomLoaded());

        SettingsActivity page = start(SettingsActivity.class).get();
        assertSame(page.fbAdManager.pageBottomAd, page.bannerContainer.getChildAt(0));
        assertTrue(page.fbAdManager.pageBottomLoaded);

        // With this flag false, the settings page shows the banner from adManager instead of the
        // one from fbAdManager.
        FeatureFlags.getValues().put("isUseFbBanBotOnly", "false");
        page = start(SettingsActivity.class).get();
        assertSame(page.adManager.pageBanner, page.bannerContainer.getChildAt(0));
        assertTrue(page.adManager.isPageLoaded());
    }

    @Test
    public void failedBannerLoadRetriesWithANewBanner() throws Exception {
        FeatureFlags.getValues().put("isUseFbBanBotOnly", "false");
        MainActivity main = start(MainActivity.class).get();
        AdView first = main.admobBannerView;
        assertSame(first, main.bannerContainer.getChildAt(0));
        // Reflection reads the listener the screen set on the banner, so the test can fire a load
        // failure by hand.
        Field listener = AdView.class.getDeclaredField("adListener");
        listener.setAccessible(true);
        ((AdListener) listener.get(first)).onAdFailedToLoad(new LoadAdError(2, "network"));
        // After the failure the main banner no longer counts as loaded until the retry succeeds.
        assertFalse(main.adManager.isMainLoaded());

        // 3 s later a new banner loads, and "admobBannerLoaded" puts it on the strip
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotSame(first, main.bannerContainer.getChildAt(0));
        assertSame(main.adManager.mainBanner, main.bannerContainer.getChildAt(0));
        assertTrue(main.adManager.isMainLoaded());
    }

    @Test
    public void closedScreenStopsListeningForBannerLoads() {
        FeatureFlags.getValues().put("isUseFbBanBotOnly", "false");
        ActivityController<SettingsActivity> page = start(SettingsActivity.class);
        // Requesting a load registers the page's receivers for the two banner broadcasts.
        page.get().requestBannerLoad(true);
        page.pause().stop().destroy();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        // LocalBroadcastManager.sendBroadcast returns false when no receiver matches, so both
        // falses show that destroy unregistered the page.
        assertFalse(broadcasts.sendBroadcast(new Intent("admobBannerLoaded")));
        assertFalse(broadcasts.sendBroadcast(new Intent("admobBannerFailedToLoad")));
    }

    @Test
    public void splashAdsFollowTheirSettings() {
        FeatureFlags.getValues().put("banSplashE", "true");
        SplashActivity splash = start(SplashActivity.class).get();
        // The strip holds two children, and the splash banner is the second one.
        assertEquals(2, splash.adBottomLayout.getChildCount());
        assertSame(splash.bannerAdManager.splashBottomBanner, splash.adBottomLayout.getChildAt(1));
        assertTrue(splash.bannerAdManager.splashBottomLoaded);

        // With this flag also on, the medium rectangle fills the other ad area on the splash.
        FeatureFlags.getValues().put("fbSplashMedRecE", "true");
        splash = start(SplashActivity.class).get();
        assertSame(splash.nativeAdManager.mediumRectangleAd, splash.adOsLayout.getChildAt(0));
    }

    @Test
    public void fullScreenAdsFollowTheLaunchCounts() {
        // from the second launch the app-open ad shows over the splash, and its closing opens
        // the next screen before the splash's own timer has started
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        // idle() runs only tasks already due, so the splash's delayed timer cannot start anything;
        // on the first launch no screen opens.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(first).getNextStartedActivity());
        first.finish();
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PermissionActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        // home, then Converted files and back, over and over: a closing screen keeps the loaded
        // interstitial, so every third screen opened shows it and starts the count again
        SettingsFeature interstitial = start(MainActivity.class).get().interstitialAds.settingsFeature;
        List<Integer> counts = new ArrayList<>();
        List<Boolean> held = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ActivityController<ConvertedFoldersActivity> converted = start(ConvertedFoldersActivity.class);
            // The count is read right after each Converted screen opens. Read from the expected
            // lists: the first open leaves it at 2 with an ad held. The next open is the third
            // screen, so the ad shows, the count restarts at 0 and nothing is held after close.
            // Two more opens give 1 and 2 with a reloaded ad, and the fifth shows it again.
            counts.add(PreferenceStore.getInt("intAdCountACK_OPEN", 0));
            converted.pause().stop().destroy();
            // This is checked after the screen is destroyed, so a true means closing a screen did
            // not drop the loaded ad.
            held.add(interstitial.interstitialAd != null);
        }
        assertEquals(Arrays.asList(2, 0, 1, 2, 0), counts);
        assertEquals(Arrays.asList(true, false, true, true, false), held);
    }

    @Test
    public void installDateCheckerAnswersFromInstallTime() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(pkg);
        info.firstInstallTime = new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse("15/06/2023").getTime();
        InstallDateChecker checker = new InstallDateChecker();
        // The check answers true for a cut-off earlier than the install time and false for a later
        // one. Both use the same dd/MM/yyyy form as the parse above.
        assertTrue(checker.isInstalledBefore("01/06/2023"));
        assertFalse(checker.isInstalledBefore("01/07/2023"));
    }

    @Test
    public void updatePromptShowsWhenAskedAndRemindLaterWaits() {
        // the shipped latest version is this one: no prompt
        start(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());

        // Raising the latest version code to 10 puts it above this build's version (9, as the
        // forced case below shows), so the prompt appears.
        FeatureFlags.getValues().put("latestAppVersionCode", "10");
        MainActivity main = start(MainActivity.class).get();
        assertEquals(main.getString(R.string.updateApp), dialogTitle());
        press(DialogInterface.BUTTON_NEGATIVE);
        // The negative button is the remind-later choice, which stores the prompt time as now. The
        // test allows it one minute of test run time.
        assertTrue(System.currentTimeMillis() - PreferenceStore.getLastUpdatePromptTime() < 60000);

        AppVersionModel model = main.remoteConfig.getAppVersionModel();
        Dialog reminded = ShadowDialog.getLatestDialog();
        main.inAppPurchaser.showAppUpdateDialog(main, model);
        // Right after a reminder, calling the prompt again opens no new dialog, so the latest
        // dialog is still the reminded one.
        assertSame(reminded, ShadowDialog.getLatestDialog());

        // Moving the stored time back eight days (8 × 86,400,000 ms) gets past the wait, so a new
        // prompt opens.
        PreferenceStore.putLong("lastUpdatePromptTime", System.currentTimeMillis() - 8 * 86400000L);
        main.inAppPurchaser.showAppUpdateDialog(main, model);
        assertNotSame(reminded, ShadowDialog.getLatestDialog());
        press(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        // The positive button opens the Play Store page for this package through a market: URI.
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());

        // every version older than the latest must update, even right after a reminder
        PreferenceStore.putLong("lastUpdatePromptTime", System.currentTimeMillis());
        model.forceUpdateForAll = true;
        main.inAppPurchaser.showAppUpdateDialog(main, model);
        // A forced update cannot be cancelled, even though a reminder was just stored.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        // Reset so that the next case tests the version-specific force alone.
        model.forceUpdateForAll = false;

        // this version must update: no waiting, and the only way out closes the app
        model.forceUpdateSpecificVersion = true;
        model.specificAppVersionToUpdate = 9;
        main.inAppPurchaser.showAppUpdateDialog(main, model);
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        press(DialogInterface.BUTTON_NEGATIVE);
        // The negative button on the forced dialog is the only way out, and it finishes the
        // screen.
        assertTrue(main.isFinishing());
    }

    /**
     * Storage is granted before the screen is built because the screens may check it during setup.
     * setup() takes the activity through create, start, postCreate, resume and visible, and idle()
     * then runs the posted billing answers and ad callbacks that are already due.
     */
    private static <T extends android.app.Activity> ActivityController<T> start(Class<T> screen) {
        grantStorage();
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
