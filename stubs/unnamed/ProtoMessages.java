/*
 * Imitates the protobuf-lite message runtime, but here setters keep nothing and parsing reads no
 * bytes.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import java.util.ArrayList;

/*
 * Stand-ins for the protobuf-lite runtime under the names the library-like messages use (message
 * and builder bases, lists, markers) and the messages they build. The messages here declare no
 * fields, so parsing gives a new empty message.
 */

/** Methods common to a lite message and its builder; the messages here need none. */
interface LiteMessageOrBuilder {
}

/** Base of a lite message: the generated dispatch of operations; nothing looks a default instance up. */
abstract class ProtoBase<M extends ProtoBase<M, B>, B> implements Cloneable {
    /**
     * Stores nothing, unlike protobuf, whose runtime keeps each registered default instance for
     * later lookup.
     */
    static <T> void registerDefaultInstance(Class<T> type, T instance) {
    }

    static Object newMessageInfo(Object defaultInstance, String info, Object[] objects) {
        return new MessageInfo();
    }

    static <T> ProtoList<T> emptyProtoList() {
        return new ProtoList<>();
    }

    /**
     * Ignores the bytes and the registry and returns what dynamicMethod gives, which is null here
     * because no message overrides dispatch; protobuf's parseFrom reads the bytes and throws on
     * malformed input.
     */
    @SuppressWarnings("unchecked")
    static <T extends ProtoBase> T parseFrom(T defaultInstance, ByteString data, ExtensionRegistryLite registry) {
        return (T) defaultInstance.dynamicMethod(4, null, null);
    }

    Object dynamicMethod(int method, Object arg0, Object arg1) {
        return dispatch(method, arg0, arg1);
    }

    Object dispatch(int method, Object arg0, Object arg1) {
        return null;
    }

    final Object copy() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    static final class MessageInfo {
    }
}

abstract class LiteMessageBase extends ProtoBase {
    static ProtoList emptyList() {
        return new ProtoList();
    }
}

abstract class LiteMessage extends ProtoBase {
}

class ProtoList<T> extends ArrayList<T> {
}

/** Base of a lite builder: writes go to its own copy of the message once that was handed out. */
abstract class MessageBuilder<M extends ProtoBase, B> {
    protected M instance;
    protected boolean isBuilt;

    @SuppressWarnings("unchecked")
    MessageBuilder(M defaultInstance) {
        instance = (M) defaultInstance.copy();
    }

    @SuppressWarnings("unchecked")
    protected void copyOnWrite() {
        instance = (M) instance.copy();
    }
}

interface ProtoMessageOrBuilder {
}

interface MessageContract {
}

interface MessageAccessor {
}

interface ProtoOrBuilder {
}

class AppInfoBuilderMarker {
}

class RequestBuilderMarker {
}

class ProtoInput {
}

final class AppInfoMessage extends ProtoBase<AppInfoMessage, AppInfoMessageBuilder> {
    private static final AppInfoMessage DEFAULT_INSTANCE = new AppInfoMessage();

    static AppInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Empty, so the name is dropped rather than stored in the message.
     */
    static void setName(AppInfoMessage message, String name) {
    }

    static void setVersion(AppInfoMessage message, int version) {
    }

    static void setRawData(AppInfoMessage message, ByteString data) {
    }
}

final class RequestMessage extends ProtoBase<RequestMessage, RequestBuilder> {
    private static final RequestMessage DEFAULT_INSTANCE = new RequestMessage();

    static RequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void setValue(RequestMessage message, String value) {
    }
}

final class ConfigProtoBuilder {
    ConfigProtoBuilder(Object marker) {
    }
}

final class ItemListMessageBuilder {
    ItemListMessageBuilder(Object marker) {
    }
}

final class SettingsProtoBuilder {
    SettingsProtoBuilder(Object marker) {
    }
}

final class ProtoBuilder {
    ProtoBuilder(Object marker) {
    }
}

class ListItem {
}

class Item {
}

class ListEntry {
}

@interface FieldTag {
    int tag();
}

/** The empty message's default instance. */
final class ProtoDefaults {
    private static final ProtoDefaults DEFAULT_INSTANCE = new ProtoDefaults();

    static ProtoDefaults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

class ProtoLiteBase {
    ProtoLiteBase(Object defaultInstance) {
    }
}

class AppConfiguration {
    final String name;

    AppConfiguration(ConfigBuilder builder, Object marker) {
        this.name = ConfigBuilder.getName(builder);
    }
}
