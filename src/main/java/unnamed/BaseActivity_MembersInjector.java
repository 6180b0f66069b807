/*
 * Static setters that write ten collaborators into BaseActivity's public fields, each assigning
 * its value as given. Several field names differ from the setter names: injectPreferenceStore
 * fills preferences, injectBannerAds fills adManager, injectFacebookBannerAds fills fbAdManager,
 * injectActivityLifecycleHelper fills remoteConfig, injectSplashFeature fills interstitialAds,
 * injectSettingsFeature fills nativeAdManager and injectDialogHelper fills messageHelper, so trace
 * those field names when following where each collaborator ends up.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.activities.BaseActivity;

/**
 * Sets the injected fields of BaseActivity for AppComponent.
 */
public final class BaseActivity_MembersInjector {

    public static void injectPreferenceStore(BaseActivity instance, PreferenceStore value) {
        instance.preferences = value;
    }

    public static void injectBannerAds(BaseActivity instance, BannerAds value) {
        instance.adManager = value;
    }

    public static void injectFacebookBannerAds(BaseActivity instance, FacebookBannerAds value) {
        instance.fbAdManager = value;
    }

    public static void injectPdfFeature(BaseActivity instance, PdfFeature value) {
        instance.pdfFeature = value;
    }

    public static void injectAppFileHelper(BaseActivity instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectActivityLifecycleHelper(BaseActivity instance, ActivityLifecycleHelper value) {
        instance.remoteConfig = value;
    }

    public static void injectSplashFeature(BaseActivity instance, SplashFeature value) {
        instance.interstitialAds = value;
    }

    public static void injectSettingsFeature(BaseActivity instance, SettingsFeature value) {
        instance.nativeAdManager = value;
    }

    public static void injectFileUtils(BaseActivity instance, FileUtils value) {
        instance.fileUtils = value;
    }

    public static void injectDialogHelper(BaseActivity instance, DialogHelper value) {
        instance.messageHelper = value;
    }
}
