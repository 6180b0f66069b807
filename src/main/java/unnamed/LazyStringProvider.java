package unnamed;

import java.util.concurrent.Executor;

/**
 * Creates an {@link AsyncStringSource} from the injected future and the shared default executor.
 */
public final class LazyStringProvider implements DependencyFactory {
    public final DependencyProvider<AsyncResult<String>> stringSource;
    public final DependencyProvider<Executor> executor;

    public LazyStringProvider(DependencyProvider<AsyncResult<String>> stringSource,
                              DependencyProvider<Executor> executor) {
        this.stringSource = stringSource;
        this.executor = executor;
    }

    @Override
    public final Object get() {
        // Resolved on every get, and each call builds a new source.
        AsyncResult<String> source = this.stringSource.get();
        // The injected executor is not used; the shared default one is.
        FutureExecutor defaultExecutor = AdExecutors.DEFAULT;
        FactoryChecks.checkNotNull(defaultExecutor);
        return new AsyncStringSource(source, defaultExecutor);
    }
}
