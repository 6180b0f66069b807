/*
 * Exercises SourceCodeActivity, which reads the file named in its file extra in the background and
 * loads it into a WebView as HTML, either as escaped plain text or as a Prism-highlighted page.
 * open() starts the activity and completes the WebView's page load. waitForPage() and
 * waitForDialog() then advance the main looper and real time until the background read produces a
 * new page or the expected error dialog. Menu actions, the search view and Save as are driven on
 * the open activity, and the last two tests follow the Save as result into the PDF folder and
 * image screens built from the next started intent.
 */
package com.mibenor.sourcecodeviewer.sourcecode;

import static com.mibenor.sourcecodeviewer.TestSupport.dialogMessage;
import static com.mibenor.sourcecodeviewer.TestSupport.names;
import static com.mibenor.sourcecodeviewer.TestSupport.press;
import static com.mibenor.sourcecodeviewer.showpdf.PdfScreensTest.pdfsOf;
import static filetoimage.ConvertedOutputTest.ROOT;
import static filetoimage.ConvertedOutputTest.deleteTree;
import static filetoimage.ConvertedOutputTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.webkit.WebView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.TestSupport;
import com.mibenor.sourcecodeviewer.activities.PdfToImageActivity;
import com.mibenor.sourcecodeviewer.showpdf.activities.ConvertedPdfWithinFolderActivity;

