/*
 * Copies the PreferenceStore instance that AppComponent provides into PermissionActivity's
 * preferences field.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.activities.PermissionActivity;

/**
 * Sets the injected fields of PermissionActivity for AppComponent.
 */
public final class PermissionActivity_MembersInjector {

    public static void injectPreferenceStore(PermissionActivity instance, PreferenceStore value) {
        instance.preferences = value;
    }
}
