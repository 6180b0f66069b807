/*
 * AppComponent's setters for ShowRootFolderGridRecycler, one per injected field. Several store
 * into fields with other names: the ActivityLifecycleHelper goes to remoteConfig, the FileLauncher
 * to activityLauncher and the SplashFeature to adManager. The file helper, dialog helper and
 * resources go to fields with their own names. Any change to a field name must be matched here.
 */
package unnamed;

import android.content.res.Resources;

import filetoimage.recycler.ShowRootFolderGridRecycler;

/**
 * Sets the injected fields of ShowRootFolderGridRecycler for AppComponent.
 */
public final class ShowRootFolderGridRecycler_MembersInjector {

    public static void injectAppFileHelper(ShowRootFolderGridRecycler instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectActivityLifecycleHelper(ShowRootFolderGridRecycler instance, ActivityLifecycleHelper value) {
        instance.remoteConfig = value;
    }

    public static void injectDialogHelper(ShowRootFolderGridRecycler instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectResources(ShowRootFolderGridRecycler instance, Resources value) {
        instance.resources = value;
    }

    public static void injectFileLauncher(ShowRootFolderGridRecycler instance, FileLauncher value) {
        instance.activityLauncher = value;
    }

    public static void injectSplashFeature(ShowRootFolderGridRecycler instance, SplashFeature value) {
        instance.adManager = value;
    }
}
