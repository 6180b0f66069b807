/*
 * Fills SplashController's three injected fields: the ActivityLifecycleHelper into adConfig, the
 * PreferenceStore into preferences and the AppFileHelper into mainLauncher.
 */
package unnamed;

/**
 * Sets the injected fields of SplashController for AppComponent.
 */
public final class SplashController_MembersInjector {

    public static void injectActivityLifecycleHelper(SplashController instance, ActivityLifecycleHelper value) {
        instance.adConfig = value;
    }

    public static void injectPreferenceStore(SplashController instance, PreferenceStore value) {
        instance.preferences = value;
    }

    public static void injectAppFileHelper(SplashController instance, AppFileHelper value) {
        instance.mainLauncher = value;
    }
}
