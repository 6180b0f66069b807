/*
 * Lets FileTreeHelper be fetched lazily through a Provider that calls the module.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides FileTreeHelper from AppModule.
 */
public final class AppModule_ProvideFileTreeHelperFactory implements Provider<FileTreeHelper> {
    public final AppModule module;

    public AppModule_ProvideFileTreeHelperFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideFileTreeHelperFactory create(AppModule module) {
        return new AppModule_ProvideFileTreeHelperFactory(module);
    }

    /**
     * The module creates a fresh FileTreeHelper per call, so two calls give two objects.
     */
    @Override
    public FileTreeHelper get() {
        return module.provideFileTreeHelper();
    }
}
