/*
 * Dependency factory that builds an AdServiceComponent from six providers. It calls get on each
 * provider every time its own get is called, so each call yields a new component built from
 * whatever the providers return at that moment.
 */
package unnamed;

import android.content.Context;

public final class ServiceComponentFactory implements DependencyFactory {
    public final DependencyProvider<Context> context;
    public final DependencyProvider<AdSizeParcel> settings;
    public final DependencyProvider<String> apiKey;
    public final DependencyProvider<AdSlotConfig> storage;
    public final DependencyProvider<AdRequestSource> repository;
    public final DependencyProvider<AdReporter> reporter;

    public ServiceComponentFactory(DependencyProvider<Context> contextProvider,
                                   DependencyProvider<AdSizeParcel> sizeProvider,
                                   DependencyProvider<String> apiKeyProvider,
                                   DependencyProvider<AdSlotConfig> slotProvider,
                                   DependencyProvider<AdRequestSource> requestsProvider,
                                   DependencyProvider<AdReporter> reporterProvider) {
        this.context = contextProvider;
        this.settings = sizeProvider;
        this.apiKey = apiKeyProvider;
        this.storage = slotProvider;
        this.repository = requestsProvider;
        this.reporter = reporterProvider;
    }

    @Override
    public final Object get() {
        // Values are fetched in this order: context, size, API key, slot config, request source,
        // reporter. This order must match the AdServiceComponent constructor.
        return new AdServiceComponent(
                this.context.get(),
                this.settings.get(),
                this.apiKey.get(),
                this.storage.get(),
                this.repository.get(),
                this.reporter.get());
    }
}
