/*
 * Lazily creates one CacheManager whose Storage wraps the private SharedPreferences file named
 * cache; getInstance is synchronized, so concurrent first calls still build a single instance with
 * its storage set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.mibenor.sourcecodeviewer.common.AppClass;

/**
 * App-wide string cache kept in its own SharedPreferences file.
 */
public class CacheManager {
    public static CacheManager instance;
    public Storage storage;

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
            instance.storage = new Storage(AppClass.getContext().getSharedPreferences("cache", Context.MODE_PRIVATE));
        }
        return instance;
    }

    public Storage getStorage() {
        return storage;
    }

    public static class Storage {
        public SharedPreferences prefs;

        public Storage(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String getString(String key) {
            // Returns null for a key that was never stored.
            return prefs.getString(key, null);
        }

        public void putString(String key, String value) {
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so a following getString already sees the new value.
            prefs.edit().putString(key, value).apply();
        }
    }
}
