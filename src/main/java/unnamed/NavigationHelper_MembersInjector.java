/*
 * Sets NavigationHelper's two fields: the ActivityLifecycleHelper goes into the field named
 * remoteConfig, and the PreferenceStore into preferences.
 */
package unnamed;

/**
 * Sets the injected fields of NavigationHelper for AppComponent.
 */
public final class NavigationHelper_MembersInjector {

    public static void injectActivityLifecycleHelper(NavigationHelper instance, ActivityLifecycleHelper value) {
        instance.remoteConfig = value;
    }

    public static void injectPreferenceStore(NavigationHelper instance, PreferenceStore value) {
        instance.preferences = value;
    }
}
