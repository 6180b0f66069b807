/*
 * Static setters for the seven injected fields of BaseAds, each writing the given value directly
 * into the matching public field. BaseAds's own code never calls them, so those fields stay null
 * until some caller injects the instance.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Sets the injected fields of BaseAds for AppComponent.
 */
public final class BaseAds_MembersInjector {

    public static void injectSharedPreferences(BaseAds instance, SharedPreferences value) {
        instance.sharedPreferences = value;
    }

    public static void injectAppFileHelper(BaseAds instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectPreferenceStore(BaseAds instance, PreferenceStore value) {
        instance.preferenceStore = value;
    }

    public static void injectActivityLifecycleHelper(BaseAds instance, ActivityLifecycleHelper value) {
        instance.activityLifecycleHelper = value;
    }

    public static void injectDialogHelper(BaseAds instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectInstallDateChecker(BaseAds instance, InstallDateChecker value) {
        instance.installDateChecker = value;
    }

    public static void injectDocumentParser(BaseAds instance, DocumentParser value) {
        instance.documentParser = value;
    }
}
