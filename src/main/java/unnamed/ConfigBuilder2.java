package unnamed;

public final class ConfigBuilder2 extends MessageBuilder<AppInfoMessage, ConfigBuilder2> implements ProtoMessageOrBuilder {

    private ConfigBuilder2() {
        super(AppInfoMessage.getDefaultInstance());
    }

    /**
     * The argument is ignored; this starts from the default instance like the private constructor.
     */
    public ConfigBuilder2(AppInfoMessageBuilder appInfoMessageBuilder) {
        super(AppInfoMessage.getDefaultInstance());
    }

    public final ConfigBuilder2 setName(String name) {
        // Once built, the instance is copied before writing, so a message already handed out is
        // never changed by later setters.
        if (isBuilt) {
                copyOnWrite();
            isBuilt = false;
        }
        AppInfoMessage.setName((AppInfoMessage) instance, name);
        return this;
    }

    public final ConfigBuilder2 setVersion(int version) {
        if (isBuilt) {
                copyOnWrite();
            isBuilt = false;
        }
        AppInfoMessage.setVersion((AppInfoMessage) instance, version);
        return this;
    }

    public final ConfigBuilder2 setRawData(ProtoBytes data) {
        if (isBuilt) {
                copyOnWrite();
            isBuilt = false;
        }
        AppInfoMessage.setRawData((AppInfoMessage) instance, data);
        return this;
    }
}
