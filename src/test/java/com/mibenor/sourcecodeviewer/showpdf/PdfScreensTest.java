/*
 * Walks the My PDF screens from the drawer: the folder list, the grid of PDFs in one folder, and
 * the viewer that renders each page to a PNG. Tests write small PDFs into PDF_DIR with pdf() and
 * open the folder grid with withinPdfDir() or by tapping. They move between screens with
 * ConvertedOutputTest's click() and next(), which read the next started intent and build that
 * activity. The IO scheduler is swapped for a trampoline before the viewer opens, so page
 * rendering runs on the calling thread. Other test classes reuse pdf(), withinPdfDir(),
 * fragmentOf() and pdfsOf().
 */
package com.mibenor.sourcecodeviewer.showpdf;

import static com.mibenor.sourcecodeviewer.TestSupport.dialogMessage;
import static com.mibenor.sourcecodeviewer.TestSupport.home;
import static com.mibenor.sourcecodeviewer.TestSupport.names;
import static com.mibenor.sourcecodeviewer.TestSupport.press;
import static filetoimage.ConvertedOutputTest.ROOT;
import static filetoimage.ConvertedOutputTest.check;
import static filetoimage.ConvertedOutputTest.click;
import static filetoimage.ConvertedOutputTest.image;
import static filetoimage.ConvertedOutputTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.TestSupport;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.showpdf.activities.ConvertedPdfWithinFolderActivity;
import com.mibenor.sourcecodeviewer.showpdf.activities.MyPdfFolderActivity;
import com.mibenor.sourcecodeviewer.showpdf.activities.PdfContentViewActivity;
import com.mibenor.sourcecodeviewer.showpdf.recycleviews.ConvertedPdfFilesGridRecycler;

import filetoimage.ConvertedOutputTest;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppFileHelper;
import unnamed.ConvertedPdfFilesFragment;
import unnamed.PathConstants;
import unnamed.PdfContentFragment;

