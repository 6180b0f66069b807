/*
 * Supplies FileLauncher through a Provider, deferring its construction to the module.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides FileLauncher from AppModule.
 */
public final class AppModule_ProvideFileLauncherFactory implements Provider<FileLauncher> {
    public final AppModule module;

    public AppModule_ProvideFileLauncherFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideFileLauncherFactory create(AppModule module) {
        return new AppModule_ProvideFileLauncherFactory(module);
    }

    /**
     * A new launcher comes back from every call; none is reused.
     */
    @Override
    public FileLauncher get() {
        return module.provideFileLauncher();
    }
}
