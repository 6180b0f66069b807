/*
 * Static setters that AppComponent calls to fill SourceCodeActivity. Most write the field of the
 * same name, but the DirectoryWatcher goes into featureHelper and the ConvertOptionsController
 * into saveHelper. Each setter only assigns, so the order of calls does not matter, and a field
 * whose setter is not called stays null.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivity;

/**
 * Sets the injected fields of SourceCodeActivity for AppComponent.
 */
public final class SourceCodeActivity_MembersInjector {

    public static void injectDialogHelper(SourceCodeActivity instance, DialogHelper value) {
        instance.dialogHelper = value;
    }

    public static void injectFileLauncher(SourceCodeActivity instance, FileLauncher value) {
        instance.fileLauncher = value;
    }

    public static void injectThemeManager(SourceCodeActivity instance, ThemeManager value) {
        instance.themeManager = value;
    }

    public static void injectFileSearchHelper(SourceCodeActivity instance, FileSearchHelper value) {
        instance.fileSearchHelper = value;
    }

    public static void injectFileUtils(SourceCodeActivity instance, FileUtils value) {
        instance.fileUtils = value;
    }

    public static void injectDirectoryWatcher(SourceCodeActivity instance, DirectoryWatcher value) {
        instance.featureHelper = value;
    }

    public static void injectConvertOptionsController(SourceCodeActivity instance, ConvertOptionsController value) {
        instance.saveHelper = value;
    }
}
