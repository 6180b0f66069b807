/*
 * Sets PreferenceDialog's preferenceStore field to the PreferenceStore that AppComponent provides.
 */
package unnamed;

/**
 * Sets the injected fields of PreferenceDialog for AppComponent.
 */
public final class PreferenceDialog_MembersInjector {

    public static void injectPreferenceStore(PreferenceDialog instance, PreferenceStore value) {
        instance.preferenceStore = value;
    }
}
