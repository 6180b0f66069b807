/*
 * Renders a WebView's content to an A4, 600 by 600 dpi PDF with no margins through PdfPrint, and
 * PdfPrint reports to the callback given at construction. The output folder is the print path when
 * canPrint is true and the PDF path otherwise, and it is created if absent. The file name comes
 * from fileUtils for the current file, with .pdf appended.
 */
package unnamed;

import android.print.PrintAttributes;
import android.webkit.WebView;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;

import javax.inject.Inject;

public class PdfExporter {

    public static String TAG = "rl8";
    @Inject
    public FileUtils fileUtils;


    public PdfExportCallback callback;

    public PdfExporter(File displayFile, PdfExportCallback callback) {
        // Injection must happen here because exportPdf relies on the injected fileUtils.
        AppClass.getAppComponent().injectPdfExporter(this);
        this.callback = callback;
    }

    public void exportPdf(WebView w, String previewRender, File mCurrentFile, boolean canPrint) {
        String jobName = AppClass.getContext().getString(R.string.app_name) + " Document";
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        String pdfName = fileUtils.getFileNameWithoutExtension(mCurrentFile);
        String savePath = PathConstants.pdfPath;
        if (canPrint) {
            savePath = PathConstants.printPath;
        }
        File folder = new File(savePath);
        boolean isExist = folder.exists();
        Logger.e(TAG, " isExist:" + isExist);
        if (!isExist) {
            // The mkdirs result is only logged, and printing proceeds either way.
            boolean isCreated = folder.mkdirs();
            Logger.e(TAG, " isCreated:" + isCreated);
        }
        PdfPrint pdfPrint = new PdfPrint(attributes, callback);
        // The same name plus .pdf is deleted here and then passed to print, so a new export
        // replaces the previous one in that folder.
        File pdfFile = new File(savePath + File.separator + pdfName + ".pdf");
        if (pdfFile.exists()) {
            boolean isDeleted = pdfFile.delete();
            Logger.e(TAG, "deleted :" + isDeleted);
        }
        // Takes the folder and the file name separately.
        pdfPrint.print(w.createPrintDocumentAdapter(jobName), folder, pdfName + ".pdf");
    }


}
