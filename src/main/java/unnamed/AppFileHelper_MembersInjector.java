/*
 * Assigns each injected value straight to its AppFileHelper field. The field names differ from
 * their types: remoteConfig holds the ActivityLifecycleHelper and fileTypeProvider holds the
 * ExportManager.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Sets the injected fields of AppFileHelper for AppComponent.
 */
public final class AppFileHelper_MembersInjector {

    public static void injectActivityLifecycleHelper(AppFileHelper instance, ActivityLifecycleHelper value) {
        instance.remoteConfig = value;
    }

    public static void injectGson(AppFileHelper instance, Gson value) {
        instance.jsonConverter = value;
    }

    public static void injectPreferenceStore(AppFileHelper instance, PreferenceStore value) {
        instance.prefs = value;
    }

    public static void injectExportManager(AppFileHelper instance, ExportManager value) {
        instance.fileTypeProvider = value;
    }
}
