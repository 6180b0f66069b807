/*
 * Static setters for BillingManager's three injected fields; injectAppFileHelper writes the
 * analyticsHelper field, so that field holds an AppFileHelper.
 */
package unnamed;

/**
 * Sets the injected fields of BillingManager for AppComponent.
 */
public final class BillingManager_MembersInjector {

    public static void injectPreferenceStore(BillingManager instance, PreferenceStore value) {
        instance.preferences = value;
    }

    public static void injectDialogHelper(BillingManager instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectAppFileHelper(BillingManager instance, AppFileHelper value) {
        instance.analyticsHelper = value;
    }
}
