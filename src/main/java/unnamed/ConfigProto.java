/*
 * Protobuf-lite message with no fields of its own, built around one shared default instance that
 * the static block registers with the runtime. parseFrom and the runtime's dispatch through
 * dynamicMethod both go through that instance.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

public final class ConfigProto extends ProtoBase<
        ConfigProto, ConfigProtoBuilder> implements LiteMessageOrBuilder {
    private static final ConfigProto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ConfigProto();
        registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    private int bitField0;

    private ConfigProto

    () {
    }
    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The ordinal is shifted down by one before matching. Method 1 returns the byte 1, 4 a new
        // message, 5 a new builder and 6 the shared default instance. Ordinal 2 and any ordinal
        // not listed return null.
        switch (method - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                Object[] objects = new Object[]{
                        "",
                };
                String info = "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new ConfigProto();
            }
            case 4: {
                return new ConfigProtoBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
