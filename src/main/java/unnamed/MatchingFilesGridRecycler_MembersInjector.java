/*
 * Assigns each dependency to a public field of MatchingFilesGridRecycler. The field names do not
 * always follow the type names, so check each pair here before renaming either side.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.recycleviews.MatchingFilesGridRecycler;

/**
 * Sets the injected fields of MatchingFilesGridRecycler for AppComponent.
 */
public final class MatchingFilesGridRecycler_MembersInjector {

    public static void injectAppFileHelper(MatchingFilesGridRecycler instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }

    public static void injectAdManager(MatchingFilesGridRecycler instance, AdManager value) {
        instance.adManager = value;
    }

    public static void injectPreferenceStore(MatchingFilesGridRecycler instance, PreferenceStore value) {
        // This is the store that MatchingFilesFragment reads and toggles for the files-view or
        // folders-view setting.
        instance.preferences = value;
    }

    public static void injectDocumentParser(MatchingFilesGridRecycler instance, DocumentParser value) {
        instance.documentParser = value;
    }

    public static void injectFileLauncher(MatchingFilesGridRecycler instance, FileLauncher value) {
        // The FileLauncher is stored as fileOpener.
        instance.fileOpener = value;
    }

    public static void injectFileImporter(MatchingFilesGridRecycler instance, FileImporter value) {
        instance.fileImporter = value;
    }

    public static void injectDialogHelper(MatchingFilesGridRecycler instance, DialogHelper value) {
        // The DialogHelper is stored as dialogs.
        instance.dialogs = value;
    }
}
