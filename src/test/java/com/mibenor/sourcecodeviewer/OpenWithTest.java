/*
 * Each test builds MainActivity or MatchingFilesActivity around intents that name documents of the
 * nested Docs provider. It then checks what was started, what FileRecordRepository holds and which
 * dialog showed. The IO scheduler is swapped for trampoline, so work placed on it finishes on the
 * calling thread. Docs.DOCS is a static map shared by all tests and is emptied after each one.
 * After every action that posts work, the main looper is idled before results are read.
 */
package com.mibenor.sourcecodeviewer;

import static com.mibenor.sourcecodeviewer.TestSupport.dialogMessage;
import static com.mibenor.sourcecodeviewer.TestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.activities.MatchingFilesActivity;
import com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivity;
import com.mibenor.sourcecodeviewer.storagechanges.MatchingFilesAppDocGridRecycler;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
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

import unnamed.ExportManager;
import unnamed.FileImporter;
import unnamed.FileRecord;
import unnamed.FileRecordRepository;

/**
 * Open with: a VIEW intent of another app's file reaches MainActivity, which copies it into the
 * app's storage and opens it (Android 11+) or opens it through FileSearchHelper (before 11); the
 * imported documents list.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenWithTest {
    /**
     * JUnit applies a rule only through a public field, so this cannot be private.
     */
    @Rule
    public final TestSupport fresh = new TestSupport();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Another app's documents: id -> display name, type, text (null: listed but unreadable). */
    public static class Docs extends ContentProvider {
        /**
         * Static, so the provider instance and the test code share one table; tearDown empties it
         * so ids reused across tests, such as "1", start clean.
         */
        static final Map<String, String[]> DOCS = new HashMap<>();

        /**
         * Reusing an id replaces its earlier entry; the returned uri ends in the id, which the
         * other methods read back with getLastPathSegment.
         */
        static Uri add(String id, String name, String type, String text) {
            DOCS.put(id, new String[]{name, type, text});
            return Uri.parse("content://test.docs/document/" + id);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever projection is asked for, the cursor offers only DISPLAY_NAME, in a single
            // row.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            // The id must have been added first, as each method indexes the map entry directly.
            cursor.addRow(new Object[]{DOCS.get(uri.getLastPathSegment())[0]});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The stored type is returned as given, so a document can claim any type, such as
            // application/octet-stream for Util.kt.
            return DOCS.get(uri.getLastPathSegment())[1];
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // A null text models a document that is listed but unreadable: query and getType still
            // answer, and only opening fails.
            String text = DOCS.get(uri.getLastPathSegment())[2];
            if (text == null) throw new FileNotFoundException(uri.toString());
            // The cache file is named after the id, so ids 1 and 2 never share a file; a read-only
            // descriptor of it is returned.
            File file = new File(getContext().getCacheDir(), uri.getLastPathSegment());
            try {
                Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
            } catch (java.io.IOException e) {
                // Write errors are rethrown as FileNotFoundException, the one checked exception
                // openFile declares.
                throw new FileNotFoundException(e.getMessage());
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert yields null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Registers Docs under test.docs, so the content uris from Docs.add resolve to it through
        // the content resolver.
        Robolectric.setupContentProvider(Docs.class, "test.docs");
        // Work placed on Schedulers.io runs at once on the caller, so an import is done by the
        // time the call that started it returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Keeps documents from one test out of the next.
        Docs.DOCS.clear();
    }

    private static Intent view(Uri uri, String type) {
        // setDataAndType is used because setData and setType each clear the other.
        return new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type);
    }

    private MainActivity open(Intent intent) {
        // setup takes the activity through create, start, resume and visible; idle then runs
        // whatever those steps posted to the main looper.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The viewer the activity started, with the file it was handed. */
    private static File viewed(android.app.Activity activity, boolean fromDeepLink) {
        // Consumes the recorded start, so calling viewed twice expects two started viewers.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SourceCodeActivity.class.getName(), next.getComponent().getClassName());
        // The extra defaults to false, so a viewer started without it passes only when
        // fromDeepLink is false.
        assertEquals(fromDeepLink, next.getBooleanExtra("isComingFromDeepLink", false));
        // The file arrives as a Serializable extra under the key "file".
        return (File) next.getSerializableExtra("file");
    }

    private static String read(File file) throws Exception {
        // Decodes as UTF-8, the same encoding Docs writes with.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void viewIntentOnAndroid11IsCopiedSavedAndOpened() throws Exception {
        Intent intent = view(Docs.add("42", "Hello.java", "text/x-java", "class Hello {}"), "text/x-java");
        // Confirms the manifest routes this VIEW intent to MainActivity before the activity is
        // built with it directly.
        assertEquals(MainActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        MainActivity main = open(intent);
        File copy = viewed(main, true);
        // The copy keeps the display name Hello.java and lands in .rawFiles under the external
        // files directory.
        assertEquals(new File(main.getExternalFilesDir(null), ".rawFiles/Hello.java"), copy);
        assertEquals("class Hello {}", read(copy));
        List<FileRecord> records = main.fileImporter.fileRecordRepository.getAll();
        // Exactly one record, holding the copy's absolute path, the source uri as a string and the
        // display name.
        assertEquals(1, records.size());
        assertEquals(copy.getAbsolutePath(), records.get(0).getFilePath());
        assertEquals("content://test.docs/document/42", records.get(0).getUri());
        assertEquals("Hello.java", records.get(0).getName());
    }

    @Test
    public void beforeAndroid11FileUriOpensInPlaceAndContentUriIsCopied() throws Exception {
        // SDK_INT is set to Q, which is Android 10, for the rest of this test, steering
        // MainActivity onto its older path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        // A real file under external storage, so its file uri can be opened where it lies.
        File source = new File(Environment.getExternalStorageDirectory(), "src/Main.java");
        source.getParentFile().mkdirs();
        Files.write(source.toPath(), "class Main {}".getBytes(StandardCharsets.UTF_8));
        MainActivity main = open(view(Uri.fromFile(source), "text/x-java"));
        // The viewer is handed the source file itself, not a copy.
        assertEquals(source, viewed(main, true));

        // A content uri with a null intent type and a generic stored type; only the .kt display
        // name marks it as accepted.
        main.onNewIntent(view(Docs.add("7", "Util.kt", "application/octet-stream", "object Util"), null));
        // onNewIntent is called directly, so the looper must be idled to run the work it posts.
        shadowOf(Looper.getMainLooper()).idle();
        File copy = viewed(main, true);
        assertEquals("Util.kt", copy.getName());
        assertEquals("object Util", read(copy));
        // Only the copied content document leaves a record; opening the file uri in place added
        // none.
        assertEquals(1, main.fileImporter.fileRecordRepository.getAll().size());
    }

    @Test
    public void refusedTypeAndUnreadableDocumentEndInTheirDialogs() {
        // A png image is refused; the expected text is built from two string resources, with
        // "Java" filled in as the supported format.
        MainActivity main = open(view(Docs.add("1", "photo.png", "image/png", "png"), "image/png"));
        assertEquals(String.format(app.getString(R.string.invalidExtMsg),
                String.format(app.getString(R.string.supportedFileFormats), "Java")), dialogMessage());
        // A refused type starts no viewer.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Id 2 has null text, so openFile throws and the import ends in the fileNoLongerExist
        // dialog.
        main.onNewIntent(view(Docs.add("2", "Gone.java", "text/x-java", null), "text/x-java"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.fileNoLongerExist), dialogMessage());
        assertNull(shadowOf(main).getNextStartedActivity());
        // A failed import stores no record and leaves isImporting false.
        assertTrue(main.fileImporter.fileRecordRepository.getAll().isEmpty());
        assertFalse(main.fileImporter.isImporting());
    }

    @Test
    public void acceptedTypesByNameTypeOrPath() {
        // An empty intent only brings the activity up, to reach its importer.
        MainActivity main = open(new Intent());
        FileImporter importer = main.fileImporter;
        // Accepted by the .kt display name despite a generic type; the next check is accepted by
        // the text/x-java type despite a name with no extension.
        assertTrue(importer.uriValidator.isAiFile(Docs.add("1", "Util.kt", "application/octet-stream", ""),
                importer, importer.errorDialogHelper, main));
        assertTrue(importer.uriValidator.isAiFile(Docs.add("2", "Notes", "text/x-java", ""),
                importer, importer.errorDialogHelper, main));
        // A file uri is judged by the .java ending of its path, without asking the provider.
        assertTrue(importer.uriValidator.isAiFile(Uri.parse("file:///sdcard/a/Main.java"),
                importer, importer.errorDialogHelper, main));
        // No dialog so far: accepted uris show nothing.
        assertNull(ShadowDialog.getLatestDialog());
        // Plain text named Notes matches neither by name nor by type, so the check returns false
        // and shows a dialog.
        assertFalse(importer.uriValidator.isAiFile(Docs.add("3", "Notes", "text/plain", ""),
                importer, importer.errorDialogHelper, main));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The JAVA files screen, which lists the imported documents from Android 11. */
    private MatchingFilesActivity javaFiles() {
        // Entry 0 of the supported files list is passed as a Serializable extra under
        // extraSupFilesModel.
        Intent intent = new Intent(app, MatchingFilesActivity.class)
                .putExtra("extraSupFilesModel", new ExportManager().getSupportedFiles().get(0));
        MatchingFilesActivity activity = Robolectric.buildActivity(MatchingFilesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void importedDocumentsListOpensShowsInfoAndDeletes() throws Exception {
        // A FileImporter built outside any activity; blockingGet returns the saved copy, which the
        // trampoline scheduler has already written.
        FileImporter importer = new FileImporter();
        File hello = importer.saveFileAsync(Docs.add("1", "Hello.java", "text/x-java", "class Hello {}")).blockingGet();
        // Three records are saved, but the JAVA list shows two, because Util.kt is left out.
        importer.saveFileAsync(Docs.add("2", "Util.kt", "text/plain", "object Util")).blockingGet();
        File bye = importer.saveFileAsync(Docs.add("3", "Bye.java", "text/x-java", "class Bye {}")).blockingGet();

        MatchingFilesActivity activity = javaFiles();
        // The folder action is hidden on this list.
        assertFalse(activity.toolbar.getMenu().findItem(R.id.action_folder).isVisible());
        MatchingFilesAppDocGridRecycler list = activity.matchingFilesFragment.docsRecycler;
        // Hello.java sits at position 0 and Bye.java at 1.
        assertEquals(2, list.getItemCount());
        MatchingFilesAppDocGridRecycler.DocViewHolder item = (MatchingFilesAppDocGridRecycler.DocViewHolder)
                list.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Hello.java", item.fileNameView.getText().toString());

        // Tapping a row opens the stored copy, with isComingFromDeepLink false.
        item.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(hello, viewed(activity, false));

        item.infoButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The info dialog's name field shows the tapped row's file name.
        assertEquals("Hello.java", ((TextView) list.infoFragment.infoView.findViewById(R.id.txtInfoName)).getText().toString());
        assertTrue(list.infoFragment.getDialog().isShowing());
        // Closed before the second row's info is opened.
        list.infoFragment.infoView.findViewById(R.id.btnInfoClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Delete in the info of the second takes its row and record as the list's delete does
        ((MatchingFilesAppDocGridRecycler.DocViewHolder) list.recyclerView.findViewHolderForAdapterPosition(1))
                .infoButton.performClick();
        // The info dialog's delete asks for confirmation, which press answers positively.
        shadowOf(Looper.getMainLooper()).idle();
        list.infoFragment.infoView.findViewById(R.id.btnInfoDelete).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        // The file and its row are gone, but the repository still holds two records: three saved,
        // one deleted.
        assertFalse(bye.exists());
        assertEquals(1, list.getItemCount());
        assertEquals(2, new FileRecordRepository(app).getAll().size());

        // Uses the list's own delete button on the view holder kept from position 0, which still
        // holds Hello.java.
        item.deleteButton.performClick();
        assertEquals(app.getString(R.string.fileDelConAnd10Above), dialogMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        // Confirming toasts success, empties the list and leaves one record, the one for Util.kt.
        assertEquals(app.getString(R.string.file_delete_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getItemCount());
        assertFalse(hello.exists());
        assertEquals(1, new FileRecordRepository(app).getAll().size());
    }

    @Test
    public void aRecordWhoseCopyIsGoneIsCopiedAgainOrOffersDeletion() throws Exception {
        FileImporter importer = new FileImporter();
        // A copy is saved, then a record for a Lost.java that never existed is added with an empty
        // second field, and finally the real copy is deleted.
        File copy = importer.saveFileAsync(Docs.add("1", "Hello.java", "text/x-java", "class Hello {}")).blockingGet();
        FileRecordRepository repository = new FileRecordRepository(app);
        File lost = new File(copy.getParentFile(), "Lost.java");
        repository.save(new FileRecord(lost.getAbsolutePath(), "", "Lost.java", "java"));
        copy.delete();

        MatchingFilesActivity activity = javaFiles();
        MatchingFilesAppDocGridRecycler list = activity.matchingFilesFragment.docsRecycler;
        // Both records still list although neither file exists on disk.
        assertEquals(2, list.getItemCount());
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Hello.java's record still has its content uri, so the copy is made again from Docs and
        // opens with the original text.
        assertEquals("class Hello {}", read(viewed(activity, false)));

        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Lost.java has no uri to copy from, so the dialog offers deletion instead.
        assertEquals(app.getString(R.string.fileNoLongerExist), dialogMessage());
        // The negative button deletes: the list and the repository each drop from two to one.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, list.getItemCount());
        assertEquals(1, repository.getAll().size());
    }
}
