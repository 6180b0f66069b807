/*
 * Protobuf-lite style message holding one repeated list of items, read through a size getter and a
 * raw list view. A single default instance is created in the static block and registered with
 * LiteMessageBase. dynamicMethod returns that instance, a fresh instance, a builder or a
 * message-info object, depending on its integer selector.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage extends LiteMessageBase
        implements MessageAccessor {
    private static final ItemListMessage DEFAULT_INSTANCE;
    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemListMessage getInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ItemListMessage itemlistmessage;
        itemlistmessage = new ItemListMessage();

        DEFAULT_INSTANCE = itemlistmessage;

        LiteMessageBase.registerDefaultInstance(ItemListMessage.class, itemlistmessage);
    }

    private ProtoList items;

    private ItemListMessage() {
        // Starts from LiteMessageBase.emptyList(), so a new instance reports a count of 0.
        items = LiteMessageBase.emptyList();
    }

    public final int getItemCount() {
        return items.size();
    }
    public final List getItemsList() {
        return items;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object other) {
        // The selector is shifted down by one before matching, and any value without a case falls
        // through to default and returns null.
        switch(i - 1) {
        default:
            return null;
        case 0:
            return Byte.valueOf((byte)1);
        case 2:
            Object fieldInfo[] = {
                "", ListItem.class
            };
            return LiteMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
        case 3:
            return new ItemListMessage();
        case 4:
            return new ItemListMessageBuilder(null);
        case 5:
            return DEFAULT_INSTANCE;
        }
    }

}
