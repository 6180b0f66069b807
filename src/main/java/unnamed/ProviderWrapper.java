package unnamed;

/**
 * Adapts a ProviderModule to DependencyFactory: each get call asks the module for a value through
 * provideValue, and the wrapper itself keeps no result.
 */
public final class ProviderWrapper implements DependencyFactory {

    public final ProviderModule provider;

    public ProviderWrapper(ProviderModule module) {
        this.provider = module;
    }

    @Override
    public final Object get() {
        return delegateProvider();
    }
    public final ProvidedValue delegateProvider() {
        return provider.provideValue();
    }
}
