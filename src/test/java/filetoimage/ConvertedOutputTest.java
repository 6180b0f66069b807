/*
 * Covers the Converted files screens: the format folder list, the folders and files inside a
 * format, their selection limits, delete, copy to shared storage, and the image preview with its
 * swipe hint. Each test writes files under ROOT and opens a screen from the drawer or directly
 * with a file extra. It then moves on by tapping a cell with click() and building the started
 * activity with next(). On Android 10 and later, copies go through MediaStoreProvider, whose
 * static ENTRIES records every insert in order. The PDF and source code tests also use the static
 * helpers here.
 */
package filetoimage;

import static com.mibenor.sourcecodeviewer.TestSupport.dialogMessage;
import static com.mibenor.sourcecodeviewer.TestSupport.dialogTitle;
import static com.mibenor.sourcecodeviewer.TestSupport.grantStorage;
import static com.mibenor.sourcecodeviewer.TestSupport.home;
import static com.mibenor.sourcecodeviewer.TestSupport.names;
import static com.mibenor.sourcecodeviewer.TestSupport.press;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.TestSupport;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.helpers.views.FileInfoView;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import filetoimage.activities.ConvertedFilesActivity;
import filetoimage.activities.ConvertedFoldersActivity;
import filetoimage.activities.PreviewGlideSupFilesActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.InfoFragment;
import unnamed.PathConstants;
import unnamed.PreferenceStore;

