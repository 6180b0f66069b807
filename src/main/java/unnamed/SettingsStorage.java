/*
 * Keeps one in-memory EnumMap of all SettingKeys. It is filled from the file at construction, read
 * by isEnabled and written through by setEnabled.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.EnumMap;
import java.util.Map;

/**
 * The viewer settings, stored in the "viewer_settings" preferences file and held in memory
 * between loads.
 */
public class SettingsStorage {
    public static SettingsStorage instance;
    public final SharedPreferences preferences;
    public final Map<SettingKeys, Boolean> values = new EnumMap<>(SettingKeys.class);

    public SettingsStorage(Context context) {
        preferences = context.getSharedPreferences("viewer_settings", Context.MODE_PRIVATE);
        load();
    }

    /**
     * Synchronized so two threads cannot build two instances. Keeping the application context
     * stops the singleton from holding an activity.
     */
    public static synchronized SettingsStorage getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsStorage(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Reads every setting again from the stored file.
     */
    public void load() {
        for (SettingKeys key : SettingKeys.values()) {
            // Fills every key, so isEnabled never unboxes a null.
            values.put(key, preferences.getBoolean(key.name(), key.defaultValue));
        }
    }

    public boolean isEnabled(SettingKeys key) {
        return values.get(key);
    }

    public void setEnabled(SettingKeys key, boolean enabled) {
        values.put(key, enabled);
        // Memory changes first and apply writes the file later, so isEnabled sees the new value at
        // once.
        preferences.edit().putBoolean(key.name(), enabled).apply();
    }
}
