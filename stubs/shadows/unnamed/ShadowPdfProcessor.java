/*
 * Finds page objects by scanning raw bytes, so pages keep file order and those in compressed
 * object streams are missed; pdfium walks the page tree.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfRenderer;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the PDF engine behind android.graphics.pdf.PdfRenderer (the hidden PdfProcessor
 * over the native pdfium library, which Robolectric lacks). It reads the PDF it is handed for its
 * pages and their sizes in points (each page's MediaBox, else the page tree's), refuses a file
 * that is not a PDF with an IOException, and leaves a rendered page blank.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
public class ShadowPdfProcessor {
    private static final Pattern OBJECT = Pattern.compile("(?s)\\d+\\s+\\d+\\s+obj\\b(.*?)\\bendobj\\b");
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    private static final Pattern PAGES = Pattern.compile("/Type\\s*/Pages");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[([^\\]]*)\\]");

    private final List<String> pageBoxes = new ArrayList<>();
    private String treeBox = "0 0 612 792";

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        in.getChannel().position(0);
        String text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        Matcher object = OBJECT.matcher(text);
        while (text.startsWith("%PDF-") && object.find()) {
            Matcher box = MEDIA_BOX.matcher(object.group(1));
            if (PAGE.matcher(object.group(1)).find()) {
                pageBoxes.add(box.find() ? box.group(1) : null);
            } else if (PAGES.matcher(object.group(1)).find() && box.find()) {
                treeBox = box.group(1);
            }
        }
        if (pageBoxes.isEmpty()) {
            throw new IOException("Unable to load the document!");
        }
    }

    @Implementation
    protected int getNumPages() {
        return pageBoxes.size();
    }

    @Implementation
    protected int getPageWidth(int index) {
        return side(index, 0);
    }

    @Implementation
    protected int getPageHeight(int index) {
        return side(index, 1);
    }

    private int side(int index, int axis) {
        String box = pageBoxes.get(index);
        // pdfium also inherits MediaBox from each page's own ancestors.
        String[] corners = (box != null ? box : treeBox).trim().split("\\s+");
        return (int) Math.abs(Double.parseDouble(corners[axis + 2]) - Double.parseDouble(corners[axis]));
    }

    @Implementation
    protected void retainPage(int index) {
    }

    @Implementation
    protected void releasePage(int index) {
    }

    @Implementation
    protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params,
                              boolean forPrinting) {
    }

    @Implementation
    protected void ensurePdfDestroyed() {
    }

    /**
     * Always true, whatever print scaling the document asks for.
     */
    @Implementation
    protected boolean scaleForPrinting() {
        return true;
    }

    @Implementation
    protected int getDocumentLinearizationType() {
        // Fixed; pdfium reports the file's own linearization.
        return PdfRenderer.DOCUMENT_LINEARIZED_TYPE_NON_LINEARIZED;
    }

    @Implementation
    protected int getPdfFormType() {
        // Fixed; pdfium reports the document's form type.
        return PdfRenderer.PDF_FORM_TYPE_NONE;
    }
}
