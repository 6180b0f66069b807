/*
 * Carries one fixed type string, which subscribers such as ConvertedListFragment compare.
 */
package unnamed;

/**
 * A typed message posted on the greenrobot EventBus; subscribers match on its type string.
 */
public class EventMessage {
    public final String type;

    public EventMessage(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
