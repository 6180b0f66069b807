/*
 * Factory whose create builds an AdStorage from the shared default AppContext, passing that
 * context through Checks.checkNotNull first.
 */
package unnamed;

public final class AdStorageProvider implements InstanceFactory {
    public final DependencyProvider<AppContext> source;

    public AdStorageProvider(DependencyProvider<AppContext> source) {
        this.source = source;
    }

    @Override
    public final Object create() {
        AppContext context = SharedContexts.DEFAULT_CONTEXT;
        Checks.checkNotNull(context);
        return new AdStorage(context);
    }
}
