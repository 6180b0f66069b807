/*
 * Static setters that assign DocumentParser's Gson and PreferenceStore fields directly, with no
 * checks.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Sets the injected fields of DocumentParser for AppComponent.
 */
public final class DocumentParser_MembersInjector {

    public static void injectGson(DocumentParser instance, Gson value) {
        instance.gson = value;
    }

    public static void injectPreferenceStore(DocumentParser instance, PreferenceStore value) {
        instance.preferenceStore = value;
    }
}
