/*
 * Static setters, one per injected field of AppUpdateHelper, each writing the passed value
 * straight into the matching public field with no check; order does not matter because no setter
 * reads another field.
 */
package unnamed;

/**
 * Sets the injected fields of AppUpdateHelper for AppComponent.
 */
public final class AppUpdateHelper_MembersInjector {

    public static void injectUpdateChecker(AppUpdateHelper instance, UpdateChecker value) {
        instance.updateChecker = value;
    }

    public static void injectPreferenceStore(AppUpdateHelper instance, PreferenceStore value) {
        instance.preferenceStore = value;
    }

    public static void injectAppFileHelper(AppUpdateHelper instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectDialogHelper(AppUpdateHelper instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectPdfRenderer(AppUpdateHelper instance, PdfRenderer value) {
        instance.pdfRenderer = value;
    }
}
