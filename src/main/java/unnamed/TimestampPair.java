/*
 * Pair of timestamps stored under integer keys 0 and 1. They are parsed from a string through
 * KeyedValues.parse and turned back into a map by toMap.
 */
package unnamed;

import java.util.HashMap;

public final class TimestampPair extends KeyedValues<Integer, Long> {
    public Long launchTimestamp;
    public Long endTimestamp;

    public TimestampPair(String str) {
        HashMap map = KeyedValues.parse(str);
        // If parsing returns null, both timestamps stay null.
        if (map != null) {
            launchTimestamp = (Long) map.get(Integer.valueOf(0));
            endTimestamp = (Long) map.get(Integer.valueOf(1));
        }
    }

    public TimestampPair() {
    }

    @Override
    public final HashMap<Integer, Long> toMap() {
        HashMap<Integer, Long> hashMap = new HashMap<>();
        hashMap.put(Integer.valueOf(0), launchTimestamp);
        hashMap.put(Integer.valueOf(1), endTimestamp);
        return hashMap;
    }
}
