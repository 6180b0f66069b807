/*
 * Makes NavigationHelper available through a Provider, and the module creates it only when get()
 * is called.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides NavigationHelper from AppModule.
 */
public final class AppModule_ProvideNavigationHelperFactory implements Provider<NavigationHelper> {
    public final AppModule module;

    public AppModule_ProvideNavigationHelperFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideNavigationHelperFactory create(AppModule module) {
        return new AppModule_ProvideNavigationHelperFactory(module);
    }

    /**
     * Each call returns a new NavigationHelper, because the module builds one per request.
     */
    @Override
    public NavigationHelper get() {
        return module.provideNavigationHelper();
    }
}
