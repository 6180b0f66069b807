/*
 * Static setters for BaseFragment's ten injected fields, each assigning the given value with no
 * check; the order is free, because none reads another field. The names match the fields except
 * injectActivityLifecycleHelper, which writes appConfig, and injectPreferenceStore, which writes
 * preferences.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Sets the injected fields of BaseFragment for AppComponent.
 */
public final class BaseFragment_MembersInjector {

    public static void injectAppFileHelper(BaseFragment instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectActivityLifecycleHelper(BaseFragment instance, ActivityLifecycleHelper value) {
        instance.appConfig = value;
    }

    public static void injectPreferenceStore(BaseFragment instance, PreferenceStore value) {
        instance.preferences = value;
    }

    public static void injectDialogHelper(BaseFragment instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectResources(BaseFragment instance, Resources value) {
        instance.resources = value;
    }

    public static void injectFileLauncher(BaseFragment instance, FileLauncher value) {
        instance.fileLauncher = value;
    }

    public static void injectFileCopier(BaseFragment instance, FileCopier value) {
        instance.fileCopier = value;
    }

    public static void injectShareDialog(BaseFragment instance, ShareDialog value) {
        instance.shareDialog = value;
    }

    public static void injectFolderScanner(BaseFragment instance, FolderScanner value) {
        instance.folderScanner = value;
    }

    public static void injectShareHelper(BaseFragment instance, ShareHelper value) {
        instance.shareHelper = value;
    }
}
