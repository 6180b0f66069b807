/*
 * Five static setters, one per field of StoragePickerHelper, each assigning the given value
 * straight to the instance with no checks, so a null value simply clears that field. Each setter
 * touches a separate field, so the calls can run in any order or only in part.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

/**
 * Sets the injected fields of StoragePickerHelper for AppComponent.
 */
public final class StoragePickerHelper_MembersInjector {

    /**
     * Calling a setter again overwrites the earlier value; only the last assignment is kept.
     */
    public static void injectAppFileHelper(StoragePickerHelper instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectAppClass(StoragePickerHelper instance, AppClass value) {
        instance.appClass = value;
    }

    public static void injectActivityLifecycleHelper(StoragePickerHelper instance, ActivityLifecycleHelper value) {
        instance.activityLifecycleHelper = value;
    }

    public static void injectFileUtils(StoragePickerHelper instance, FileUtils value) {
        instance.fileUtils = value;
    }

    public static void injectPreferenceStore(StoragePickerHelper instance, PreferenceStore value) {
        instance.preferenceStore = value;
    }
}
