/*
 * Sets each of NotificationBuilder's five public fields from the matching dependency. Each method
 * touches only its own field, so the calls may run in any order.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Sets the injected fields of NotificationBuilder for AppComponent.
 */
public final class NotificationBuilder_MembersInjector {

    public static void injectNotificationSettings(NotificationBuilder instance, NotificationSettings value) {
        instance.notificationSettings = value;
    }

    public static void injectAppFileHelper(NotificationBuilder instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectResources(NotificationBuilder instance, Resources value) {
        // These are the platform android.content.res.Resources, not a type of this package.
        instance.resources = value;
    }

    public static void injectDialogHelper(NotificationBuilder instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectDirectoryWatcher(NotificationBuilder instance, DirectoryWatcher value) {
        instance.directoryWatcher = value;
    }
}
