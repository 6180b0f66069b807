/*
 * Three static setters that copy a DialogHelper, an AppFileHelper and Resources into the matching
 * FolderScanner fields, one assignment each with no checks; calling a setter again just replaces
 * the value.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Sets the injected fields of FolderScanner for AppComponent.
 */
public final class FolderScanner_MembersInjector {

    public static void injectDialogHelper(FolderScanner instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectAppFileHelper(FolderScanner instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectResources(FolderScanner instance, Resources value) {
        instance.resources = value;
    }
}
