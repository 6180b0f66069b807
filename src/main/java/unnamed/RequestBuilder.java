/*
 * Builder that sets the string value on a RequestMessage, starting from that message's default
 * instance.
 */
package unnamed;

public final class RequestBuilder extends MessageBuilder implements MessageContract {
    private RequestBuilder() {
        super(RequestMessage.getDefaultInstance());
    }

    public RequestBuilder(RequestBuilderMarker marker) {
        super(RequestMessage.getDefaultInstance());
    }

    public final RequestBuilder setValue(String value) {
        // After a build, copyOnWrite runs before the first change, and isBuilt is cleared so later
        // setters skip the copy.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        RequestMessage.setValue((RequestMessage) instance, value);
        return this;
    }
}
