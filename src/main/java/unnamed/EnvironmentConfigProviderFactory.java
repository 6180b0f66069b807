/*
 * Supplies the EnvironmentConfig from AppModule to the injector and refuses a null result through
 * ProviderChecks.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Implements the raw Provider type; get narrows its return type to EnvironmentConfig.
 */
public final class EnvironmentConfigProviderFactory implements Provider {
    public final AppModule module;

    public EnvironmentConfigProviderFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Does the same as the constructor; the module is kept for every later get.
     */
    public static EnvironmentConfigProviderFactory create(AppModule module) {
        return new EnvironmentConfigProviderFactory(module);
    }

    /**
     * Fails through checkNotNull when the module returns null. get() calls this every time, with
     * no caching.
     */
    public static EnvironmentConfig provideNonNull(AppModule module) {
        EnvironmentConfig config = module.getEnvironmentConfig();
        ProviderChecks.checkNotNull(config);
        return config;
    }

    @Override
    public EnvironmentConfig get() {
        return provideNonNull(module);
    }
}
