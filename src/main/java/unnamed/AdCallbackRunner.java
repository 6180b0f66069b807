/*
 * Runnable that passes a stored task result to the holder's current listener. It reads and calls
 * that listener under the holder's lock, and does nothing when no listener is set.
 */
package unnamed;

public final class AdCallbackRunner implements Runnable {
    public final ListenerHolder owner;
    public final TaskResult response;


    public AdCallbackRunner(ListenerHolder holder, TaskResult result) {
        owner = holder;
        response = result;
    }

    @Override
    public final void run() {
        synchronized (ListenerHolder.getLock(owner)) {
            if (ListenerHolder.getListener(owner) != null) {
                ListenerHolder.getListener(owner).deliver(response.getResult());
            }
        }
    }
}
