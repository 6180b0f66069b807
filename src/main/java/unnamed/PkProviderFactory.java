package unnamed;

import javax.inject.Provider;

public final class PkProviderFactory implements Provider {
    public final AppModule module;

    public PkProviderFactory(AppModule module) {
        this.module = module;
    }

    public static PkProviderFactory create(AppModule module) {
        return new PkProviderFactory(module);
    }

    public static FileIndexer provideNonNull(AppModule module) {
        FileIndexer pk = module.getFileIndexer();
        ProviderChecks.checkNotNull(pk);
        return pk;
    }

    @Override
    public FileIndexer get() {
        // Calls provideNonNull each time, with no caching. A null from the module fails
        // checkNotNull.
        return provideNonNull(module);
    }
}
