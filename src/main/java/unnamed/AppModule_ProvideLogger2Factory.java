package unnamed;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Provides Gson from AppModule.
 */
public final class AppModule_ProvideLogger2Factory implements Provider<Gson> {
    public final AppModule module;

    public AppModule_ProvideLogger2Factory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideLogger2Factory create(AppModule module) {
        return new AppModule_ProvideLogger2Factory(module);
    }

    @Override
    public Gson get() {
        return module.provideLogger2();
    }
}
