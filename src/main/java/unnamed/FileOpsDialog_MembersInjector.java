/*
 * Each static method assigns one value to the matching FileOpsDialog field; nothing is checked, so
 * passing null clears the field.
 */
package unnamed;

/**
 * Sets the injected fields of FileOpsDialog for AppComponent.
 */
public final class FileOpsDialog_MembersInjector {

    public static void injectActivityLifecycleHelper(FileOpsDialog instance, ActivityLifecycleHelper value) {
        instance.activityLifecycleHelper = value;
    }

    public static void injectFileOpsHelper(FileOpsDialog instance, FileOpsHelper value) {
        instance.fileOpsHelper = value;
    }
}
