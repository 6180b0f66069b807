/*
 * Three static setters, one per injected FileTreeHelper field; injectPreferenceStore writes the
 * field named preferences. Each assigns the value as given, with no null check.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Sets the injected fields of FileTreeHelper for AppComponent.
 */
public final class FileTreeHelper_MembersInjector {

    public static void injectNotificationBuilder(FileTreeHelper instance, NotificationBuilder value) {
        instance.notificationBuilder = value;
    }

    public static void injectPreferenceStore(FileTreeHelper instance, PreferenceStore value) {
        instance.preferences = value;
    }

    public static void injectResources(FileTreeHelper instance, Resources value) {
        instance.resources = value;
    }
}
