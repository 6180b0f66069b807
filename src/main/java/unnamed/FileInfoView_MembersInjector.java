/*
 * Static setters, one per injected FileInfoView field, each assigning the value directly with no
 * null check; every method name matches its field.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.helpers.views.FileInfoView;

/**
 * Sets the injected fields of FileInfoView for AppComponent.
 */
public final class FileInfoView_MembersInjector {

    public static void injectDialogHelper(FileInfoView instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectPreferenceStore(FileInfoView instance, PreferenceStore value) {
        instance.preferenceStore = value;
    }

    public static void injectFileUtils(FileInfoView instance, FileUtils value) {
        instance.fileUtils = value;
    }

    public static void injectShareHelper(FileInfoView instance, ShareHelper value) {
        instance.shareHelper = value;
    }

    public static void injectFileImporter(FileInfoView instance, FileImporter value) {
        instance.fileImporter = value;
    }

    public static void injectAdManager(FileInfoView instance, AdManager value) {
        // The setters read nothing from the instance, so they can run in any order.
        instance.adManager = value;
    }
}
