package unnamed;

import javax.inject.Provider;

/**
 * Provides String from AppModule.
 */
public final class AppModule_ProvidePackageNameFactory implements Provider<String> {
    public final AppModule module;
    public final Provider<String> appUnitId;

    public AppModule_ProvidePackageNameFactory(AppModule module, Provider<String> appUnitId) {
        this.module = module;
        this.appUnitId = appUnitId;
    }

    public static AppModule_ProvidePackageNameFactory create(AppModule module, Provider<String> appUnitId) {
        return new AppModule_ProvidePackageNameFactory(module, appUnitId);
    }

    @Override
    public String get() {
        return module.providePackageName(appUnitId.get());
    }
}
