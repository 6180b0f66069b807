package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs queued work one task at a time on the executor, each task starting after the previous one
 * ends.
 */
public class BackgroundTaskQueue {
    public TaskResult<Void> lastTask;
    public final Object lock;
    public final Executor executor;

    public BackgroundTaskQueue(Executor executor) {
        // Starts from a task that is already complete, so the first enqueued task can run at once.
        this.lastTask = TaskResults.forResult(null);
        this.lock = new Object();
        // Must be assigned before the executor call below, because the runnable may run right
        // away.
        this.backgroundFlag = new ThreadLocal<>();
        this.executor = executor;
        // Marks the thread that runs this runnable. Other threads of the executor read false, so
        // the check holds only for a single-thread executor.
        executor.execute(new Runnable() {
            public void run() {
                getBackgroundFlag(BackgroundTaskQueue.this).set(Boolean.TRUE);
            }
        });
    }

    public final ThreadLocal<Boolean> backgroundFlag;

    public static ThreadLocal getBackgroundFlag(BackgroundTaskQueue backgroundTaskQueue) {
        return backgroundTaskQueue.backgroundFlag;
    }

    /**
     * Throws an exception if this code does not run on the background worker thread.
     */
    public void assertBackgroundThread() {
        if (!isBackgroundThread()) {
            throw new IllegalStateException("Not running on background worker thread as intended.");
        }
    }

    public final boolean isBackgroundThread() {
        return Boolean.TRUE.equals(this.backgroundFlag.get());
    }

    public Executor getExecutor() {
        return this.executor;
    }

    /**
     * Wraps the given callable in a continuation that ignores the previous task's result.
     */
    public final <T> TaskContinuation<Void, T> toTask(Callable<T> callable) {
        return new TaskContinuation<Void, T>() {
            @Override
            public T then(TaskResult<Void> task) throws Exception {
                return callable.call();
            }
        };
    }

    /**
     * Chains a continuation onto the given task that completes with no result.
     */
    public final <T> TaskResult<Void> chainIgnoreResult(TaskResult<T> task) {
        // Runs on the executor and discards the value, so the next queued task waits only for
        // completion.
        return task.thenApply(executor, new TaskContinuation<T, Void>() {
            @Override
            public Void then(TaskResult<T> result) {
                // ignore any result
                return null;
            }
        });
    }

    /**
     * Posts the given runnable to the serial execution queue.
     */
    public TaskResult<Void> post(final Runnable runnable) {
        return enqueue(new Callable<Void>() {
            @Override
            public Void call() {
                runnable.run();
                return null;
            }
        });
    }

    /**
     * Enqueues the given {@link Callable} after the last queued task, so queued work runs one after another.
     */
    public <T> TaskResult<T> enqueue(final Callable<T> callable) {
        // The lock makes reading and replacing lastTask one step, so two callers never chain onto
        // the same task.
        synchronized (this.lock) {
            TaskResult<T> task = this.lastTask.thenApply(this.executor, toTask(callable));
            // The tail of the queue is the value-discarding wrapper, while the caller gets the
            // typed task.
            this.lastTask = chainIgnoreResult(task);
            return task;
        }
    }

    /**
     * Enqueues a callable that itself returns a task and continues with that task.
     */
    public <T> TaskResult<T> enqueueChained(final Callable<TaskResult<T>> callable) {
        synchronized (this.lock) {
            // The next queued task waits for the task the callable returns, not just for the
            // callable.
            TaskResult<T> task = this.lastTask.thenCompose(this.executor, toTask(callable));
            this.lastTask = chainIgnoreResult(task);
            return task;
        }

    }
}
