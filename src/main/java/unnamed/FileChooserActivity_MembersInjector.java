/*
 * Static setters that assign FileChooserActivity's four injected fields directly, one value per
 * call, with no checks. Each method name matches its field name, so renaming a field means
 * renaming its setter.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.internalstorage.FileChooserActivity;

/**
 * Sets the injected fields of FileChooserActivity for AppComponent.
 */
public final class FileChooserActivity_MembersInjector {

    public static void injectAppFileHelper(FileChooserActivity instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectFileUtils(FileChooserActivity instance, FileUtils value) {
        instance.fileUtils = value;
    }

    public static void injectExportManager(FileChooserActivity instance, ExportManager value) {
        instance.exportManager = value;
    }

    public static void injectFileLauncher(FileChooserActivity instance, FileLauncher value) {
        instance.fileLauncher = value;
    }
}
