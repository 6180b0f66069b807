/*
 * Wraps a pending task so that setOwnerThread can record a thread as its exclusive owner. run does
 * nothing, and toString delegates to the task.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

/**
 * Used to "own" the outcome of a {@link PendingTask}.
 */
public final class OwnedTask extends AbstractOwnableSynchronizer implements Runnable {
    public final PendingTask<?> task;

    public OwnedTask(PendingTask<?> task, TaskExecutor executor) {
        this.task = task;
    }

    public static void setOwnerThread(OwnedTask ownedTask, Thread thread) {
        ownedTask.setExclusiveOwnerThread(thread);
    }

    @Override
    public String toString() {
        return task.toString();
    }

    @Override
    public void run() {
    }
}
