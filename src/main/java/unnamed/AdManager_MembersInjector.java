/*
 * Writes the given Gson straight into AdManager's public gson field, with no checks.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Sets the injected fields of AdManager for AppComponent.
 */
public final class AdManager_MembersInjector {

    public static void injectGson(AdManager instance, Gson value) {
        instance.gson = value;
    }
}
