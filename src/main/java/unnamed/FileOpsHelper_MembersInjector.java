/*
 * One static setter per injected FileOpsHelper field; injectDocumentParser fills the field that
 * getOtherAppsList reads, so the list cannot load until that value is set.
 */
package unnamed;

/**
 * Sets the injected fields of FileOpsHelper for AppComponent.
 */
public final class FileOpsHelper_MembersInjector {

    public static void injectDialogUtils(FileOpsHelper instance, DialogHelper value) {
        instance.dialogUtils = value;
    }

    public static void injectPrefs(FileOpsHelper instance, PreferenceStore value) {
        instance.prefs = value;
    }

    public static void injectDocumentParser(FileOpsHelper instance, DocumentParser value) {
        instance.documentParser = value;
    }
}
