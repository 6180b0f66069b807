/*
 * AppComponent's setters for SettingsActivity. The AppFileHelper goes into the field named
 * navigator, the PreferenceStore into preferences and the DialogHelper into dialogHelper, so not
 * every setter name matches its field.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.activities.SettingsActivity;

/**
 * Sets the injected fields of SettingsActivity for AppComponent.
 */
public final class SettingsActivity_MembersInjector {

    public static void injectAppFileHelper(SettingsActivity instance, AppFileHelper value) {
        instance.navigator = value;
    }

    public static void injectPreferenceStore(SettingsActivity instance, PreferenceStore value) {
        instance.preferences = value;
    }

    public static void injectDialogHelper(SettingsActivity instance, DialogHelper value) {
        instance.dialogHelper = value;
    }
}
