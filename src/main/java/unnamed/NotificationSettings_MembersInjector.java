/*
 * Sets NotificationSettings' three public fields, one per method. Each call replaces any earlier
 * value without checks, and the field names match the injected types.
 */
package unnamed;

/**
 * Sets the injected fields of NotificationSettings for AppComponent.
 */
public final class NotificationSettings_MembersInjector {

    public static void injectPreferenceStore(NotificationSettings instance, PreferenceStore value) {
        instance.preferenceStore = value;
    }

    public static void injectAppFileHelper(NotificationSettings instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectDialogHelper(NotificationSettings instance, DialogHelper value) {
        instance.dialogHelper = value;
    }
}
