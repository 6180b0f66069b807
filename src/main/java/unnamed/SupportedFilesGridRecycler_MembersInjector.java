/*
 * Static setters that hand five dependencies to a SupportedFilesGridRecycler during injection. The
 * field each one writes does not always share the setter's name, so check the body before relying
 * on a field.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.recycleviews.SupportedFilesGridRecycler;

/**
 * Sets the injected fields of SupportedFilesGridRecycler for AppComponent.
 */
public final class SupportedFilesGridRecycler_MembersInjector {
    public static void injectAppFileHelper(SupportedFilesGridRecycler instance, AppFileHelper value) {
        // The AppFileHelper is stored in the recycler's iconResolver field.
        instance.iconResolver = value;
    }

    public static void injectFileLauncher(SupportedFilesGridRecycler instance, FileLauncher value) {
        // The FileLauncher goes into fileOpener and, below, the DialogHelper into dialogs.
        instance.fileOpener = value;
    }

    public static void injectDialogHelper(SupportedFilesGridRecycler instance, DialogHelper value) {
        instance.dialogs = value;
    }

    public static void injectExportManager(SupportedFilesGridRecycler instance, ExportManager value) {
        instance.exportManager = value;
    }

    public static void injectPdfRenderer(SupportedFilesGridRecycler instance, PdfRenderer value) {
        // The PdfRenderer value is stored in the recycler's appUpdater field.
        instance.appUpdater = value;
    }
}
