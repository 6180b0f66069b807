/*
 * Lets callers get AppFileHelper through a Provider, which creates it only when get() runs.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides AppFileHelper from AppModule.
 */
public final class AppModule_ProvideAppFileHelperFactory implements Provider<AppFileHelper> {
    public final AppModule module;

    public AppModule_ProvideAppFileHelperFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideAppFileHelperFactory create(AppModule module) {
        return new AppModule_ProvideAppFileHelperFactory(module);
    }

    /**
     * Passes the call straight to the module, which builds a fresh helper each time.
     */
    @Override
    public AppFileHelper get() {
        return module.provideAppFileHelper();
    }
}
