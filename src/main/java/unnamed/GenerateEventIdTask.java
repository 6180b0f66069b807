/*
 * Background task that gets the owner's event-id service and asks it to generate an id, passing
 * the stored callback along. notifyCallback delivers a null result to that same callback.
 */
package unnamed;

/**
 * Task to get an Event ID from the service
 */
public final class GenerateEventIdTask extends BackgroundTask {
    public final EventCallback callback;
    public final AnalyticsManager owner;

    public GenerateEventIdTask(AnalyticsManager owner, EventCallback callback) {
        super(owner, true);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void runInBackground() {
        EventIdService service = AnalyticsManager.getService(owner);
        Checks.checkNotNull(service);
        service.generateEventId(callback);
    }

    @Override
    public final void notifyCallback() {
        callback.onResult(null);
    }
}
