/*
 * Fills ShareHelper: the AppFileHelper goes into its fileStorage field and the
 * ActivityLifecycleHelper into its remoteConfig field.
 */
package unnamed;

/**
 * Sets the injected fields of ShareHelper for AppComponent.
 */
public final class ShareHelper_MembersInjector {

    public static void injectAppFileHelper(ShareHelper instance, AppFileHelper value) {
        instance.fileStorage = value;
    }

    public static void injectActivityLifecycleHelper(ShareHelper instance, ActivityLifecycleHelper value) {
        instance.remoteConfig = value;
    }
}
