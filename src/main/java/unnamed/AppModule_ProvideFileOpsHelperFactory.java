/*
 * Exposes FileOpsHelper through the Provider interface, with creation done by the module on
 * request.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides FileOpsHelper from AppModule.
 */
public final class AppModule_ProvideFileOpsHelperFactory implements Provider<FileOpsHelper> {
    public final AppModule module;

    public AppModule_ProvideFileOpsHelperFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideFileOpsHelperFactory create(AppModule module) {
        return new AppModule_ProvideFileOpsHelperFactory(module);
    }

    /**
     * The module builds a fresh FileOpsHelper on every call, so results are never shared.
     */
    @Override
    public FileOpsHelper get() {
        return module.provideFileOpsHelper();
    }
}
