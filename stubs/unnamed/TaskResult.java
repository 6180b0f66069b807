/*
 * Builds the task type on CompletableFuture, so completion and failure follow that class.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/*
 * Stand-in for the services SDK's task (a result that completes later and chains continuations on
 * an executor), with the helpers the library-like classes name.
 */
public class TaskResult<T> extends CompletableFuture<T> {

    /**
     * join blocks until done and throws CompletionException on failure, whereas the SDK's
     * getResult throws IllegalStateException when the task is unfinished.
     */
    public T getResult() {
        return join();
    }

    /** Runs the continuation on the executor once this task ends, however it ends. */
    public <R> TaskResult<R> thenApply(Executor executor, TaskContinuation<T, R> continuation) {
        TaskResult<R> next = new TaskResult<>();
        whenComplete((value, error) -> executor.execute(() -> {
            try {
                next.complete(continuation.then(this));
            } catch (Throwable t) {
                next.completeExceptionally(t);
            }
        }));
        return next;
    }

    /** Like thenApply, but the continuation returns a task that the result then waits for. */
    public <R> TaskResult<R> thenCompose(Executor executor, TaskContinuation<T, TaskResult<R>> continuation) {
        TaskResult<R> next = new TaskResult<>();
        whenComplete((value, error) -> executor.execute(() -> {
            try {
                continuation.then(this).whenComplete((result, failure) -> {
                    if (failure != null) {
                        next.completeExceptionally(failure);
                    } else {
                        next.complete(result);
                    }
                });
            } catch (Throwable t) {
                next.completeExceptionally(t);
            }
        }));
        return next;
    }
}

interface TaskContinuation<T, R> {
    R then(TaskResult<T> task) throws Exception;
}

final class TaskResults {
    static <T> TaskResult<T> forResult(T value) {
        TaskResult<T> task = new TaskResult<>();
        task.complete(value);
        return task;
    }
}
