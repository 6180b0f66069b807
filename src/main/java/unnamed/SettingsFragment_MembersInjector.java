/*
 * Writes the given SharedPrefs and BannerAds into SettingsFragment's fields; AppComponent calls
 * these on a concrete subclass instance.
 */
package unnamed;

/**
 * Sets the injected fields of SettingsFragment for AppComponent.
 */
public final class SettingsFragment_MembersInjector {

    public static void injectSharedPrefs(SettingsFragment instance, SharedPrefs value) {
        instance.sharedPrefs = value;
    }

    public static void injectBannerAds(SettingsFragment instance, BannerAds value) {
        instance.bannerAds = value;
    }
}
