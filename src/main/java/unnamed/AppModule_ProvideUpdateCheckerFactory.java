/*
 * Hands out an UpdateChecker as a javax.inject.Provider by calling the module's
 * provideUpdateChecker, keeping only the module reference.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides UpdateChecker from AppModule.
 */
public final class AppModule_ProvideUpdateCheckerFactory implements Provider<UpdateChecker> {
    public final AppModule module;

    public AppModule_ProvideUpdateCheckerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideUpdateCheckerFactory create(AppModule module) {
        return new AppModule_ProvideUpdateCheckerFactory(module);
    }

    @Override
    public UpdateChecker get() {
        // Each get() runs the module method again, since no result is stored.
        return module.provideUpdateChecker();
    }
}
