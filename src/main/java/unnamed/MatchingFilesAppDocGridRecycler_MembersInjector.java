/*
 * Assigns each dependency to a public field of MatchingFilesAppDocGridRecycler. Several field
 * names differ from the injected types, so the pairs below are what tie them together.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.storagechanges.MatchingFilesAppDocGridRecycler;

/**
 * Sets the injected fields of MatchingFilesAppDocGridRecycler for AppComponent.
 */
public final class MatchingFilesAppDocGridRecycler_MembersInjector {

    public static void injectAppClass(MatchingFilesAppDocGridRecycler instance, AppClass value) {
        // The AppClass is stored as appContext.
        instance.appContext = value;
    }

    public static void injectFileLauncher(MatchingFilesAppDocGridRecycler instance, FileLauncher value) {
        instance.fileOpener = value;
    }

    public static void injectFileImporter(MatchingFilesAppDocGridRecycler instance, FileImporter value) {
        // The FileImporter is stored as fileLoader.
        instance.fileLoader = value;
    }

    public static void injectPreferenceStore(MatchingFilesAppDocGridRecycler instance, PreferenceStore value) {
        instance.prefs = value;
    }

    public static void injectDialogHelper(MatchingFilesAppDocGridRecycler instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectFileRecordRepository(MatchingFilesAppDocGridRecycler instance, FileRecordRepository value) {
        // The FileRecordRepository goes into fileDeleter, whose getAll()
        // MatchingFilesFragment.loadDocuments reads to list the imported documents.
        instance.fileDeleter = value;
    }
}
