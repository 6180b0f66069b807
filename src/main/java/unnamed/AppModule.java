package unnamed;

/** The app's module; here only what the library-like factories ask of it (merged with the app's own). */
public class AppModule {

    public EnvironmentConfig getEnvironmentConfig() {
        return new EnvironmentConfig();
    }

    public FileIndexer getFileIndexer() {
        return new FileIndexer();
    }
}
