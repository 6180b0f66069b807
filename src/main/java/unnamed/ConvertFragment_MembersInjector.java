/*
 * Static setters for ConvertFragment's three fields; injectShareHelper writes ConvertFragment's
 * own shareHelper, not BaseFragment's, because the parameter's static type is ConvertFragment.
 */
package unnamed;

/**
 * Sets the injected fields of ConvertFragment for AppComponent.
 */
public final class ConvertFragment_MembersInjector {

    public static void injectBannerAds(ConvertFragment instance, BannerAds value) {
        instance.bannerAds = value;
    }

    public static void injectShareHelper(ConvertFragment instance, ShareHelper value) {
        instance.shareHelper = value;
    }

    public static void injectConvertOptionsController(ConvertFragment instance, ConvertOptionsController value) {
        instance.convertOptionsController = value;
    }
}
