/*
 * Hands out a ShareHelper as a javax.inject.Provider through the module's provideShareHelper,
 * holding just the module it was built with.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides ShareHelper from AppModule.
 */
public final class AppModule_ProvideShareHelperFactory implements Provider<ShareHelper> {
    public final AppModule module;

    public AppModule_ProvideShareHelperFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideShareHelperFactory create(AppModule module) {
        return new AppModule_ProvideShareHelperFactory(module);
    }

    @Override
    public ShareHelper get() {
        // Each call goes back to the module, since this factory stores no result.
        return module.provideShareHelper();
    }
}
