/*
 * Connects the module's AppOpenAdManager method to the Provider interface, so callers get an
 * instance only when they need one.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.ads.AppOpenAdManager;

import javax.inject.Provider;

/**
 * Provides AppOpenAdManager from AppModule.
 */
public final class AppModule_ProvideAppOpenAdManagerFactory implements Provider<AppOpenAdManager> {
    public final AppModule module;

    public AppModule_ProvideAppOpenAdManagerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideAppOpenAdManagerFactory create(AppModule module) {
        return new AppModule_ProvideAppOpenAdManagerFactory(module);
    }

    /**
     * Each call makes a new AppOpenAdManager; keeping a single shared instance is up to the
     * caller.
     */
    @Override
    public AppOpenAdManager get() {
        return module.provideAppOpenAdManager();
    }
}
