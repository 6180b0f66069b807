/*
 * When onSignal fires, closes the owner of the stored engine reference.
 */
package unnamed;

public final class CloseSignalAdapter implements SignalListener {
    public final EngineReference target;

    public CloseSignalAdapter(EngineReference source) {
        target = source;
    }

    @Override
    public final void onSignal() {
        EngineReference.getOwner(target).close();
    }
}
