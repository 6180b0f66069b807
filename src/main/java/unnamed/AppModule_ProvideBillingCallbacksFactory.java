/*
 * Supplies the billing callbacks object through a Provider; the billing manager and directory
 * watcher factories both take a provider of this type.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides BillingCallbacks from AppModule.
 */
public final class AppModule_ProvideBillingCallbacksFactory implements Provider<BillingCallbacks> {
    public final AppModule module;

    public AppModule_ProvideBillingCallbacksFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideBillingCallbacksFactory create(AppModule module) {
        return new AppModule_ProvideBillingCallbacksFactory(module);
    }

    /**
     * Each call creates a new DirectoryWatcher, typed only as BillingCallbacks.
     */
    @Override
    public BillingCallbacks get() {
        return module.provideBillingCallbacks();
    }
}
