/*
 * Stores a FileUtils in PdfExporter's fileUtils field, replacing any earlier value.
 */
package unnamed;

/**
 * Sets the injected fields of PdfExporter for AppComponent.
 */
public final class PdfExporter_MembersInjector {

    public static void injectFileUtils(PdfExporter instance, FileUtils value) {
        instance.fileUtils = value;
    }
}
