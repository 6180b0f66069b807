/*
 * Static setter used during injection; it writes the given ActivityLifecycleHelper into the
 * StorageHelper's remoteConfig field, replacing whatever was there.
 */
package unnamed;

/**
 * Sets the injected fields of StorageHelper for AppComponent.
 */
public final class StorageHelper_MembersInjector {

    public static void injectActivityLifecycleHelper(StorageHelper instance, ActivityLifecycleHelper value) {
        instance.remoteConfig = value;
    }
}
