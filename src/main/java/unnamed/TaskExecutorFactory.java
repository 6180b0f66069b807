/*
 * Factory that builds a TaskExecutor on each get call from an executor, a rewriter and a TaskStore
 * made from the context and the task configuration. Nothing is cached here, so every call yields a
 * separate executor and store.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class TaskExecutorFactory implements DependencyFactory {
    public final DependencyProvider<TaskConfig>
            taskConfigProvider;
    public final DependencyProvider<Executor>
            executorProvider;
    public final DependencyProvider<Context> contextProvider;
    public final DependencyProvider<Rewriter> rewriterProvider;

    public TaskExecutorFactory(DependencyProvider<TaskConfig> taskConfigProvider, DependencyProvider<Executor> executorProvider, DependencyProvider<Context> contextProvider, DependencyProvider<Rewriter> rewriterProvider) {
        this.taskConfigProvider = taskConfigProvider;
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
        this.rewriterProvider = rewriterProvider;
    }

    @Override
    public final Object get() {
        TaskConfig taskConfig = taskConfigProvider.get();
        Executor executor = executorProvider.get();
        Context context = contextProvider.get();
        Rewriter rewriter = rewriterProvider.get();
        // The TaskStore is created here rather than taken from a provider, so executors built by
        // this factory never share one.
        return new TaskExecutor(executor,
                new TaskStore(context, taskConfig), rewriter);
    }
}
