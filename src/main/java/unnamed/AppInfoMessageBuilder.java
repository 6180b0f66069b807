/*
 * Builds an AppInfoMessage by writing a name, a version and raw bytes into the message held in the
 * parent MessageBuilder's instance field; each setter returns this for chaining. All three setters
 * follow the same rule: while isBuilt is set, they call copyOnWrite and clear the flag before
 * writing.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class AppInfoMessageBuilder extends MessageBuilder<AppInfoMessage, AppInfoMessageBuilder> implements ProtoMessageOrBuilder {

    private AppInfoMessageBuilder() {
        super(AppInfoMessage.getDefaultInstance());
    }

    /**
     * The argument is ignored; this starts from the default instance like the private constructor.
     */
    public AppInfoMessageBuilder(AppInfoBuilderMarker marker) {
        super(AppInfoMessage.getDefaultInstance());
    }

    public final AppInfoMessageBuilder setName(String name) {
        // Once built, the instance is copied before writing, so a message already handed out is
        // never changed by later setters.
        if (isBuilt) {
                copyOnWrite();
            isBuilt = false;
        }
        // The cast is needed because the parent holds the message under a general type; the static
        // setter then writes into that message.
        AppInfoMessage.setName((AppInfoMessage) instance, name);
        return this;
    }

    public final AppInfoMessageBuilder setVersion(int version) {
        if (isBuilt) {
                copyOnWrite();
            isBuilt = false;
        }
        AppInfoMessage.setVersion((AppInfoMessage) instance, version);
        return this;
    }

    public final AppInfoMessageBuilder setRawData(ByteString data) {
        if (isBuilt) {
                copyOnWrite();
            isBuilt = false;
        }
        AppInfoMessage.setRawData((AppInfoMessage) instance, data);
        return this;
    }
}
