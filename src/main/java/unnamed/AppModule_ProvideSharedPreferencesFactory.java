/*
 * Builds SharedPreferences in two steps: get() first pulls a file name from the
 * sharedPreferencesName provider, then passes it to the module's provideSharedPreferences.
 */
package unnamed;

import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Provides SharedPreferences from AppModule.
 */
public final class AppModule_ProvideSharedPreferencesFactory implements Provider<SharedPreferences> {
    public final AppModule module;
    public final Provider<String> sharedPreferencesName;

    public AppModule_ProvideSharedPreferencesFactory(AppModule module, Provider<String> sharedPreferencesName) {
        this.module = module;
        this.sharedPreferencesName = sharedPreferencesName;
    }

    public static AppModule_ProvideSharedPreferencesFactory create(AppModule module, Provider<String> sharedPreferencesName) {
        return new AppModule_ProvideSharedPreferencesFactory(module, sharedPreferencesName);
    }

    @Override
    public SharedPreferences get() {
        // The name is fetched anew on every get(), and nothing here holds the result, so whether
        // callers share one SharedPreferences depends on the module and the name provider.
        return module.provideSharedPreferences(sharedPreferencesName.get());
    }
}
