/*
 * Static setters for ConvertOptionsController's five injected fields, each assigning without
 * checks. Two names differ: injectFileLauncher writes pdfNavigator and injectPreferenceStore
 * writes settingsStore, so follow those field names to see where the FileLauncher and
 * PreferenceStore end up.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Sets the injected fields of ConvertOptionsController for AppComponent.
 */
public final class ConvertOptionsController_MembersInjector {

    public static void injectAppFileHelper(ConvertOptionsController instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectDialogHelper(ConvertOptionsController instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectFileLauncher(ConvertOptionsController instance, FileLauncher value) {
        instance.pdfNavigator = value;
    }

    public static void injectPreferenceStore(ConvertOptionsController instance, PreferenceStore value) {
        instance.settingsStore = value;
    }

    public static void injectResources(ConvertOptionsController instance, Resources value) {
        instance.resources = value;
    }
}
