/*
 * Derives the shared-preferences file name: get() reads the package name from its provider and
 * hands it to the module's provideSharedPreferencesName, whose result can feed the
 * SharedPreferences factory.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides String from AppModule.
 */
public final class AppModule_ProvideSharedPreferencesNameFactory implements Provider<String> {
    public final AppModule module;
    public final Provider<String> packageName;

    public AppModule_ProvideSharedPreferencesNameFactory(AppModule module, Provider<String> packageName) {
        this.module = module;
        this.packageName = packageName;
    }

    public static AppModule_ProvideSharedPreferencesNameFactory create(AppModule module, Provider<String> packageName) {
        return new AppModule_ProvideSharedPreferencesNameFactory(module, packageName);
    }

    @Override
    public String get() {
        // The package name is read first, so a failure in that provider surfaces before the module
        // method runs.
        return module.provideSharedPreferencesName(packageName.get());
    }
}
