package unnamed;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stand-in for WebView's print engine, which Robolectric's WebView lacks (its
 * createPrintDocumentAdapter answers null). The adapter lays the page out as a one-page document
 * and writes it as a PDF of one blank page of the media size asked. Everything else stays
 * Robolectric's ShadowWebView.
 */
@Implements(WebView.class)
public class ShadowPrintingWebView extends ShadowWebView {

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
        return new PrintDocumentAdapter() {
            private PrintAttributes attributes;

            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal signal,
                                 LayoutResultCallback callback, Bundle extras) {
                attributes = newAttributes;
                // Always one page and the signal is never checked; WebView's adapter lays out the
                // loaded content.
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(1).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal,
                                WriteResultCallback callback) {
                PrintAttributes.MediaSize size = attributes.getMediaSize();
                try {
                    // Writes the same blank page whatever ranges are asked and reports page 0
                    // done; WebView's adapter writes the requested pages of its content.
                    new FileOutputStream(destination.getFileDescriptor()).write(blankPage(
                            Math.round(size.getWidthMils() * 72 / 1000f), Math.round(size.getHeightMils() * 72 / 1000f)));
                    callback.onWriteFinished(new PageRange[]{new PageRange(0, 0)});
                } catch (IOException e) {
                    callback.onWriteFailed(e.getMessage());
                }
            }
        };
    }

    /**
     * A PDF of one blank page of width by height points, with its cross-reference table.
     */
    static byte[] blankPage(int width, int height) {
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height + "] >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 4\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 4 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
