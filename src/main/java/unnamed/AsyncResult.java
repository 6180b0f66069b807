package unnamed;

import java.util.concurrent.CompletableFuture;

/** A result that completes later: the future the library-like converters and invokers hand out. */
public class AsyncResult<T> extends CompletableFuture<T> {
}
