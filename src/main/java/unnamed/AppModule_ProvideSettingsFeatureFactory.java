/*
 * Exposes SettingsFeature through a Provider, and the module creates it only when get() is called.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides SettingsFeature from AppModule.
 */
public final class AppModule_ProvideSettingsFeatureFactory implements Provider<SettingsFeature> {
    public final AppModule module;

    public AppModule_ProvideSettingsFeatureFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideSettingsFeatureFactory create(AppModule module) {
        return new AppModule_ProvideSettingsFeatureFactory(module);
    }

    /**
     * Each call gets a freshly built SettingsFeature from the module, so instances are never
     * shared.
     */
    @Override
    public SettingsFeature get() {
        return module.provideSettingsFeature();
    }
}
