package unnamed;

import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Provides SharedPreferences from AppModule.
 */
public final class AppModule_ProvideSharedPreferencesFactory implements Provider<SharedPreferences> {
    public final AppModule module;
    public final Provider<String> packageName;

    public AppModule_ProvideSharedPreferencesFactory(AppModule module, Provider<String> packageName) {
        this.module = module;
        this.packageName = packageName;
    }

    public static AppModule_ProvideSharedPreferencesFactory create(AppModule module, Provider<String> packageName) {
        return new AppModule_ProvideSharedPreferencesFactory(module, packageName);
    }

    @Override
    public SharedPreferences get() {
        return module.provideSharedPreferences(packageName.get());
    }
}
