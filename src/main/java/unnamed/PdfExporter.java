package unnamed;

import android.print.PrintAttributes;
import android.webkit.WebView;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;

import javax.inject.Inject;

/**
 * Exports a WebView's content as a PDF named after the current file. The file goes to the print
 * folder when canPrint is set, otherwise to the PDF folder.
 */
public class PdfExporter {

    public static String TAG = "rl8";
    @Inject
    public FileUtils printService;


    public PdfExportCallback settings;

    public PdfExporter(File displayFile, PdfExportCallback settings) {
        AppClass.getAppComponent().injectPdfExporter(this);
        this.settings = settings;
    }

    public void exportPdf(WebView w, String previewRender, File mCurrentFile, boolean canPrint) {
        String jobName = AppClass.getContext().getString(R.string.app_name) + " Document";
        // The page is A4 at 600 by 600 dpi, with no minimum margins.
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        String pdfName = printService.getFileNameWithoutExtension(mCurrentFile);
        String savePath = PathConstants.pdfPath;
        if (canPrint) {
            savePath = PathConstants.printPath;
        }
        File file = new File(savePath);
        boolean isExist = file.exists();
        Logger.e(TAG, " isExist:" + isExist);
        // Creates the folder and any missing parents. A failure is only logged, and printing is
        // still attempted.
        if (!isExist) {
            boolean isCreated = file.mkdirs();
            Logger.e(TAG, " isCreated:" + isCreated);
        }
        PdfPrint pdfPrint = new PdfPrint(attributes, settings);
        File file1 = new File(savePath + File.separator + pdfName + ".pdf");
        // Deletes an older PDF with the same name before writing. A failed delete is only logged.
        if (file1.exists()) {
            boolean isDeleted = file1.delete();
            Logger.e(TAG, "deleted :" + isDeleted);
        }
        // Takes the folder and the file name separately; file here is the folder, not file1.
        pdfPrint.print(w.createPrintDocumentAdapter(jobName), file, pdfName + ".pdf");
    }


}
