/*
 * Four static setters that fill a ThemeManager's fields one each, with no null checks; repeating a
 * call keeps only the last value.
 */
package unnamed;

/**
 * Sets the injected fields of ThemeManager for AppComponent.
 */
public final class ThemeManager_MembersInjector {

    /**
     * The setters share no state, so the component may call them in any order.
     */
    public static void injectActivityLifecycleHelper(ThemeManager instance, ActivityLifecycleHelper value) {
        instance.activityLifecycleHelper = value;
    }

    public static void injectPreferenceStore(ThemeManager instance, PreferenceStore value) {
        instance.preferenceStore = value;
    }

    public static void injectDialogHelper(ThemeManager instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectDirectoryWatcher(ThemeManager instance, DirectoryWatcher value) {
        instance.directoryWatcher = value;
    }
}
