/*
 * Assigns dependencies to NewConvertedFilesGridRecycler's public fields. Most field names differ
 * from the injected types, so read the pairs here before renaming either side.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

import filetoimage.recycler.NewConvertedFilesGridRecycler;

/**
 * Sets the injected fields of NewConvertedFilesGridRecycler for AppComponent.
 */
public final class NewConvertedFilesGridRecycler_MembersInjector {

    public static void injectAppFileHelper(NewConvertedFilesGridRecycler instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectActivityLifecycleHelper(NewConvertedFilesGridRecycler instance, ActivityLifecycleHelper value) {
        // The ActivityLifecycleHelper goes into remoteConfig.
        instance.remoteConfig = value;
    }

    public static void injectSplashFeature(NewConvertedFilesGridRecycler instance, SplashFeature value) {
        // The SplashFeature goes into adManager.
        instance.adManager = value;
    }

    public static void injectFileLauncher(NewConvertedFilesGridRecycler instance, FileLauncher value) {
        // The FileLauncher goes into activityLauncher.
        instance.activityLauncher = value;
    }

    public static void injectPreferenceStore(NewConvertedFilesGridRecycler instance, PreferenceStore value) {
        // The PreferenceStore goes into configHelper.
        instance.configHelper = value;
    }

    public static void injectFileUtils(NewConvertedFilesGridRecycler instance, FileUtils value) {
        // The FileUtils goes into fileTypeResolver.
        instance.fileTypeResolver = value;
    }

    public static void injectDialogHelper(NewConvertedFilesGridRecycler instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectAppClass(NewConvertedFilesGridRecycler instance, AppClass value) {
        instance.appClass = value;
    }
}
