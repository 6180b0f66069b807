package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Manages the registration of SharedPreferences listeners with the owner of a config. */
public final class PreferenceRegistry {
  public final Context context;
  public final FlagConfig config;
  public final Map<String, PreferenceChangeListener> listenersByName = new HashMap<>();
  public final List<FlagCallback> callbacks = new ArrayList<>();

  /**
   * Constructs a new instance of the registry for the given config.
   *
   * @param context the Android context
   * @param config the config to notify on changes
   */
  public PreferenceRegistry(Context context, FlagConfig config) {
    this.context = context;
    this.config = config;
  }

  public static List getCallbacks(PreferenceRegistry registry) {
    return registry.callbacks;
  }

  /**
   * Register a observer to preferences with the given name; names already registered are skipped.
   */
  public final synchronized void registerPreferences(String shardName) {
    if (listenersByName.containsKey(shardName)) {
      return;
    }

    SharedPreferences preferences;
    if ("__default__".equals(shardName)) {
      preferences = PreferenceManager.getDefaultSharedPreferences(context);
    } else {
      preferences = context.getSharedPreferences(shardName, Context.MODE_PRIVATE);
    }

    PreferenceChangeListener listener = new PreferenceChangeListener(this, shardName);
    listenersByName.put(shardName, listener);
    preferences.registerOnSharedPreferenceChangeListener(listener);
  }

  /** Add a flag callback to this registry. */
  public final synchronized void addCallback(FlagCallback callback) {
    callbacks.add(callback);
  }

  /** Notifies the config when a watched key of the given shard changes. */
  public final void notifyIfChanged(
      Map flagsByShard,
      SharedPreferences preferences,
      String shardName,
      String key) {
    if (!flagsByShard.containsKey(shardName)) {
      return;
    }

    Set flagsInShard = (Set) flagsByShard.get(shardName);
    if (!flagsInShard.contains(key)) {
      return;
    }

    config.onFlagsChanged();
  }
}
