/*
 * Static setters, one per injected DocumentFilesView field, each assigning the given value
 * directly with no null check. Each method name matches its field name, so renaming a field means
 * renaming its setter. None of the setters reads another field, so they can be called in any
 * order.
 */
package unnamed;

import android.content.res.Resources;

import com.mibenor.sourcecodeviewer.common.AppClass;

/**
 * Sets the injected fields of DocumentFilesView for AppComponent.
 */
public final class DocumentFilesView_MembersInjector {

    public static void injectDialogHelper(DocumentFilesView instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectFileImporter(DocumentFilesView instance, FileImporter value) {
        instance.fileImporter = value;
    }

    public static void injectResources(DocumentFilesView instance, Resources value) {
        instance.resources = value;
    }

    public static void injectPreferenceStore(DocumentFilesView instance, PreferenceStore value) {
        instance.preferenceStore = value;
    }

    public static void injectAppClass(DocumentFilesView instance, AppClass value) {
        instance.appClass = value;
    }

    public static void injectFileLauncher(DocumentFilesView instance, FileLauncher value) {
        instance.fileLauncher = value;
    }

    public static void injectExportManager(DocumentFilesView instance, ExportManager value) {
        instance.exportManager = value;
    }

    public static void injectAppFileHelper(DocumentFilesView instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectFileRecordRepository(DocumentFilesView instance, FileRecordRepository value) {
        instance.fileRecordRepository = value;
    }
}
