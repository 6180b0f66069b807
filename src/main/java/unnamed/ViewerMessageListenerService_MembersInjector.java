/*
 * Two static setters that fill a ViewerMessageListenerService's preferences and notificationHelper
 * fields during injection, each overwriting the earlier value.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.notifications.service.ViewerMessageListenerService;

/**
 * Sets the injected fields of ViewerMessageListenerService for AppComponent.
 */
public final class ViewerMessageListenerService_MembersInjector {

    public static void injectPreferenceStore(ViewerMessageListenerService instance, PreferenceStore value) {
        instance.preferences = value;
    }

    public static void injectFileTreeHelper(ViewerMessageListenerService instance, FileTreeHelper value) {
        // The FileTreeHelper is stored in the service's notificationHelper field.
        instance.notificationHelper = value;
    }
}
