/*
 * AppComponent calls these setters to fill PremiumBanner's preferenceStore and bannerAds fields,
 * each with the instance it provides.
 */
package unnamed;

/**
 * Sets the injected fields of PremiumBanner for AppComponent.
 */
public final class PremiumBanner_MembersInjector {

    public static void injectPreferenceStore(PremiumBanner instance, PreferenceStore value) {
        instance.preferenceStore = value;
    }

    public static void injectBannerAds(PremiumBanner instance, BannerAds value) {
        instance.bannerAds = value;
    }
}
