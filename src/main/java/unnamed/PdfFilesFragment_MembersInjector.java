/*
 * Writes PdfFilesFragment's two fields. It takes the abstract type, so it serves every subclass
 * alike.
 */
package unnamed;

/**
 * Sets the injected fields of PdfFilesFragment for AppComponent.
 */
public final class PdfFilesFragment_MembersInjector {

    public static void injectExportManager(PdfFilesFragment instance, ExportManager value) {
        instance.exportManager = value;
    }

    public static void injectFileUtils(PdfFilesFragment instance, FileUtils value) {
        instance.fileUtils = value;
    }
}