/**
 * My PDFs: the PDF folders, the PDFs of one folder, and the PDF view.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfScreensTest {
    @Rule
    public final TestSupport fresh = new TestSupport();

    /**
     * The PDF format folder under ConvertedOutputTest.ROOT, where the tests put their PDFs.
     */
    public static final File PDF_DIR = new File(ROOT, "PDF");

    @Before
    public void setUp() throws Exception {
        // Reuses ConvertedOutputTest's setup: storage is granted and ROOT and the app folder are
        // deleted, so every test starts without PDFs.
        new ConvertedOutputTest().setUp();
    }

    @Test
    public void drawerOpensPdfFoldersThenPdfsThenTheViewer() throws Exception {
        // b.pdf is written before A.pdf, yet the grid lists A.pdf first, so the order comes from
        // sorting by name, not from creation order.
        pdf("b.pdf");
        pdf("A.pdf");
        // A JPG folder exists too, but the My PDF list must show only PDF.
        new File(ROOT, "JPG").mkdirs();
        MainActivity main = home();
        main.navigationView.getMenu().performIdentifierAction(R.id.action_my_pdf, 0);

        MyPdfFolderActivity folders = next(main, MyPdfFolderActivity.class);
        assertEquals("My PDF", folders.getSupportActionBar().getTitle());
        assertEquals(Collections.singletonList("PDF"), names(folders.folderFragment.recycler.items));
        ConvertedPdfWithinFolderActivity within = next(click(folders, folders.folderFragment.recycler, 0),
                ConvertedPdfWithinFolderActivity.class);
        ConvertedPdfFilesGridRecycler grid = pdfsOf(within);
        assertEquals(Arrays.asList("A.pdf", "b.pdf"), names(grid.items));

        // With the trampoline, rendering scheduled on the IO scheduler runs on the calling thread,
        // so the pages exist once the viewer's setup returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        PdfContentViewActivity viewer = next(click(within, grid, 0), PdfContentViewActivity.class);
        assertEquals("A.pdf", viewer.getSupportActionBar().getTitle());
        PdfContentFragment content = (PdfContentFragment) viewer.getSupportFragmentManager()
                .findFragmentByTag(PdfContentFragment.TAG);
        // The viewer writes one PNG per page, named by page index from 0, and pdf() has two pages.
        assertEquals(Arrays.asList("0.png", "1.png"), names(content.pagesView.items));
        // The progress loader is hidden once the pages are listed.
        assertEquals(View.GONE, viewer.findViewById(R.id.progressLoader).getVisibility());
        RecyclerView pages = content.pagesView.recyclerView;
        // Both page views are laid out.
        assertEquals(2, pages.getChildCount());
        // Page bitmaps are decoded asynchronously, so waitFor polls until the second page view
        // holds one.
        ConvertedOutputTest.waitFor(() -> ((ImageView) pages.getChildAt(1)).getDrawable() instanceof BitmapDrawable);
        Bitmap second = BitmapFactory.decodeFile(content.pagesView.items.get(1).getPath());
        // The second page declares its own 100 by 50 box and is written at 200 by 100, twice its
        // size in points.
        assertEquals(200, second.getWidth());
        assertEquals(100, second.getHeight());
    }

    @Test
    public void pdfDeletedWhileListedOrNotAPdfOrPagesNotWrittenShowsAnErrorThatClosesTheViewer() throws Exception {
        // Three ways to fail, one per row in name order: a.pdf is deleted after the grid lists it,
        // b.pdf holds Java text instead of a PDF, and c.pdf cannot have its pages written.
        File gone = pdf("a.pdf");
        Files.write(new File(PDF_DIR, "b.pdf").toPath(), "class A {}".getBytes());
        pdf("c.pdf");
        // a file stands where c.pdf's pages folder goes, so no page can be written
        Files.write(new File(PathConstants.CACHE_DIR, "c.pdf").toPath(), new byte[0]);
        ConvertedPdfWithinFolderActivity within = withinPdfDir();
        assertTrue(gone.delete());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Row i is a.pdf, b.pdf and c.pdf in turn; each opens a viewer that must show the generic
        // error and finish when the negative button is pressed.
        for (int i = 0; i < 3; i++) {
            PdfContentViewActivity viewer = next(click(within, pdfsOf(within), i), PdfContentViewActivity.class);
            assertEquals("Something went wrong.", dialogMessage());
            press(DialogInterface.BUTTON_NEGATIVE);
            assertTrue(viewer.isFinishing());
        }
    }

    @Test
    public void pdfGridCapsFreeSelectionShowsCachedThumbnailAndDeletesFromInfo() throws Exception {
        // Six PDFs, one more than the free-version selection cap asserted below.
        for (int i = 1; i <= 6; i++) {
            pdf("doc" + i + ".pdf");
        }
        // An index map from page 0 of doc1.pdf to an existing image gives that row a cached
        // thumbnail; doc2.pdf has no map and gets none.
        File page = image(new File(ROOT, "cache"), "0.png");
        new AppFileHelper().storeIndexMap(new File(PDF_DIR, "doc1.pdf"),
                Collections.singletonMap(0, page.getAbsolutePath()));
        ConvertedPdfWithinFolderActivity within = withinPdfDir();
        ConvertedPdfFilesGridRecycler grid = pdfsOf(within);
        ImageView thumbnail = grid.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgDoc);
        ConvertedOutputTest.waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable);
        ImageView noThumbnail = grid.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgDoc);
        assertFalse(noThumbnail.getDrawable() instanceof BitmapDrawable);

        // Rows 0 to 4 are ticked and the sixth tick is refused with the cap dialog; unticking row
        // 0 then leaves 4 selected.
        for (int i = 0; i < 5; i++) {
            check(grid, i);
        }
        assertFalse(check(grid, 5).isChecked());
        assertEquals("You can select at most 5 files in the free version.", dialogMessage());
        check(grid, 0);
        assertEquals("File unselected", ShadowToast.getTextOfLatestToast());
        assertEquals(4, grid.getListSelectedFiles().size());

        // Row 0 is deleted six times through its info dialog; after the delete at step i the count
        // is i - 1, e.g. 5 after the first.
        for (int i = 6; i > 0; i--) {
            grid.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_info).performClick();
            // Idling lets the info dialog show before its Delete button is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            grid.infoDialog.getDialog().findViewById(R.id.btnInfoDelete).performClick();
            // The positive button confirms the delete.
            press(DialogInterface.BUTTON_POSITIVE);
            assertEquals(i - 1, grid.getItemCount());
        }
        // Every file is gone from disk, selected rows included, the selection is cleared and the
        // empty view shows.
        assertEquals(0, PDF_DIR.list().length);
        assertTrue(grid.getListSelectedFiles().isEmpty());
        assertEquals(View.VISIBLE, fragmentOf(within).emptyView.getVisibility());
    }

    /**
     * Writes a small two-page PDF into PDF_DIR, creating the folder, and returns it; an existing
     * file of that name is overwritten.
     */
    public static File pdf(String name) throws Exception {
        PDF_DIR.mkdirs();
        File file = new File(PDF_DIR, name);
        // Two pages: the first takes the page tree's size, the second has its own
        Files.write(file.toPath(), ("%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n"
                + "2 0 obj <</Type /Pages /Kids [3 0 R 4 0 R] /Count 2 /MediaBox [0 0 200 100]>> endobj\n"
                + "3 0 obj <</Type /Page /Parent 2 0 R>> endobj\n"
                + "4 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 100 50]>> endobj\n"
                + "trailer <</Root 1 0 R>>\n%%EOF\n").getBytes());
        return file;
    }

    /**
     * Opens the PDF grid for PDF_DIR directly, passing the folder in the file extra as the folder
     * list would, and idles the main looper so the tasks its setup posts have run.
     */
    public static ConvertedPdfWithinFolderActivity withinPdfDir() {
        Intent intent = new Intent().putExtra("file", PDF_DIR);
        ConvertedPdfWithinFolderActivity activity = Robolectric.buildActivity(ConvertedPdfWithinFolderActivity.class,
                intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static ConvertedPdfFilesFragment fragmentOf(ConvertedPdfWithinFolderActivity activity) {
        return (ConvertedPdfFilesFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ConvertedPdfFilesFragment.TAG);
    }

    /**
     * Fails the test at once if the fragment has no grid yet.
     */
    public static ConvertedPdfFilesGridRecycler pdfsOf(ConvertedPdfWithinFolderActivity activity) {
        ConvertedPdfFilesGridRecycler grid = fragmentOf(activity).recycler;
        assertNotNull(grid);
        return grid;
    }
}
