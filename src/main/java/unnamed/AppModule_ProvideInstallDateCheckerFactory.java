/*
 * Provides InstallDateChecker lazily by passing each get() call to the module.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides InstallDateChecker from AppModule.
 */
public final class AppModule_ProvideInstallDateCheckerFactory implements Provider<InstallDateChecker> {
    public final AppModule module;

    public AppModule_ProvideInstallDateCheckerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideInstallDateCheckerFactory create(AppModule module) {
        return new AppModule_ProvideInstallDateCheckerFactory(module);
    }

    /**
     * The module constructs a fresh checker on every call, so separate calls never share state.
     */
    @Override
    public InstallDateChecker get() {
        return module.provideInstallDateChecker();
    }
}
