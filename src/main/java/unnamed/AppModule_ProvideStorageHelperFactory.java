/*
 * Hands out a StorageHelper as a javax.inject.Provider through the module's provideStorageHelper,
 * holding only the module it received.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides StorageHelper from AppModule.
 */
public final class AppModule_ProvideStorageHelperFactory implements Provider<StorageHelper> {
    public final AppModule module;

    public AppModule_ProvideStorageHelperFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideStorageHelperFactory create(AppModule module) {
        return new AppModule_ProvideStorageHelperFactory(module);
    }

    @Override
    public StorageHelper get() {
        // Each get() asks the module anew, because this factory keeps no result.
        return module.provideStorageHelper();
    }
}
