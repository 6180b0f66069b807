/*
 * Lets this banner ads type be pulled through a Provider, with the module building it only when
 * get() runs.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides FacebookBannerAds from AppModule.
 */
public final class AppModule_ProvideFacebookBannerAdsFactory implements Provider<FacebookBannerAds> {
    public final AppModule module;

    public AppModule_ProvideFacebookBannerAdsFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideFacebookBannerAdsFactory create(AppModule module) {
        return new AppModule_ProvideFacebookBannerAdsFactory(module);
    }

    /**
     * Each call returns a fresh instance from the module; nothing is kept here.
     */
    @Override
    public FacebookBannerAds get() {
        return module.provideFacebookBannerAds();
    }
}
