/*
 * Turns a PrintDocumentAdapter's output into a PDF file by driving its two steps by hand. It first
 * calls onLayout with the stored attributes, then, from onLayoutFinished, calls onWrite for all
 * pages into a freshly opened file. The result reaches the stored PdfExportCallback as onComplete
 * with the file, or as onError with an IOException carrying the adapter's message.
 */
package unnamed;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.IOException;

/**
 * Writes a print adapter's pages to a PDF file with the given attributes.
 */
public class PdfPrint {

    public PrintAttributes printAttributes;
    public PdfExportCallback callback;

    public PdfPrint(PrintAttributes printAttributes, PdfExportCallback callback) {
        this.printAttributes = printAttributes;
        this.callback = callback;
    }

    public void print(final PrintDocumentAdapter printAdapter, final File folder, final String fileName) {
        // No old attributes, cancellation signal or extras are passed, and the layout's info and
        // changed flag are not used.
        printAdapter.onLayout(null, printAttributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                File file = new File(folder, fileName);
                try {
                    // Truncating means a longer earlier file leaves no trailing bytes. Create
                    // makes the file if it is missing, but the folder must already exist.
                    ParcelFileDescriptor output = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE
                            | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
                    // The signal is never cancelled, so the write runs to its end.
                    printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, new CancellationSignal(),
                            new PrintDocumentAdapter.WriteResultCallback() {
                                @Override
                                public void onWriteFinished(PageRange[] pages) {
                                    // The descriptor closes before the callback, so the callback
                                    // sees a finished file.
                                    close(output);
                                    callback.onComplete(file);
                                }

                                @Override
                                public void onWriteFailed(CharSequence error) {
                                    close(output);
                                    // String.valueOf turns a null message into the text "null"
                                    // instead of failing.
                                    callback.onError(new IOException(String.valueOf(error)));
                                }
                            });
                } catch (IOException e) {
                    // Opening failed, so nothing was written and there is no descriptor to close.
                    callback.onError(e);
                }
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                callback.onError(new IOException(String.valueOf(error)));
            }
        }, null);
    }

    /**
     * Close errors are ignored because the adapter has already decided the outcome.
     */
    private static void close(ParcelFileDescriptor output) {
        try {
            output.close();
        } catch (IOException ignored) {
        }
    }
}
