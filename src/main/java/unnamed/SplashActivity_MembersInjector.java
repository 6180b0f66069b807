/*
 * AppComponent's setters for SplashActivity's six injected fields. Most go into fields with other
 * names: the ActivityLifecycleHelper to remoteConfig, the PreferenceStore to preferences, the
 * AppFileHelper to navigator, the BannerAds to bannerAdManager and the FacebookBannerAds to
 * nativeAdManager. Only appOpenAdManager keeps its name.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.activities.SplashActivity;
import com.mibenor.sourcecodeviewer.common.ads.AppOpenAdManager;

/**
 * Sets the injected fields of SplashActivity for AppComponent.
 */
public final class SplashActivity_MembersInjector {

    public static void injectActivityLifecycleHelper(SplashActivity instance, ActivityLifecycleHelper value) {
        instance.remoteConfig = value;
    }

    public static void injectPreferenceStore(SplashActivity instance, PreferenceStore value) {
        instance.preferences = value;
    }

    public static void injectAppFileHelper(SplashActivity instance, AppFileHelper value) {
        instance.navigator = value;
    }

    public static void injectBannerAds(SplashActivity instance, BannerAds value) {
        instance.bannerAdManager = value;
    }

    public static void injectAppOpenAdManager(SplashActivity instance, AppOpenAdManager value) {
        instance.appOpenAdManager = value;
    }

    public static void injectFacebookBannerAds(SplashActivity instance, FacebookBannerAds value) {
        instance.nativeAdManager = value;
    }
}
