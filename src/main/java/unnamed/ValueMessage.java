/*
 * A message holding a string and an item list, with one shared default instance that the static
 * block registers with ProtoBase. dispatch selects by code: 1 returns byte 1, 3 builds message
 * info from the default instance and the Item class, 4 a new message, 5 a new builder, 6 the
 * default instance, and any other code null. Both getDefaultInstance and getInstance return the
 * same shared object.
 */
package unnamed;

import java.util.List;

@Deprecated
public final class ValueMessage extends ProtoBase<ValueMessage, ProtoBuilder> implements LiteMessageOrBuilder {
    private static final ValueMessage DEFAULT_INSTANCE;
    private ProtoList<Item> items;

    private String stringValue;

    static {
        ValueMessage defaultInstance = new ValueMessage();
        ProtoBase.registerDefaultInstance(ValueMessage.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    /**
     * Fields start as an empty string and an empty list, so neither is null.
     */
    private ValueMessage() {
        this.stringValue = "";
        this.items = ProtoBase.emptyProtoList();
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ValueMessage getInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        } else if (i2 == 2) {
            Object[] objArr = {
                    "", "", Item.class
            };
            return ProtoBase.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
        } else if (i2 == 3) {
            return new ValueMessage();
        } else {
            if (i2 == 4) {
                return new ProtoBuilder(null);
            } else if (i2 != 5) {
                return null;
            } else {
                return DEFAULT_INSTANCE;
            }
        }
    }

    /**
     * Access the items list.
     */
    public final List<Item> getItemsList() {
        // Returns the internal list itself, not a copy.
        return this.items;
    }
}
