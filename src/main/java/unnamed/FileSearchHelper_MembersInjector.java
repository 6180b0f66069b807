/*
 * Six static setters, one per injected FileSearchHelper field, each assigning the value as given.
 * handleIntent reads fileImporter, appFileHelper and dialogHelper, so those must be set before an
 * intent arrives; handleIntent does not read the other three.
 */
package unnamed;

/**
 * Sets the injected fields of FileSearchHelper for AppComponent.
 */
public final class FileSearchHelper_MembersInjector {

    public static void injectFileLauncher(FileSearchHelper instance, FileLauncher value) {
        instance.fileLauncher = value;
    }

    public static void injectFileUtils(FileSearchHelper instance, FileUtils value) {
        instance.fileUtils = value;
    }

    public static void injectExportManager(FileSearchHelper instance, ExportManager value) {
        instance.exportManager = value;
    }

    public static void injectDialogHelper(FileSearchHelper instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectAppFileHelper(FileSearchHelper instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectFileImporter(FileSearchHelper instance, FileImporter value) {
        instance.fileImporter = value;
    }
}
