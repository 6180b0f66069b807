/*
 * Static setters that AppComponent calls to fill ShareDialog, one per field. Each stores the
 * passed value in the field of the same name without checks; resources gets the Android Resources
 * the component provides.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Sets the injected fields of ShareDialog for AppComponent.
 */
public final class ShareDialog_MembersInjector {

    public static void injectResources(ShareDialog instance, Resources value) {
        instance.resources = value;
    }

    public static void injectAppFileHelper(ShareDialog instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectDialogHelper(ShareDialog instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectShareHelper(ShareDialog instance, ShareHelper value) {
        instance.shareHelper = value;
    }
}