/**
 * Converted output: the format folders, the files of one folder with their capped selection,
 * delete and copy to shared storage, and the image preview.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertedOutputTest {
    @Rule
    public final TestSupport fresh = new TestSupport();

    /**
     * Root of the converted output, taken from PathConstants; the PNG, JPG and PDF format folders
     * sit directly under it.
     */
    public static final File ROOT = new File(PathConstants.ROOT_FOLDER_PATH);

    /**
     * Shared storage for the test: MediaStore entries kept as files, opened in the mode asked for;
     * "w" truncates, as a provider may.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static, so entries survive from test to test until cleared. Insertion order lets tests
         * read entries in the order the copies ran, starting at 0.
         */
        public static final Map<Uri, ContentValues> ENTRIES = new LinkedHashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids are the entry count plus one, so the first insert into a downloads collection
            // URI gets /1 appended and the next insert anywhere gets /2.
            Uri entry = ContentUris.withAppendedId(uri, ENTRIES.size() + 1);
            // The values are copied, so later changes made by the caller do not alter the entry.
            ENTRIES.put(entry, new ContentValues(values));
            return entry;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Merges the values into those stored at insert and always reports one row updated.
            ENTRIES.get(uri).putAll(values);
            return 1;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Only the exact mode w is widened to wt; other modes are parsed as given.
            return ParcelFileDescriptor.open(stored(uri), ParcelFileDescriptor.parseMode("w".equals(mode) ? "wt" : mode));
        }

        public static File stored(Uri uri) {
            // Each entry's bytes live in the cache folder under media plus the id, e.g. media3 for
            // an entry ending in /3.
            return new File(RuntimeEnvironment.getApplication().getCacheDir(), "media" + uri.getLastPathSegment());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Removes only the record; the stored file stays.
            return ENTRIES.remove(uri) == null ? 0 : 1;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Queries and type lookups return null.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Storage is granted and ROOT and the app folder are removed, so each test starts without
        // converted files or earlier copies.
        grantStorage();
        deleteTree(ROOT);
        deleteTree(new File(PathConstants.APP_FOLDER));
    }

    @Test
    public void drawerOpensFormatFoldersThenFilesThenImagePreview() throws Exception {
        // Doc_1.png is written second but must come first in the list below.
        image(new File(ROOT, "PNG/doc"), "doc_2.png");
        image(new File(ROOT, "PNG/doc"), "Doc_1.png");
        new File(ROOT, "PDF").mkdirs();
        new File(ROOT, "JPG").mkdirs();
        MainActivity main = home();
        main.navigationView.getMenu().performIdentifierAction(R.id.action_con_files, 0);

        ConvertedFoldersActivity formats = next(main, ConvertedFoldersActivity.class);
        assertEquals("Converted files", formats.getSupportActionBar().getTitle());
        // Format folders come in the fixed order JPG, PNG, PDF rather than by name, so row 1 is
        // PNG.
        assertEquals(Arrays.asList("JPG", "PNG", "PDF"), names(formats.fragment.recycler.items));
        ConvertedFoldersActivity png = next(click(formats, formats.fragment.recycler, 1), ConvertedFoldersActivity.class);
        assertEquals("PNG files", png.getSupportActionBar().getTitle());
        ConvertedFilesActivity files = next(click(png, png.fragment.recycler, 0), ConvertedFilesActivity.class);
        assertEquals("doc", files.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Doc_1.png", "doc_2.png"), names(files.fragment.recycler.items));

        PreviewGlideSupFilesActivity preview = next(click(files, files.fragment.recycler, 0),
                PreviewGlideSupFilesActivity.class);
        assertEquals("Doc_1.png", preview.getSupportActionBar().getTitle());
        waitFor(() -> preview.fragment.imageView.getDrawable() != null);
        // The image view must sit directly in the relRoot layout.
        assertSame(preview.findViewById(R.id.relRoot), preview.fragment.imageView.getParent());
        // The swipe hint shows below the limit (3); Back first hides it, a tap also stores one more
        View hint = preview.fragment.getOverlayLayout();
        assertEquals(View.VISIBLE, hint.getVisibility());
        preview.onBackPressed();
        assertEquals(View.GONE, hint.getVisibility());
        assertFalse(preview.isFinishing());
        hint.performClick();
        assertEquals(1, PreferenceStore.getSwipeHintCount());
        preview.onBackPressed();
        assertTrue(preview.isFinishing());

        // At the limit the hint stays hidden for the next preview.
        PreferenceStore.setSwipeHintCount(3);
        PreviewGlideSupFilesActivity again = next(click(files, files.fragment.recycler, 1),
                PreviewGlideSupFilesActivity.class);
        waitFor(() -> again.fragment.imageView.getDrawable() != null);
        assertEquals(View.GONE, again.fragment.getOverlayLayout().getVisibility());
    }

    @Test
    public void oneFolderSelectableAndEmptyFolderShowsNoFiles() {
        new File(ROOT, "JPG/empty").mkdirs();
        new File(ROOT, "PNG").mkdirs();
        ConvertedFoldersActivity formats = Robolectric.buildActivity(ConvertedFoldersActivity.class).setup().get();
        // Only one folder can be ticked: the second tick is undone and a dialog explains why,
        // leaving JPG alone in the share list.
        check(formats.fragment.recycler, 0);
        CheckBox second = check(formats.fragment.recycler, 1);
        assertFalse(second.isChecked());
        assertEquals(Arrays.asList("JPG"), names(formats.fragment.recycler.getListShareFiles()));
        assertEquals("Only one folder can be shared at a time.", dialogMessage());

        // Row 0 of the JPG folder is the empty subfolder, whose files list has no rows and shows
        // its empty view.
        ConvertedFoldersActivity jpg = next(click(formats, formats.fragment.recycler, 0), ConvertedFoldersActivity.class);
        ConvertedFilesActivity empty = next(click(jpg, jpg.fragment.recycler, 0), ConvertedFilesActivity.class);
        assertEquals(0, empty.fragment.recycler.getItemCount());
        assertEquals(View.VISIBLE, empty.fragment.emptyView.getVisibility());
    }

    @Test
    public void freeUserSelectsAtMostTheRemoteCountThenDeletesTheSelection() throws Exception {
        File doc = new File(ROOT, "PNG/doc");
        // Six images, one more than the selection cap asserted below.
        for (int i = 1; i <= 6; i++) {
            image(doc, "doc_" + i + ".png");
        }
        ConvertedFilesActivity files = filesOf(doc, false);
        GridRecyclerWrapper<File> grid = files.fragment.recycler;
        // Ticking rows 0 to 4 toasts the running count, and the sixth tick is refused.
        for (int i = 0; i < 5; i++) {
            check(grid, i);
        }
        assertEquals("5 file(s) selected", ShadowToast.getTextOfLatestToast());
        assertFalse(check(grid, 5).isChecked());
        assertEquals("You can select at most 5 files.", dialogMessage());
        check(grid, 0);
        assertEquals("Unselected", ShadowToast.getTextOfLatestToast());
        assertEquals(4, files.fragment.recycler.getListSelectedFiles().size());

        // Once row 0 is unticked the selection is doc_2 to doc_5, so deleting it leaves doc_1 and
        // doc_6 in the list and on disk.
        shadowOf(files).clickMenuItem(R.id.action_delete);
        assertEquals("Delete the 4 selected file(s)?", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("doc_1.png", "doc_6.png"), names(grid.items));
        assertEquals(2, doc.list().length);
        assertTrue(files.fragment.recycler.getListSelectedFiles().isEmpty());
    }

    @Test
    public void fileDeletedWhileListedFailsToPreviewAndLeavesTheList() throws Exception {
        File doc = new File(ROOT, "PNG/doc");
        File gone = image(doc, "doc_1.png");
        File alsoGone = image(doc, "doc_2.png");
        ConvertedFilesActivity files = filesOf(doc, false);
        // Both files are removed after the list was loaded, so the rows point at missing files.
        assertTrue(gone.delete());
        assertTrue(alsoGone.delete());

        PreviewGlideSupFilesActivity preview = next(click(files, files.fragment.recycler, 0),
                PreviewGlideSupFilesActivity.class);
        // The preview's load fails off the main thread, so waitFor polls until the error dialog is
        // up.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Something went wrong.", dialogMessage());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(preview.isFinishing());

        // Deleting the selected, already missing doc_1 removes its row, but doc_2's row remains,
        // so the empty view stays hidden.
        check(files.fragment.recycler, 0);
        files.fragment.deleteSelectedFiles();
        assertEquals(View.GONE, files.fragment.emptyView.getVisibility());

        // The info's Delete also counts a file already gone as deleted
        shadowOf(Looper.getMainLooper()).idle();
        files.fragment.recycler.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.img_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The info view belongs to the fragment tagged FileInfo; its name must be doc_2.png, the
        // only row left.
        FileInfoView info = ((InfoFragment) files.getSupportFragmentManager().findFragmentByTag("FileInfo")).infoView;
        assertEquals("doc_2.png", ((TextView) info.findViewById(R.id.txtInfoName)).getText().toString());
        info.findViewById(R.id.btnInfoDelete).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, files.fragment.recycler.getItemCount());
        assertEquals(View.VISIBLE, files.fragment.emptyView.getVisibility());
        // After the delete the info fragment is removed.
        assertNull(files.getSupportFragmentManager().findFragmentByTag("FileInfo"));
    }

    @Test
    public void copyPutsTheSelectionInSharedStorageWithTheTypeOfItsExtension() throws Exception {
        // Registering under the authority media routes MediaStore content URIs to this provider;
        // ENTRIES is cleared because it outlives earlier tests.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        MediaStoreProvider.ENTRIES.clear();
        File pdf = new File(ROOT, "PDF/a.pdf");
        pdf.getParentFile().mkdirs();
        Files.write(pdf.toPath(), "%PDF-1.4 a whole document".getBytes());
        // isListPdf true opens the list in its PDF mode.
        ConvertedFilesActivity pdfs = filesOf(pdf.getParentFile(), true);
        check(pdfs.fragment.recycler, 0);
        shadowOf(pdfs).clickMenuItem(R.id.action_copy);
        press(DialogInterface.BUTTON_POSITIVE);
        // A successful copy shows a dialog titled Congratulations.
        assertEquals("Congratulations", dialogTitle());

        // A ticked format folder is copied as the files below it, each where the copy before
        // Android 10 puts it
        image(new File(ROOT, "PNG/doc"), "doc_1.png");
        image(new File(ROOT, "PNG/more"), "more_1.png");
        ConvertedFoldersActivity formats = Robolectric.buildActivity(ConvertedFoldersActivity.class).setup().get();
        // Row 0 is the PNG folder here, as the entries checked below show.
        check(formats.fragment.recycler, 0);
        shadowOf(formats).clickMenuItem(R.id.action_copy);
        press(DialogInterface.BUTTON_POSITIVE);
        // The message names the folder of the last file copied, PNG/more.
        assertEquals("Files copied to " + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + "/JavaViewer/Converted/PNG/more", dialogMessage());

        // Entries in copy order: 0 is a.pdf, 1 is doc_1.png and 2 is more_1.png; the mixed copy
        // below adds 3 and 4.
        List<Uri> entries = new ArrayList<>(MediaStoreProvider.ENTRIES.keySet());
        ContentValues pdfEntry = MediaStoreProvider.ENTRIES.get(entries.get(0));
        // parent() strips the id to leave the collection: PDFs go to Downloads and PNGs to Images,
        // both on the external_primary volume.
        assertEquals(MediaStore.Downloads.getContentUri("external_primary"), parent(entries.get(0)));
        assertEquals("a.pdf", pdfEntry.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Download/JavaViewer/Converted/PDF", pdfEntry.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // IS_PENDING ends at 0, so the entry is published after it is written.
        assertEquals(0, (int) pdfEntry.getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        assertArrayEquals(Files.readAllBytes(pdf.toPath()),
                Files.readAllBytes(MediaStoreProvider.stored(entries.get(0)).toPath()));

        ContentValues pngEntry = MediaStoreProvider.ENTRIES.get(entries.get(1));
        assertEquals(MediaStore.Images.Media.getContentUri("external_primary"), parent(entries.get(1)));
        assertEquals("image/png", pngEntry.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Pictures/JavaViewer/Converted/PNG/doc", pngEntry.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("Pictures/JavaViewer/Converted/PNG/more",
                MediaStoreProvider.ENTRIES.get(entries.get(2)).getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        byte[] stored = Files.readAllBytes(MediaStoreProvider.stored(entries.get(1)).toPath());
        // Bytes 1 to 3 of any PNG file spell PNG, so this shows the copied bytes are an image.
        assertEquals("PNG", new String(stored, 1, 3));

        // An image then a PDF: each file is saved as its own type
        pdfs.fragment.fileCopier.requestCopy(pdfs, Arrays.asList(new File(ROOT, "PNG/doc/doc_1.png"), pdf));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Congratulations", dialogTitle());
        entries = new ArrayList<>(MediaStoreProvider.ENTRIES.keySet());
        assertEquals(MediaStore.Downloads.getContentUri("external_primary"), parent(entries.get(4)));
        assertArrayEquals(Files.readAllBytes(pdf.toPath()),
                Files.readAllBytes(MediaStoreProvider.stored(entries.get(4)).toPath()));
    }

    @Test
    public void beforeAndroid10TheSelectionIsCopiedIntoTheAppFolder() throws Exception {
        File doc = new File(ROOT, "PNG/doc");
        File first = image(doc, "doc_1.png");
        image(doc, "doc_2.png");
        ConvertedFilesActivity png = filesOf(doc, false);
        check(png.fragment.recycler, 0);
        check(png.fragment.recycler, 1);
        // SDK_INT is forced to P after the list is built, so the copy takes its path for versions
        // before Android 10; the trampoline lets it finish before the dialog is checked.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        shadowOf(png).clickMenuItem(R.id.action_copy);
        press(DialogInterface.BUTTON_POSITIVE);
        // The copy keeps the file's path with its internal root replaced by the app folder, so
        // both ticked files arrive together in one doc folder there, and the selection is cleared
        // afterwards.
        File copied = new File(first.getPath().replace(PathConstants.INTERNAL_ROOT, PathConstants.APP_FOLDER));
        assertArrayEquals(Files.readAllBytes(first.toPath()), Files.readAllBytes(copied.toPath()));
        assertEquals(2, copied.getParentFile().list().length);
        assertEquals("Files copied to " + copied.getParent(), dialogMessage());
        assertTrue(png.fragment.recycler.getListSelectedFiles().isEmpty());
    }

    /**
     * Opens the files list of a folder directly with the file and isListPdf extras, and idles so
     * the work posted for the listing has run.
     */
    public static ConvertedFilesActivity filesOf(File folder, boolean isListPdf) {
        Intent intent = new Intent().putExtra("file", folder).putExtra("isListPdf", isListPdf);
        ConvertedFilesActivity activity = Robolectric.buildActivity(ConvertedFilesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Writes a blank 8 by 6 PNG into the folder, creating the folder, and returns the file.
     */
    public static File image(File folder, String name) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Depth first: children are deleted before their folder, since a folder must be empty to
     * delete. listFiles is null for a plain or missing file, so any path is accepted, and failed
     * deletes are ignored.
     */
    public static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /**
     * Drops the last path segment, e.g. .../external_primary/downloads/1 gives
     * .../external_primary/downloads, the collection the entry was inserted into.
     */
    public static Uri parent(Uri entry) {
        String path = entry.toString();
        return Uri.parse(path.substring(0, path.lastIndexOf('/')));
    }

    /**
     * Taps the grid's item at the position, as a user does; returns the activity for next().
     */
    public static Activity click(Activity activity, GridRecyclerWrapper<File> grid, int position) {
        grid.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        return activity;
    }

    /**
     * Taps the cell's checkbox and returns it, so callers can see whether the tick was accepted.
     */
    public static CheckBox check(GridRecyclerWrapper<File> grid, int position) {
        CheckBox box = grid.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.idChk);
        box.performClick();
        return box;
    }

    /**
     * Takes the intent the from activity started last and fails unless it targets type. It then
     * builds that activity from the intent and idles, so chains like next(click(...), T.class)
     * follow a user's path.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Glide decodes on its own threads and delivers on the main looper.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 100 rounds of 50 ms real sleep and 100 ms of looper time, about 5 s of wall
        // time; the final assert fails the test if done never holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
