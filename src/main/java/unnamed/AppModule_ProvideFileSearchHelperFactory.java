/*
 * Makes FileSearchHelper available through a Provider, and the module builds one only when get()
 * is called.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides FileSearchHelper from AppModule.
 */
public final class AppModule_ProvideFileSearchHelperFactory implements Provider<FileSearchHelper> {
    public final AppModule module;

    public AppModule_ProvideFileSearchHelperFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideFileSearchHelperFactory create(AppModule module) {
        return new AppModule_ProvideFileSearchHelperFactory(module);
    }

    /**
     * Each call hands back a separate helper, because the module returns a new object every time.
     */
    @Override
    public FileSearchHelper get() {
        return module.provideFileSearchHelper();
    }
}
