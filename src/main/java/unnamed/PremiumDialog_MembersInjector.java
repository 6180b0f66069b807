/*
 * One static setter per injected field of PremiumDialog. Each writes the given value straight into
 * the field of the same name, with no null check, so AppComponent must call all four to fill the
 * dialog.
 */
package unnamed;

/**
 * Sets the injected fields of PremiumDialog for AppComponent.
 */
public final class PremiumDialog_MembersInjector {

    public static void injectPreferenceStore(PremiumDialog instance, PreferenceStore value) {
        instance.preferenceStore = value;
    }

    public static void injectAppFileHelper(PremiumDialog instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectDialogHelper(PremiumDialog instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectStorageHelper(PremiumDialog instance, StorageHelper value) {
        instance.storageHelper = value;
    }
}
