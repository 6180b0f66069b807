/*
 * Static setters that assign ExportManager's injected fields directly, with no checks.
 */
package unnamed;

/**
 * Sets the injected fields of ExportManager for AppComponent.
 */
public final class ExportManager_MembersInjector {

    public static void injectDocumentParser(ExportManager instance, DocumentParser value) {
        instance.documentParser = value;
    }

    public static void injectStorageHelper(ExportManager instance, StorageHelper value) {
        instance.storageHelper = value;
    }

    public static void injectFileUtils(ExportManager instance, FileUtils value) {
        instance.fileUtils = value;
    }

    public static void injectPreferenceStore(ExportManager instance, PreferenceStore value) {
        // The PreferenceStore goes into the field named preferences.
        instance.preferences = value;
    }
}
