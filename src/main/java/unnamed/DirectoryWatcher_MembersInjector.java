/*
 * Static setters that assign each of DirectoryWatcher's injected fields, one value per call,
 * directly and with no null checks. Every method name matches a field name except injectLogger2's
 * type, and the setters read nothing, so they can run in any order.
 */
package unnamed;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.mibenor.sourcecodeviewer.common.AppClass;

/**
 * Sets the injected fields of DirectoryWatcher for AppComponent.
 */
public final class DirectoryWatcher_MembersInjector {

    public static void injectLogger2(DirectoryWatcher instance, Gson value) {
        // The Gson instance is stored in the field named logger2.
        instance.logger2 = value;
    }

    public static void injectActivityLifecycleHelper(DirectoryWatcher instance, ActivityLifecycleHelper value) {
        instance.activityLifecycleHelper = value;
    }

    public static void injectFileObserverFactory(DirectoryWatcher instance, FileObserverFactory value) {
        instance.fileObserverFactory = value;
    }

    public static void injectPreferenceStore(DirectoryWatcher instance, PreferenceStore value) {
        instance.preferenceStore = value;
    }

    public static void injectDialogHelper(DirectoryWatcher instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectResources(DirectoryWatcher instance, Resources value) {
        instance.resources = value;
    }

    public static void injectAppClass(DirectoryWatcher instance, AppClass value) {
        instance.appClass = value;
    }
}
