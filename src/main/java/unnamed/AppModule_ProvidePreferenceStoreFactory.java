/*
 * Makes PreferenceStore available through a Provider, and holds a second Provider for the AppClass
 * argument that the module method takes.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Provider;

/**
 * Provides PreferenceStore from AppModule.
 */
public final class AppModule_ProvidePreferenceStoreFactory implements Provider<PreferenceStore> {
    public final AppModule module;
    /**
     * Supplies the AppClass handed to providePreferenceStore each time get() runs.
     */
    public final Provider<AppClass> appClass;

    public AppModule_ProvidePreferenceStoreFactory(AppModule module, Provider<AppClass> appClass) {
        this.module = module;
        this.appClass = appClass;
    }

    public static AppModule_ProvidePreferenceStoreFactory create(AppModule module, Provider<AppClass> appClass) {
        return new AppModule_ProvidePreferenceStoreFactory(module, appClass);
    }

    /**
     * The AppClass provider is queried on every call before the module creates a new
     * PreferenceStore.
     */
    @Override
    public PreferenceStore get() {
        return module.providePreferenceStore(appClass.get());
    }
}
