/*
 * Supplies Gson through the Provider interface, building it only when requested.
 */
package unnamed;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Provides Gson from AppModule.
 */
public final class AppModule_ProvideGsonFactory implements Provider<Gson> {
    public final AppModule module;

    public AppModule_ProvideGsonFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideGsonFactory create(AppModule module) {
        return new AppModule_ProvideGsonFactory(module);
    }

    /**
     * Each call builds a default-configured Gson instead of reusing an earlier one.
     */
    @Override
    public Gson get() {
        return module.provideGson();
    }
}
