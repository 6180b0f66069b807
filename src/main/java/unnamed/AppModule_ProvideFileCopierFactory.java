/*
 * Provides FileCopier on demand by passing each request to the module.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides FileCopier from AppModule.
 */
public final class AppModule_ProvideFileCopierFactory implements Provider<FileCopier> {
    public final AppModule module;

    public AppModule_ProvideFileCopierFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideFileCopierFactory create(AppModule module) {
        return new AppModule_ProvideFileCopierFactory(module);
    }

    /**
     * The module constructs a new FileCopier for every call to this method.
     */
    @Override
    public FileCopier get() {
        return module.provideFileCopier();
    }
}
