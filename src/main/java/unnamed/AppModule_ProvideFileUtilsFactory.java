/*
 * Supplies FileUtils through the Provider interface, with the module constructing it on demand.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides FileUtils from AppModule.
 */
public final class AppModule_ProvideFileUtilsFactory implements Provider<FileUtils> {
    public final AppModule module;

    public AppModule_ProvideFileUtilsFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideFileUtilsFactory create(AppModule module) {
        return new AppModule_ProvideFileUtilsFactory(module);
    }

    /**
     * Each call returns a new FileUtils instead of a shared one.
     */
    @Override
    public FileUtils get() {
        return module.provideFileUtils();
    }
}
