/*
 * Produces the wired DirectoryWatcher by fetching a billing manager and a callbacks object from
 * their providers and letting the module link them.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides DirectoryWatcher from AppModule.
 */
public final class AppModule_ProvideDirectoryWatcherFactory implements Provider<DirectoryWatcher> {
    public final AppModule module;
    /**
     * Queried on each get() call; the billing manager it supplies is stored into the returned
     * watcher.
     */
    public final Provider<BillingManager> billingManager;
    public final Provider<BillingCallbacks> callbacks;

    public AppModule_ProvideDirectoryWatcherFactory(AppModule module, Provider<BillingManager> billingManager, Provider<BillingCallbacks> callbacks) {
        this.module = module;
        this.billingManager = billingManager;
        this.callbacks = callbacks;
    }

    public static AppModule_ProvideDirectoryWatcherFactory create(AppModule module, Provider<BillingManager> billingManager, Provider<BillingCallbacks> callbacks) {
        return new AppModule_ProvideDirectoryWatcherFactory(module, billingManager, callbacks);
    }

    /**
     * The billing manager provider is read before the callbacks provider. The returned watcher
     * holds the manager that calls it back only when both reads end up with the same callbacks
     * object.
     */
    @Override
    public DirectoryWatcher get() {
        return module.provideDirectoryWatcher(billingManager.get(), callbacks.get());
    }
}
