/*
 * Each static method assigns one dependency straight to the matching FileTreeView field; a null
 * value leaves that field null.
 */
package unnamed;

/**
 * Sets the injected fields of FileTreeView for AppComponent.
 */
public final class FileTreeView_MembersInjector {

    public static void injectFileImporter(FileTreeView instance, FileImporter value) {
        instance.fileImporter = value;
    }

    public static void injectAppFileHelper(FileTreeView instance, AppFileHelper value) {
        instance.appFileHelper = value;
    }
}
