/*
 * AppComponent calls these to set PermissionHelper's two injected fields, the
 * ActivityLifecycleHelper and the PreferenceStore, with one setter per field.
 */
package unnamed;

/**
 * Sets the injected fields of PermissionHelper for AppComponent.
 */
public final class PermissionHelper_MembersInjector {

    public static void injectActivityLifecycleHelper(PermissionHelper instance, ActivityLifecycleHelper value) {
        instance.activityLifecycleHelper = value;
    }

    public static void injectPreferenceStore(PermissionHelper instance, PreferenceStore value) {
        instance.preferenceStore = value;
    }
}
