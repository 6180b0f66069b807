/*
 * Turns the module's AdManager method into a Provider that builds an instance on demand.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides AdManager from AppModule.
 */
public final class AppModule_ProvideAdManagerFactory implements Provider<AdManager> {
    public final AppModule module;

    public AppModule_ProvideAdManagerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideAdManagerFactory create(AppModule module) {
        return new AppModule_ProvideAdManagerFactory(module);
    }

    /**
     * Calls the module every time, producing a distinct AdManager per call.
     */
    @Override
    public AdManager get() {
        return module.provideAdManager();
    }
}
