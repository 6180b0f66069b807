/*
 * Adapts the module's ExportManager method to the Provider interface, so construction waits until
 * get().
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides ExportManager from AppModule.
 */
public final class AppModule_ProvideExportManagerFactory implements Provider<ExportManager> {
    public final AppModule module;

    public AppModule_ProvideExportManagerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideExportManagerFactory create(AppModule module) {
        return new AppModule_ProvideExportManagerFactory(module);
    }

    /**
     * Each call yields a different ExportManager, because the module creates one per call.
     */
    @Override
    public ExportManager get() {
        return module.provideExportManager();
    }
}
