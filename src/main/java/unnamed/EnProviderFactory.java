package unnamed;

import javax.inject.Provider;

public final class EnProviderFactory implements Provider {
    public final AppModule module;

    public EnProviderFactory(AppModule module) {
        this.module = module;
    }

    public static EnProviderFactory create(AppModule module) {
        return new EnProviderFactory(module);
    }

    /**
     * Fails through checkNotNull when the module returns null. get() calls this every time, with
     * no caching.
     */
    public static EnvironmentConfig provideNonNull(AppModule module) {
        EnvironmentConfig en = module.getEnvironmentConfig();
        ProviderChecks.checkNotNull(en);
        return en;
    }

    @Override
    public EnvironmentConfig get() {
        return provideNonNull(module);
    }
}
