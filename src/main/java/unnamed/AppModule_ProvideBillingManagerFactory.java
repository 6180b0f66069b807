/*
 * Builds the billing manager on demand by first taking a callbacks object from its provider and
 * then passing it to the module.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides BillingManager from AppModule.
 */
public final class AppModule_ProvideBillingManagerFactory implements Provider<BillingManager> {
    public final AppModule module;
    /**
     * Source of the callbacks, queried again on every get() call.
     */
    public final Provider<BillingCallbacks> callbacks;

    public AppModule_ProvideBillingManagerFactory(AppModule module, Provider<BillingCallbacks> callbacks) {
        this.module = module;
        this.callbacks = callbacks;
    }

    public static AppModule_ProvideBillingManagerFactory create(AppModule module, Provider<BillingCallbacks> callbacks) {
        return new AppModule_ProvideBillingManagerFactory(module, callbacks);
    }

    /**
     * Whether repeated calls share one callbacks object depends on the provider passed in, not on
     * this class.
     */
    @Override
    public BillingManager get() {
        return module.provideBillingManager(callbacks.get());
    }
}
