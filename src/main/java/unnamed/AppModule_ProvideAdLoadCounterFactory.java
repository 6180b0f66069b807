/*
 * Adapts AppModule's AdLoadCounter method to the Provider interface, so nothing is created until
 * get() is called.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides AdLoadCounter from AppModule.
 */
public final class AppModule_ProvideAdLoadCounterFactory implements Provider<AdLoadCounter> {
    public final AppModule module;

    public AppModule_ProvideAdLoadCounterFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideAdLoadCounterFactory create(AppModule module) {
        return new AppModule_ProvideAdLoadCounterFactory(module);
    }

    /**
     * Each call yields a separate counter, and state held by one result is not seen by another.
     */
    @Override
    public AdLoadCounter get() {
        return module.provideAdLoadCounter();
    }
}
