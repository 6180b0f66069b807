/*
 * PdfPrint reports each export through one of these: onComplete with the written file, or onError.
 */
package unnamed;

import java.io.File;

/**
 * Told how PdfExporter's PDF export ended.
 */
public interface PdfExportCallback {
    void onError(Throwable throwable);

    void onComplete(File file);
}
