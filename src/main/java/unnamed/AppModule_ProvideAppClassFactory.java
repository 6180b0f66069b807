/*
 * Exposes the module's stored application object through the Provider interface, for the factories
 * here that take an AppClass provider.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Provider;

/**
 * Provides AppClass from AppModule.
 */
public final class AppModule_ProvideAppClassFactory implements Provider<AppClass> {
    public final AppModule module;

    public AppModule_ProvideAppClassFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideAppClassFactory create(AppModule module) {
        return new AppModule_ProvideAppClassFactory(module);
    }

    /**
     * Unlike most providers here, every call returns the same instance that the module holds.
     */
    @Override
    public AppClass get() {
        return module.provideAppClass();
    }
}
