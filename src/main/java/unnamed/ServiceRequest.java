/*
 * Holds the inputs for one ad service request: a typed store, options, the service, a key, an
 * executor, callbacks and settings. Of these, the executor and settings are exposed through
 * ServiceRequestSpec getters. The rest are public final fields read directly.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * U is bound to A through AdUnit<A>, so the store's unit type fixes the listener type.
 */
public final class ServiceRequest<U extends AdUnit<A>, A extends AdUnitListener> implements ServiceRequestSpec<U, A> {
    public final RequestStore<U> store;
    public final RequestOptions options;
    public final AdService service;
    public final String key;
    public final Executor executor;
    public final RequestCallbacks callbacks;
    public final RequestSettings settings;

    public ServiceRequest(RequestStore<U> store,
                          RequestOptions options,
                          AdService service,
                          String key,
                          Executor executor,
                          RequestCallbacks callbacks,
                          RequestSettings settings) {

        this.store = store;
        this.options = options;
        this.service = service;
        this.key = key;
        this.executor = executor;
        this.callbacks = callbacks;
        this.settings = settings;
    }

    @Override
    public final Executor getExecutor() {
        return this.executor;
    }

    @Override
    public final RequestSettings getSettings() {
        return this.settings;
    }

}
