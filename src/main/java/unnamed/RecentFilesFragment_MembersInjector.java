/*
 * Fills the four injected fields of RecentFilesFragment, with one static setter each writing the
 * given value into the field of the matching name. The fragment is abstract, so AppComponent calls
 * these on instances of a subclass.
 */
package unnamed;

/**
 * Sets the injected fields of RecentFilesFragment for AppComponent.
 */
public final class RecentFilesFragment_MembersInjector {

    public static void injectBannerAdHelper(RecentFilesFragment instance, BannerAdHelper value) {
        instance.bannerAdHelper = value;
    }

    public static void injectPreferenceStore(RecentFilesFragment instance, PreferenceStore value) {
        instance.preferenceStore = value;
    }

    public static void injectAppFileHelper(RecentFilesFragment instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectActivityLifecycleHelper(RecentFilesFragment instance, ActivityLifecycleHelper value) {
        instance.activityLifecycleHelper = value;
    }
}
