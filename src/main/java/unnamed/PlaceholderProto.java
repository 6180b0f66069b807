/*
 * Both constructors hand the shared ProtoDefaults instance to the base and ignore the marker
 * argument.
 */
package unnamed;

public final class PlaceholderProto extends ProtoLiteBase implements ProtoOrBuilder {
    private PlaceholderProto() {
        super(ProtoDefaults.getDefaultInstance());
    }

    public PlaceholderProto(ProtoInput marker) {
        super(ProtoDefaults.getDefaultInstance());
    }
}
