/*
 * Supplies the FileIndexer from AppModule to the injector and refuses a null result through
 * ProviderChecks.
 */
package unnamed;

import javax.inject.Provider;

public final class FileIndexerProviderFactory implements Provider {
    public final AppModule module;

    public FileIndexerProviderFactory(AppModule module) {
        this.module = module;
    }

    public static FileIndexerProviderFactory create(AppModule module) {
        return new FileIndexerProviderFactory(module);
    }

    /**
     * Fails through checkNotNull when the module returns null; otherwise returns the module's
     * instance as it is.
     */
    public static FileIndexer provideNonNull(AppModule module) {
        FileIndexer fileIndexer = module.getFileIndexer();
        ProviderChecks.checkNotNull(fileIndexer);
        return fileIndexer;
    }

    @Override
    public FileIndexer get() {
        // Calls provideNonNull each time, with no caching. A null from the module fails
        // checkNotNull.
        return provideNonNull(module);
    }
}
