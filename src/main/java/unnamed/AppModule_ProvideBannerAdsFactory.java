/*
 * Lets BannerAds be obtained through a Provider, built by the module only when asked for.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides BannerAds from AppModule.
 */
public final class AppModule_ProvideBannerAdsFactory implements Provider<BannerAds> {
    public final AppModule module;

    public AppModule_ProvideBannerAdsFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideBannerAdsFactory create(AppModule module) {
        return new AppModule_ProvideBannerAdsFactory(module);
    }

    /**
     * Each call creates a separate BannerAds, because the module does not cache.
     */
    @Override
    public BannerAds get() {
        return module.provideBannerAds();
    }
}
