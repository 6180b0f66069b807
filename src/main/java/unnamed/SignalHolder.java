/*
 * A mutable holder for one SignalBundle reference, which stays null until it is assigned.
 */
package unnamed;

public final class SignalHolder {
    public SignalBundle signalBundle;
}
