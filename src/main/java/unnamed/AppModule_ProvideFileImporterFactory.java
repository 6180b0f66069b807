/*
 * Lets FileImporter be obtained lazily through a Provider backed by the module.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides FileImporter from AppModule.
 */
public final class AppModule_ProvideFileImporterFactory implements Provider<FileImporter> {
    public final AppModule module;

    public AppModule_ProvideFileImporterFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideFileImporterFactory create(AppModule module) {
        return new AppModule_ProvideFileImporterFactory(module);
    }

    /**
     * Each call returns a separate importer, because the module does not cache.
     */
    @Override
    public FileImporter get() {
        return module.provideFileImporter();
    }
}
