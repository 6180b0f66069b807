/*
 * An EventMessage subtype whose only data is the type string passed to its parent.
 */
package unnamed;

/**
 * An EventMessage about the converted PDF lists.
 */
public class PdfEvent extends EventMessage {
    public PdfEvent(String type) {
        super(type);
    }
}
