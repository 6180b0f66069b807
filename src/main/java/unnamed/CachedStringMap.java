/*
 * getSnapshot copies mutableMap into a read-only map once and returns that same copy afterwards;
 * later map edits show only after snapshot is set back to null.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CachedStringMap {
    public final Map<String, String> mutableMap = new HashMap<>();

    public Map<String, String> snapshot;

    public final synchronized Map<String, String> getSnapshot() {
        if (snapshot == null) {
            snapshot = Collections.unmodifiableMap(new HashMap<>(this.mutableMap));
        }
        return snapshot;
    }
}
