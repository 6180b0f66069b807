/*
 * Hands out a SplashFeature as a javax.inject.Provider by calling the module's
 * provideSplashFeature, with the module as its only state.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides SplashFeature from AppModule.
 */
public final class AppModule_ProvideSplashFeatureFactory implements Provider<SplashFeature> {
    public final AppModule module;

    public AppModule_ProvideSplashFeatureFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideSplashFeatureFactory create(AppModule module) {
        return new AppModule_ProvideSplashFeatureFactory(module);
    }

    @Override
    public SplashFeature get() {
        // Each get() runs the module method again, because this factory caches nothing.
        return module.provideSplashFeature();
    }
}
