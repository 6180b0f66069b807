package unnamed;

public final class ProviderFactory implements DependencyFactory {
    public final DependencyProvider<Rewriter> rewriterProvider;
    public final DependencyProvider<CoreService> coreServiceProvider;
    public final DependencyProvider<EventService> eventServiceProvider;

    public ProviderFactory(DependencyProvider<Rewriter> rewriterProvider, DependencyProvider<CoreService> coreServiceProvider, DependencyProvider<EventService> eventServiceProvider) {
        this.rewriterProvider = rewriterProvider;
        this.coreServiceProvider = coreServiceProvider;
        this.eventServiceProvider = eventServiceProvider;
    }

    @Override
    public final Object provide() {
        Rewriter greeterService = this.rewriterProvider.provide();
        CoreService coreService = this.coreServiceProvider.provide();
        EventService phoneService = this.eventServiceProvider.provide();
        return new ServiceBundle(greeterService, coreService, phoneService);
    }
}
