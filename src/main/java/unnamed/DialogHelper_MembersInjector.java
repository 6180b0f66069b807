/*
 * Static setters that assign DialogHelper's dependencies one field each, with no checks.
 */
package unnamed;

/**
 * Sets the injected fields of DialogHelper for AppComponent.
 */
public final class DialogHelper_MembersInjector {

    public static void injectPreferenceStore(DialogHelper instance, PreferenceStore value) {
        // The PreferenceStore goes into the field named preferences.
        instance.preferences = value;
    }

    public static void injectAppFileHelper(DialogHelper instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectActivityLifecycleHelper(DialogHelper instance, ActivityLifecycleHelper value) {
        // The ActivityLifecycleHelper goes into the field named updateSettings.
        instance.updateSettings = value;
    }

    public static void injectShareHelper(DialogHelper instance, ShareHelper value) {
        instance.shareHelper = value;
    }
}
