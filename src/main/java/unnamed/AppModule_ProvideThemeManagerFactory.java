/*
 * Hands out a ThemeManager as a javax.inject.Provider by calling the module's provideThemeManager;
 * the module is its only state.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides ThemeManager from AppModule.
 */
public final class AppModule_ProvideThemeManagerFactory implements Provider<ThemeManager> {
    public final AppModule module;

    public AppModule_ProvideThemeManagerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideThemeManagerFactory create(AppModule module) {
        return new AppModule_ProvideThemeManagerFactory(module);
    }

    @Override
    public ThemeManager get() {
        // Nothing is cached here, so each call reaches the module again.
        return module.provideThemeManager();
    }
}
