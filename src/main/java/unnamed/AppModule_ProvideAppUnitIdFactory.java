package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Provider;

/**
 * Provides String from AppModule.
 */
public final class AppModule_ProvideAppUnitIdFactory implements Provider<String> {
    public final AppModule module;
    public final Provider<AppClass> appClass;

    public AppModule_ProvideAppUnitIdFactory(AppModule module, Provider<AppClass> appClass) {
        this.module = module;
        this.appClass = appClass;
    }

    public static AppModule_ProvideAppUnitIdFactory create(AppModule module, Provider<AppClass> appClass) {
        return new AppModule_ProvideAppUnitIdFactory(module, appClass);
    }

    @Override
    public String get() {
        return module.provideAppUnitId(appClass.get());
    }
}
