/*
 * Exposes FolderScanner through a Provider, so it is built by the module only when requested.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides FolderScanner from AppModule.
 */
public final class AppModule_ProvideFolderScannerFactory implements Provider<FolderScanner> {
    public final AppModule module;

    public AppModule_ProvideFolderScannerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideFolderScannerFactory create(AppModule module) {
        return new AppModule_ProvideFolderScannerFactory(module);
    }

    /**
     * Every call yields a distinct scanner, because the module does not keep one.
     */
    @Override
    public FolderScanner get() {
        return module.provideFolderScanner();
    }
}
