/*
 * Launch screen that counts launches, resets per-launch flags, starts ad loading and shows the app
 * title while a SplashController runs the reveal animation and dismissal. onCreate sets
 * timeoutMillis from remote config, using 3000 when the value is not positive. When
 * preferences.isAdsDisabled() is true it counts launches instead of loading ads and sets the
 * timeout to 0 once a remote maximum is passed. Otherwise it loads banners and may place splash
 * ads. The stored locale is applied last, and pause or destroy stops the banners.
 */
package com.mibenor.sourcecodeviewer.activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.common.ads.AppOpenAdManager;

import java.util.Locale;

import javax.inject.Inject;

import unnamed.ActivityLifecycleHelper;
import unnamed.AnalyticsTracker;
import unnamed.AppFileHelper;
import unnamed.BannerAds;
import unnamed.FacebookBannerAds;
import unnamed.FeatureFlags;
import unnamed.Logger;
import unnamed.PreferenceStore;
import unnamed.SplashController;

public class SplashActivity extends Activity implements ViewTreeObserver.OnPreDrawListener {

    @Inject
    public BannerAds bannerAdManager;
    @Inject
    public PreferenceStore preferences;
    @Inject
    public ActivityLifecycleHelper remoteConfig;
    @Inject
    public AppFileHelper navigator;

    // splash ads
    public AdView topAdView, bottomAdView;
    public LinearLayout adOsLayout;
    public com.facebook.ads.AdView fbAdView;
    public LinearLayout adBottomLayout;

    @Inject
    public FacebookBannerAds nativeAdManager;
    public SplashController splashController;
    @Inject
    public AppOpenAdManager appOpenAdManager;
    public String tag = SplashActivity.class.getSimpleName();

    /**
     * The initial 4000 is always replaced in onCreate by the remote value or the 3000 fallback.
     */
    public long timeoutMillis = 4000;
    public LinearLayout contentLayout;
    public TextView titleText;

    /**
     * Pauses the banners, then passes the flag to the controller's cancelDismiss; onDestroy calls
     * this with false.
     */
    public void finishSplash(boolean isFinished) {
        pauseAds();

        if (splashController != null) {
            splashController.cancelDismiss(isFinished);
        }
    }

    /**
     * Delegates to the controller's extendTimeout; does nothing before onCreate has created the
     * controller.
     */
    public void cancelSplash() {
        if (splashController != null) {
            splashController.extendTimeout();
        }
    }

    public boolean isAppOpenAdLoaded() {
        return appOpenAdManager.isAdAvailable();
    }

    public void openMainActivity() {

        Logger.e(tag, "openMainAct");

        // open the activity after the splash screen
        navigator.openNextScreen(this, getIntent());
    }

    public final void pauseAds() {
        if (topAdView != null)
            topAdView.pause();

        if (bottomAdView != null)
            bottomAdView.pause();
    }

    public void applyLocale()
    {
        // The Configuration is new, so apart from the locale it carries default values when
        // applied to the base resources.
        String lang = preferences.getLanguage();

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppClass.getComponent().injectSplashActivity(this);
        setContentView(R.layout.activity_splash);

        // Per-screen counter keyed by the class's simple name; a stored 4 becomes 5.
        long splashCount = preferences.getLong(tag);
        preferences.putLong(tag, splashCount + 1);

        // clear open-file-pick chooser flag
        preferences.putBoolean("openFileChooserUsed", false);
        // close event once per app launch
        preferences.putBoolean("isOpenNextAckCalled", false);

        // Load states are reset before reloadAds so the new load starts fresh.
        nativeAdManager.resetLoadStates();

        //Load the ad
        nativeAdManager.reloadAds();

        contentLayout = (LinearLayout) findViewById(R.id.content);

        ImageView appImage = (ImageView) findViewById(R.id.img_splash);
        titleText = (TextView) findViewById(R.id.txt_ext);
        // Gives "JAVA" on the first line and the fileViewer string on the second.
        titleText.setText("Java".toUpperCase() + "\n" + getString(R.string.fileViewer));

        // Created after the views are found, because it is given the content layout and title
        // text.
        splashController = new SplashController(this, contentLayout, titleText, getIntent());
        // pre-load the app-open ad on splash
        appOpenAdManager.loadAd(getIntent());
        AnalyticsTracker.logScreen(getClass().getSimpleName());

        // wait time before app launches
        timeoutMillis = remoteConfig.getSplashTimeout();
        // For example, a remote value of 0 or -500 becomes 3000.
        if (0 >= timeoutMillis)
            timeoutMillis = 3 * 1000;

        Logger.e(tag, "splash time out in milli:" + timeoutMillis);

        boolean tooManyLaunches = preferences.isAdsDisabled();

        // When true, the launch count grows by one each launch; with a stored 2 and a maximum of
        // 3, this launch stores 3 and keeps the timeout, and the next launch stores 4 and sets it
        // to 0.
        if (tooManyLaunches) {
            int pref = preferences.getLaunchCount() + 1;
            preferences.setLaunchCount(pref);

            if (pref > remoteConfig.getMaxLaunchCount()) // when it crosses the max limit
            {
                timeoutMillis = 0;
            }

        } else {

            // load the banner ad
            bannerAdManager.loadMainBanner(this);
            // The ads path resets the count, so counting starts again from 0.
            preferences.setLaunchCount(0);

            adBottomLayout = (LinearLayout) findViewById(R.id.linAdBottom);
            adOsLayout = (LinearLayout) findViewById(R.id.linAdOs);

            // Splash ads appear only when the remote value "banSplashE" is set. "fbSplashMedRecE"
            // then chooses one medium rectangle instead of the two banners.
            if (FeatureFlags.getBoolean("banSplashE")) {

                if (FeatureFlags.getBoolean("fbSplashMedRecE")) {
                    fbAdView = nativeAdManager.getMediumRectangleAd();
                    if (fbAdView != null)
                        adOsLayout.addView(fbAdView);

                } else {
                    topAdView = bannerAdManager.getOsBanner();

                    bottomAdView = bannerAdManager.getSplashBottomBanner(this);

                    // Both banners go into the bottom layout; adOsLayout only ever receives the
                    // medium rectangle.
                    bannerAdManager.addBannerView(adBottomLayout, topAdView, false);
                    bannerAdManager.addBannerView(adBottomLayout, bottomAdView, false);
                }
            }
        }

        this.applyLocale();
    }

    @Override
    public void onDestroy() {
        // Cancels the pending dismissal and pauses the banners before the ad views are destroyed
        // below.
        finishSplash(false);

        bannerAdManager.destroyAd(this.topAdView);
        nativeAdManager.destroyAd(this.fbAdView);
        bannerAdManager.destroyAd(this.bottomAdView);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseAds();
    }

    @Override
    public boolean onPreDraw() {
        // Removing the listener first means the reveal animation starts only on the first
        // pre-draw; returning true lets that frame draw.
        splashController.getViewTreeObserver().removeOnPreDrawListener(this);
        splashController.startRevealAnimation();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
