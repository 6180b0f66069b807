/*
 * Converts an AdRequestParams input asynchronously: the loader's future for that request is
 * transformed by a RequestResultMapper that runs on the given executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorMapper implements AsyncConverter {
    public final Executor executor;
    public final SignalLoader loader;

    public ExecutorMapper(Executor executor, SignalLoader loader) {
        this.executor = executor;
        this.loader = loader;
    }

    @Override
    public final FutureResult convert(Object input) {
        // Any input of another type throws ClassCastException.
        AdRequestParams request = (AdRequestParams) input;
        return FutureChains.transform(this.loader.load(request), new RequestResultMapper(request), this.executor);
    }
}
