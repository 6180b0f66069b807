/*
 * Static setters that assign FileDetailsFragment's FileUtils, ShareHelper and FileCopier fields
 * directly, with no null checks or other logic.
 */
package unnamed;

/**
 * Sets the injected fields of FileDetailsFragment for AppComponent.
 */
public final class FileDetailsFragment_MembersInjector {

    public static void injectFileUtils(FileDetailsFragment instance, FileUtils value) {
        instance.fileUtils = value;
    }

    public static void injectShareHelper(FileDetailsFragment instance, ShareHelper value) {
        instance.shareHelper = value;
    }

    public static void injectFileCopier(FileDetailsFragment instance, FileCopier value) {
        instance.fileCopier = value;
    }
}
