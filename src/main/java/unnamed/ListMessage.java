/*
 * Message with a name and a list of entries, built through its Builder, whose defaults are an
 * empty name and an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMessage {

    public final String name;
    public final List<ListEntry> items;

    static {
        new Builder().build();
    }

    public ListMessage(String name, List<ListEntry> items) {
        this.name = name;
        this.items = items;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * {@code ListEntry items = 2;}
     */
    @FieldTag(tag = 2)
    public List<ListEntry> getItems() {
        return items;
    }

    /**
     * {@code string name = 1;}
     */
    @FieldTag(tag = 1)
    public String getName() {
        return name;
    }

    public static final class Builder {
        public String name = "";

        public List<ListEntry> items = new ArrayList<>();

        public ListMessage build() {
            // The list is wrapped read-only but not copied, so later changes to the builder's list
            // show through in the built message.
            return new ListMessage(name, Collections.unmodifiableList(items));
        }

        /**
         * {@code ListEntry items = 2;}
         */
        public Builder setItems(List<ListEntry> list) {
            // Stores the caller's list object itself, so build wraps that same list.
            items = list;
            return this;
        }

        /**
         * {@code string name = 1;}
         */
        public Builder setName(String name) {
            this.name = name;
            return this;
        }
    }
}
