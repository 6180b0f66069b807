/*
 * A singleton callable that builds a FlagMap from a comma-separated key list read through
 * FlagProvider. The keys are loaded only when the list is non-empty and the device SDK level
 * reaches the configured minimum; otherwise the map is empty.
 */
package unnamed;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class FlagsCallable implements Callable {
    public static final FlagsCallable INSTANCE = new FlagsCallable();

    private FlagsCallable() {
    }

    @Override
    public final Object call() {
        Map<String, Object> flags = new HashMap<>();
        Flag<String> flag = FeatureFlags.FLAG_KEYS;
        String configValue = FlagProvider.getInstance().getValue(flag);

        // Loads the comma-separated flags into the map when the SDK level is high enough.
        if (configValue != null && !configValue.isEmpty()) {
            Flag<Integer> minSdkFlag = FeatureFlags.MIN_SDK_VERSION;
            if (Build.VERSION.SDK_INT >= FlagProvider.getInstance().getValue(minSdkFlag)) {
                // A limit of -1 keeps trailing empty pieces, so "a,b," yields a, b and an empty
                // key; a duplicate key overwrites the earlier entry.
                for (String str : configValue.split(",", -1)) {
                    flags.put(str, FlagValue.forKey(str));
                }
            }
        }
        return new FlagMap(flags);
    }
}
