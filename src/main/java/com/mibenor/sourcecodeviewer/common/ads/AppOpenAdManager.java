/*
 * Loads an AdMob app-open ad and shows it over the splash screen. loadAd checks its gates, sets
 * isLoading and requests the ad. When the ad arrives, the callback looks up the current activity
 * through AppState and passes the ad to showAd if that activity is a live SplashActivity.
 * appOpenAd then holds the ad until it is dismissed or fails to show. Both of those ends send the
 * splash on to the main screen. isLoading and appOpenAd together stop a second request while one
 * is pending or showing.
 */
package com.mibenor.sourcecodeviewer.common.ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mibenor.sourcecodeviewer.activities.SplashActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.lang.ref.Reference;

import javax.inject.Inject;

import unnamed.AdLoadCounter;
import unnamed.AppState;
import unnamed.BaseAds;
import unnamed.FeatureFlags;
import unnamed.PreferenceStore;

/**
 * The app-open ad: loaded while the splash shows and shown over it; the splash opens the next
 * screen when the ad closes. It loads with ads on, from the launch the remote values give.
 */
public class AppOpenAdManager extends BaseAds {
    @Inject
    public AdLoadCounter adLoadCounter;
    public AppOpenAd appOpenAd;
    public boolean isLoading;

    public AppOpenAdManager() {
        // Fills adLoadCounter from the app injector, so this object can only be made after
        // AppClass.onCreate.
        AppClass.getComponent().injectAppOpenAdManager(this);
    }

    /** True while the ad is showing over the splash. */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void loadAd(Intent intent) {
        // Returns early when a load is pending, an ad is held, ads are off, or the number stored
        // under "SplashActivity" is below the remote "appOpenAdFromLaunch" value. For example, a
        // stored 2 against a remote 3 skips the load, while 3 against 3 goes on.
        if (isLoading || isAdAvailable() || !PreferenceStore.areAdsEnabled()
                || PreferenceStore.getLong("SplashActivity") < FeatureFlags.getLong("appOpenAdFromLaunch")) {
            return;
        }
        isLoading = true;
        loadAdIds();
        AppOpenAd.load(context, adIds.getAppOpen(), adRequest, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                isLoading = false;
                Reference<Activity> current = AppState.getActivityReference();
                Activity activity = current == null ? null : current.get();
                // An ad that arrives after the splash has moved on is not shown, and appOpenAd
                // stays null, so a later loadAd can request again.
                if (activity instanceof SplashActivity && !activity.isFinishing()) {
                    showAd((SplashActivity) activity, ad);
                }
            }

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                isLoading = false;
            }
        });
    }

    public void showAd(SplashActivity splash, AppOpenAd ad) {
        appOpenAd = ad;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                splash.finishSplash(true);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing the held ad makes isAdAvailable false again, so loadAd no longer
                // returns early on its account.
                appOpenAd = null;
                splash.openMainActivity();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd = null;
                splash.openMainActivity();
            }
        });
        ad.show(splash);
    }
}
