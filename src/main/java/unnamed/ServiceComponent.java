/*
 * Dependency component that wires a small service graph from the objects given at construction.
 * Plain values are wrapped as instance providers. FirstService, ServiceBundle and
 * PreferenceRegistry come from factories wrapped in CachedProviders, so each is built once and
 * shared. SecondService is created anew on every createSecondService call.
 */
package unnamed;

import android.content.Context;

public final class ServiceComponent extends ComponentBase {
    public final Rewriter dataStore;
    public final DependencyProvider<Context> contextProvider;
    public final DependencyProvider<SharedConfig> sharedProvider;
    public final DependencyProvider<ServiceSettings> settingsProvider;
    public final DependencyProvider<FirstService> serviceProvider;
    public final DependencyProvider<Rewriter> rewriterProvider;
    public final DependencyProvider<ServiceBundle> serviceBundleProvider;
    public final DependencyProvider<SecondService> serviceFactory;
    public final DependencyProvider<PreferenceRegistry> registryProvider;

    public ServiceComponent(Context applicationContext, Rewriter storeLayer, SharedConfig preferences, ServiceSettings appConfig, ServiceModule schedulerModule) {

        this.dataStore = storeLayer;
        this.contextProvider = InstanceProviders.of(applicationContext);
        this.sharedProvider = InstanceProviders.of(preferences);
        this.settingsProvider = InstanceProviders.of(appConfig);
        this.serviceProvider = CachedProviders.cache(new FirstServiceFactory(contextProvider, sharedProvider, settingsProvider));
        this.rewriterProvider = InstanceProviders.of(storeLayer);
        // The raw casts drop the generic types of these two providers for the ProviderFactory
        // constructor.
        this.serviceBundleProvider = CachedProviders.cache(new ProviderFactory(rewriterProvider, (DependencyProvider) sharedProvider, (DependencyProvider) settingsProvider));
        this.serviceFactory = new SecondServiceFactory(rewriterProvider, serviceBundleProvider);
        this.registryProvider = CachedProviders.cache(new PreferenceRegistryFactory(contextProvider, serviceFactory));
    }

    @Override
    public final FirstService getFirstService() {
        return serviceProvider.get();
    }

    @Override
    public final SecondService createSecondService() {
        // Builds the instance directly from the store layer and the cached ServiceBundle;
        // serviceFactory is used only to feed the registry factory.
        return new SecondService(dataStore, serviceBundleProvider.get());
    }

    @Override
    public final PreferenceRegistry getThirdService() {
        return registryProvider.get();
    }
}
