/*
 * Supplies BannerAdHelper through a Provider, deferring construction to the module until get() is
 * called.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides BannerAdHelper from AppModule.
 */
public final class AppModule_ProvideBannerAdHelperFactory implements Provider<BannerAdHelper> {
    public final AppModule module;

    public AppModule_ProvideBannerAdHelperFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideBannerAdHelperFactory create(AppModule module) {
        return new AppModule_ProvideBannerAdHelperFactory(module);
    }

    /**
     * Each call gets a new helper from the module; results are never reused.
     */
    @Override
    public BannerAdHelper get() {
        return module.provideBannerAdHelper();
    }
}
