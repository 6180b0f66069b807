/*
 * An EventMessage subtype that only passes its type string upward.
 */
package unnamed;

/**
 * An EventMessage asking the file lists to reload.
 */
public class ReloadEvent extends EventMessage {
    public ReloadEvent(String type) {
        super(type);
    }
}
