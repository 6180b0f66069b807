/*
 * A preference listener passes each changed key and its shard to the registry, once for every
 * registered callback's watched flags.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Map;
import java.util.Set;

/*
 * Stand-ins for the flags SDK's types that FlagsContext and PreferenceRegistry name: the context
 * base, file overrides, the config told of changes, and the preference listener that checks each
 * changed key against the flags every callback watches.
 */

abstract class FlagsContextBase {
    abstract Context getContext();

    abstract HermeticFileOverrides getHermeticFileOverrides();
}

class HermeticFileOverrides {
}

interface FlagConfig {
    void onFlagsChanged();
}

/** Names the flag keys it watches, by preferences shard. */
interface FlagCallback {
    Map<String, Set<String>> getFlagsByShard();
}

final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final PreferenceRegistry registry;
    final String shardName;

    PreferenceChangeListener(PreferenceRegistry registry, String shardName) {
        this.registry = registry;
        this.shardName = shardName;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        for (Object callback : PreferenceRegistry.getCallbacks(registry)) {
            registry.notifyIfChanged(((FlagCallback) callback).getFlagsByShard(), preferences, shardName, key);
        }
    }
}
