/*
 * Runnable that passes its stored index and timestamp to its WorkerHost's callback, which is
 * looked up through WorkerHost.getCallback at run time rather than at construction.
 */
package unnamed;

public final class WorkerTask implements Runnable {
    public final WorkerHost owner;
    public final int index;
    public final long timestamp;

    public WorkerTask(WorkerHost owner, int index, long timestamp) {
        this.owner = owner;
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        WorkerHost.getCallback(this.owner).onEvent(this.index, this.timestamp);
    }

}