import filetoimage.activities.ConvertedFilesActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Scanner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import unnamed.PathConstants;
import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class SourceCodeActivityTest {
    /**
     * Has an indent, a < sign, && and quotes, so each escaping rule shows in the expected pages.
     */
    private static final String SOURCE = "class A {\n    boolean b = 1 < 2 && \"x\" != null;\n}\n";
    @Rule
    public final TestSupport fresh = new TestSupport();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes the text into the app's files folder, replacing any earlier file of that name.
     */
    private File write(String name, String text) throws IOException {
        File file = new File(app.getFilesDir(), name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
        return file;
    }

    /**
     * Public so other test classes can open a file; faking a successful page load runs the WebView
     * client callbacks that a real load would trigger.
     */
    public static SourceCodeActivity open(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SourceCodeActivity.class).putExtra("file", file);
        SourceCodeActivity activity = Robolectric.buildActivity(SourceCodeActivity.class, intent).setup().get();
        shadowOf((WebView) activity.findViewById(R.id.webview)).performSuccessfulPageLoadClientCallbacks();
        return activity;
    }

    /** Lets the delayed load and its background read run until the WebView gets a page other than the previous one. */
    public static ShadowWebView.LoadDataWithBaseURL waitForPage(SourceCodeActivity activity, ShadowWebView.LoadDataWithBaseURL previous) throws InterruptedException {
        // Each of up to 200 rounds advances the main looper by 100 ms and sleeps 5 ms of real time
        // for the background read. Pages are compared by reference, so a null previous accepts the
        // first page.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (activity.webView != null && shadowOf(activity.webView).getLastLoadDataWithBaseURL() != previous) {
                return shadowOf(activity.webView).getLastLoadDataWithBaseURL();
            }
            Thread.sleep(5);
        }
        throw new AssertionError("no page loaded");
    }

    /** Lets the load run until a dialog with the message shows, past the theme notice that may come first. */
    static AlertDialog waitForDialog(int message) throws InterruptedException {
        // Matches by message text rather than by dialog instance; after 200 rounds without a match
        // the test fails naming the text.
        String text = RuntimeEnvironment.getApplication().getString(message);
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && text.equals(((TextView) dialog.findViewById(android.R.id.message)).getText().toString())) {
                return dialog;
            }
            Thread.sleep(5);
        }
        throw new AssertionError("no dialog: " + text);
    }

    @Test
    public void defaultThemeShowsTheEscapedPlainText() throws Exception {
        SourceCodeActivity activity = open(write("A.java", SOURCE));
        ShadowWebView.LoadDataWithBaseURL page = waitForPage(activity, null);

        // The default theme loads with no base URL. The four-space indent becomes &emsp;, each
        // newline becomes <br/>, and <, & and quotes become their entities.
        assertNull(page.baseUrl);
        assertEquals("class A {<br/>&emsp;boolean b = 1 &lt; 2 &amp;&amp; &quot;x&quot; != null;<br/>}<br/>", page.data);
    }

    @Test
    public void themedPageUsesPrismClassForEachKindOfFile() throws Exception {
        // Turning the default off and storing 1 under the key as spelled, leading space included,
        // selects the themed page, here with prism-dark.css.
        PreferenceStore.putBoolean("settingsScDefault", false);
        PreferenceStore.putInt(" themeSelectedSettings", 1);
        // The class comes from the extension regardless of case (B.KT), from the whole name when
        // there is no extension (Makefile, Dockerfile), and falls back to markup for an unknown
        // extension.
        String[][] cases = {{"A.java", "language-java"}, {"B.KT", "language-kotlin"}, {"Makefile", "language-makefile"},
                {"Dockerfile", "language-docker"}, {"notes.unknownext", "language-markup"}};
        String prism = readAsset("web/prism.js");
        for (String[] c : cases) {
            ShadowWebView.LoadDataWithBaseURL page = waitForPage(open(write(c[0], SOURCE)), null);

            // Themed pages use the asset web folder as base URL, so the relative stylesheet and
            // prism.js links resolve.
            assertEquals("file:///android_asset/web/", page.baseUrl);
            // Inside pre and code the newlines and spaces stay as typed; only <, & and quotes are
            // escaped.
            assertTrue(c[0], page.data.contains("<pre class=\"" + c[1] + "\"><code class=\"" + c[1] + "\">class A {\n    boolean b = 1 &lt; 2 &amp;&amp; &quot;x&quot; != null;\n}\n</code></pre>"));
            assertTrue(page.data.contains("href=\"prism-dark.css\"") && page.data.contains("<script src=\"prism.js\"></script>"));
            // substring(9) drops the language- prefix, e.g. language-kotlin gives kotlin, and
            // prism.js must define that language.
            assertTrue(c[1], prism.matches("(?s).*languages\\." + c[1].substring(9) + "\\b.*"));
        }
        // Each stylesheet a page can link must be a non-empty asset.
        for (String asset : new String[]{"prism.css", "prism-dark.css", "prism-line-numbers.css"}) {
            assertFalse(readAsset("web/" + asset).isEmpty());
        }
    }

    private String readAsset(String path) throws IOException {
        try (InputStream in = app.getAssets().open(path); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // With \A as the delimiter the whole stream is one token; an empty asset makes next()
            // throw NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        }
    }

    @Test
    public void menuActionsReloadThePageAndSearchFindsInIt() throws Exception {
        SourceCodeActivity activity = open(write("A.java", SOURCE));
        ShadowWebView.LoadDataWithBaseURL page = waitForPage(activity, null);
        // Idling lets the options menu be created so its items can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.optionsMenu.findItem(R.id.action_line_number).isVisible());

        // Turning line numbers on adds the line-numbers class, switches to prism.css and toasts
        // that they are on.
        shadowOf(activity).clickMenuItem(R.id.action_line_number);
        page = waitForPage(activity, page);
        assertTrue(page.data.contains("<pre class=\"language-java line-numbers\">"));
        assertTrue(page.data.contains("href=\"prism.css\""));
        assertEquals(app.getString(R.string.source_line_numbers_on), ShadowToast.getTextOfLatestToast());

        // Invert colours switches to the dark stylesheet and back, and each click must produce a
        // page different from the one before.
        shadowOf(activity).clickMenuItem(R.id.action_invert_colors);
        page = waitForPage(activity, page);
        assertTrue(page.data.contains("href=\"prism-dark.css\""));
        shadowOf(activity).clickMenuItem(R.id.action_invert_colors);
        assertTrue(waitForPage(activity, page).data.contains("href=\"prism.css\""));

        shadowOf(Looper.getMainLooper()).idle();
        // Submitting a query marks searchUsed.
        activity.searchView.setQuery("boolean", true);
        assertTrue(activity.searchUsed);
    }

    @Test
    public void loadFailuresEndInTheirErrorDialogsOrNotice() throws Exception {
        File missing = new File(app.getFilesDir(), "gone.java");
        // A missing file finishes the activity at once with a toast, before any page loads.
        SourceCodeActivity activity = open(missing);
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.fileNotFound), ShadowToast.getTextOfLatestToast());

        // A folder named like a source file exists but cannot be read as one, which ends in the IO
        // error dialog.
        File unreadable = new File(app.getFilesDir(), "folder.java");
        assertTrue(unreadable.mkdir());
        open(unreadable);
        waitForDialog(R.string.load_text_error_io);

        File tooLarge = new File(app.getFilesDir(), "huge.java");
        // setLength makes the file Integer.MAX_VALUE bytes long without writing them, and loading
        // it ends in the out-of-memory dialog.
        try (RandomAccessFile file = new RandomAccessFile(tooLarge, "rw")) {
            file.setLength(Integer.MAX_VALUE);
        }
        activity = open(tooLarge);
        // The dialog's negative button finishes the activity; the file is deleted afterwards.
        waitForDialog(R.string.load_text_error_oom).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        tooLarge.delete();
    }

    /** Save as, picks the format's cell of the options grid as a user does, then Convert. */
    private SourceCodeActivity saveAs(int position, String format) throws Exception {
        // ROOT is cleared first, so the converted output found afterwards comes only from this
        // run.
        deleteTree(ROOT);
        SourceCodeActivity activity = open(write("A.java", SOURCE));
        waitForPage(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(R.id.action_save_as);
        RecyclerView grid = activity.saveHelper.gridWrapper.recyclerView;
        // The grid is measured and laid out at 800 by 800 because a RecyclerView that has not been
        // laid out has no view holders to find.
        grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 800, 800);
        View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        // The cell's label is checked so a wrong position fails here instead of converting to
        // another format.
        assertEquals(format, ((TextView) cell.findViewById(R.id.txt_app_name)).getText().toString());
        cell.performClick();
        // Convert sits on the dialog that the cell click shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConvert).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void saveAsPdfWritesItToThePdfFolderAndLocateListsIt() throws Exception {
        // Cell 3 is PDF; the file takes the source's name with .pdf and is written into
        // PathConstants.pdfPath.
        SourceCodeActivity activity = saveAs(3, "PDF");

        byte[] pdf = Files.readAllBytes(new File(PathConstants.pdfPath, "A.pdf").toPath());
        // ISO-8859-1 maps each byte to one char, so the header check works on the binary file.
        assertTrue(new String(pdf, StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
        assertEquals(app.getString(R.string.fileSucPdf), dialogMessage());
        // The negative button of the success dialog opens the PDF folder grid, which must list the
        // new file.
        press(DialogInterface.BUTTON_NEGATIVE);
        ConvertedPdfWithinFolderActivity folder = next(activity, ConvertedPdfWithinFolderActivity.class);
        assertEquals(Collections.singletonList("A.pdf"), names(pdfsOf(folder).items));
    }

    @Test
    public void saveAsPngWritesAnImagePerPageAndListsThem() throws Exception {
        // The trampoline runs the PDF-to-image work on the calling thread, so PdfToImageActivity
        // has already moved on when next() reads its started intent.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        PdfToImageActivity images = next(saveAs(1, "PNG"), PdfToImageActivity.class);

        // The image step finishes itself after starting a files list titled with the source name,
        // holding one PNG per page with a 1-based suffix.
        ConvertedFilesActivity files = next(images, ConvertedFilesActivity.class);
        assertTrue(images.isFinishing());
        assertEquals("A", files.getSupportActionBar().getTitle());
        assertEquals(Collections.singletonList("A_1.png"), names(files.fragment.recycler.items));
        // an A4 page at twice its size in points
        assertEquals(1190, BitmapFactory.decodeFile(files.fragment.recycler.items.get(0).getPath()).getWidth());
    }
}
