/*
 * Fluent builder that collects a Context, a Rewriter, a TaskExecutor and a StorageService, then
 * hands all four to a new ServiceComponent. Setters may run in any order, and build checks each
 * value through Checks.checkBuilderRequirement before constructing.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

/**
 * Builder for {@code ServiceComponent}.
 */
public final class ComponentBuilder {
    public Context context;

    public Rewriter dependencies;

    public TaskExecutor executor;

    public StorageService storage;

    private ComponentBuilder() {
    }

    /**
     * Public constructor whose marker argument is ignored; the no-argument constructor is private.
     */
    public ComponentBuilder(BuilderMarker marker) {
    }

    public final ComponentBuilder setExecutor(TaskExecutor executor) {
        this.executor = executor;
        return this;
    }

    public final ComponentBuilder setContext(Context context) {
        // Context and dependencies are rejected at once when null, while executor and storage
        // accept null here and are only checked in build.
        Objects.requireNonNull(context);
        this.context = context;
        return this;
    }

    public final ComponentBuilder setDependencies(Rewriter dependencies) {
        Objects.requireNonNull(dependencies);
        this.dependencies = dependencies;
        return this;
    }

    public final ComponentBuilder setStorage(StorageService storage) {
        this.storage = storage;
        return this;
    }

    public final ServiceComponentApi build() {
        Checks.checkBuilderRequirement(context, Context.class);
        Checks.checkBuilderRequirement(dependencies, Rewriter.class);
        Checks.checkBuilderRequirement(executor, TaskExecutor.class);
        Checks.checkBuilderRequirement(storage, StorageService.class);
        // The trailing null fills the component's fifth constructor parameter.
        return new ServiceComponent(context, dependencies, executor, storage, null);
    }
}
