/*
 * Hands out SharedPrefs as a javax.inject.Provider by calling the module's provideSharedPrefs,
 * keeping only the module reference.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides SharedPrefs from AppModule.
 */
public final class AppModule_ProvideSharedPrefsFactory implements Provider<SharedPrefs> {
    public final AppModule module;

    public AppModule_ProvideSharedPrefsFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideSharedPrefsFactory create(AppModule module) {
        return new AppModule_ProvideSharedPrefsFactory(module);
    }

    @Override
    public SharedPrefs get() {
        // No result is stored here; every call asks the module again.
        return module.provideSharedPrefs();
    }
}
