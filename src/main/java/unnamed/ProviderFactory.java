/*
 * Each provide call fetches a rewriter, a core service and an event service from their providers
 * in that order, and wraps them in a new ServiceBundle, so each call builds a fresh bundle.
 */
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
        Rewriter rewriter = this.rewriterProvider.provide();
        CoreService coreService = this.coreServiceProvider.provide();
        EventService eventService = this.eventServiceProvider.provide();
        return new ServiceBundle(rewriter, coreService, eventService);
    }
}
