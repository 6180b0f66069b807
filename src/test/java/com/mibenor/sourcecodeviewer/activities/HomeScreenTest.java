/*
 * Tests for the home screen, its folder screens and the file chooser, run against a fixed tree of
 * files written into Robolectric's external storage before each test. The static helpers are
 * shared with MatchingFilesTest: makeStorage builds the tree, useAndroid10 lowers the SDK level,
 * and the rest drive the drawer, pick a list row or the shown fragment, and pop started intents.
 * In the tree, the root holds Main.java, Notes.txt, Upper.JAVA and the folders empty, pics and
 * src. src holds App.kt and app/Deep.java.
 */
package com.mibenor.sourcecodeviewer.activities;

import static com.mibenor.sourcecodeviewer.TestSupport.grantStorage;
import static com.mibenor.sourcecodeviewer.TestSupport.home;
import static com.mibenor.sourcecodeviewer.TestSupport.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.TestSupport;
import com.mibenor.sourcecodeviewer.internalstorage.FileChooserActivity;
import com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivity;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.FileTreeHelper;
import unnamed.MatchingFilesFragment;

/**
 * The home screen (drawer, options menu, back, its folder screens) and storage browsing, on files
 * made in Robolectric's storage.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Rule
    public final TestSupport fresh = new TestSupport();
    /**
     * The external storage directory that makeStorage filled, used to build the expected File
     * values.
     */
    private File root;

    @Before
    public void setUp() throws IOException {
        root = makeStorage();
    }

    /**
     * Grants storage and makes several types, nested folders, an empty folder and an upper-case
     * extension at the storage root.
     */
    static File makeStorage() throws IOException {
        // Granted here too, so activities the tests build afterwards find storage permission in
        // place.
        grantStorage();
        File root = Environment.getExternalStorageDirectory();
        for (String path : new String[]{"Main.java", "Notes.txt", "Upper.JAVA", "pics/photo.png",
                "src/App.kt", "src/app/Deep.java"}) {
            File file = new File(root, path);
            // For top-level paths the parent is the storage root itself, which already exists, so
            // mkdirs just returns false.
            file.getParentFile().mkdirs();
            // Every file gets the same small content, so the tests tell files apart only by name
            // and place.
            Files.write(file.toPath(), "class A {}".getBytes());
        }
        // Holds nothing, so browsing into it yields an empty list.
        new File(root, "empty").mkdirs();
        return root;
    }

    static void useAndroid10() {
        // Sets API 29 (Q) through reflection. The TestSupport rule restores the real level after
        // the test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the drawer's slide to its end, as the screen's frames would.
     */
    static void settleDrawer(MainActivity main) {
        // Each of the 30 steps advances the clock by 20 ms and then calls computeScroll by hand,
        // 600 ms in all. The drawer's open state is checked only after this ends.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.drawerLayout.computeScroll();
        }
    }

    static Menu optionsMenu(MainActivity main) {
        return main.toolbar.getMenu();
    }

    static void openDrawer(MainActivity main) {
        main.drawerLayout.openDrawer(GravityCompat.START);
        settleDrawer(main);
    }

    static void drawerItem(MainActivity main, int id) {
        openDrawer(main);
        // Flags 0 route the action through the menu as a tap would. Settling afterwards lets any
        // closing slide finish.
        main.navigationView.getMenu().performIdentifierAction(id, 0);
        settleDrawer(main);
    }

    static Intent started(Activity activity) {
        // Each call removes the intent it returns from Robolectric's queue, so repeated calls walk
        // through the started screens and give null when none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static View row(GridRecyclerWrapper<?> list, int position) {
        // Idling first lets adapter changes be laid out. A row that is not laid out has no view
        // holder, and the call then throws.
        idle();
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static MatchingFilesFragment shownFolder(BaseActivity activity) {
        idle();
        // Returns null when nothing sits in the content container, which MatchingFilesTest relies
        // on.
        return (MatchingFilesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
    }

    @Test
    public void storageAndFolderItemsOnlyBeforeAndroid11() {
        MainActivity android15 = home();
        Menu drawer = android15.navigationView.getMenu();
        assertFalse(drawer.findItem(R.id.action_internalStorage).isVisible());
        assertFalse(drawer.findItem(R.id.action_sdcard).isVisible());
        assertFalse(optionsMenu(android15).findItem(R.id.action_folder).isVisible());

        useAndroid10();
        // A new home screen is built so that its menus are made under the lowered level. The first
        // activity was created at the default level.
        MainActivity main = home();
        assertTrue(main.navigationView.getMenu().findItem(R.id.action_internalStorage).isVisible());
        assertTrue(optionsMenu(main).findItem(R.id.action_folder).isVisible());
        drawerItem(main, R.id.action_internalStorage);
        Intent chooser = started(main);
        assertEquals(FileChooserActivity.class.getName(), chooser.getComponent().getClassName());
        assertFalse(chooser.hasExtra("filePath"));
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        // Robolectric's device has no removable storage: the drawer stays open.
        drawerItem(main, R.id.action_sdcard);
        assertEquals(main.getString(R.string.nosdcardFound), ShadowToast.getTextOfLatestToast());
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesTheDrawerThenTheScreen() {
        MainActivity main = home();
        openDrawer(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The first back only closes the open drawer, and the screen keeps running. The second
        // back finishes it.
        main.onBackPressed();
        settleDrawer(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void newIntentIsTheOneProcessed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Intent fromNotification = new Intent().putExtra(FileTreeHelper.EXTRA_FROM_NOTIFICATION, true);
        controller.newIntent(fromNotification);
        // The extra is gone from the very object that was passed in, which shows the screen
        // handled this new intent and removed the flag.
        assertFalse(fromNotification.hasExtra(FileTreeHelper.EXTRA_FROM_NOTIFICATION));
    }

    @Test
    public void homeFolderItemStacksFolderScreensOfSupportedFiles() {
        useAndroid10();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        optionsMenu(main).performIdentifierAction(R.id.action_folder, 0);
        MatchingFilesFragment folder = shownFolder(main);
        // The root folder screen shows folders that hold supported files first, then matching
        // files. src qualifies through App.kt and app/Deep.java, and Upper.JAVA matches despite
        // its case. Notes.txt, pics and empty are left out.
        assertEquals(Arrays.asList("src", "Main.java", "Upper.JAVA"), names(folder.filesRecycler.items));
        // While a folder screen is shown, the type grid is hidden and the folder menu item is
        // gone.
        assertEquals(View.GONE, main.folderManager.supportedFilesGrid.getVisibility());
        assertFalse(optionsMenu(main).findItem(R.id.action_folder).isVisible());

        // Row 0 is src. Tapping it pushes a new folder screen listing the folder app and then
        // App.kt.
        row(folder.filesRecycler, 0).performClick();
        assertEquals(Arrays.asList("app", "App.kt"), names(shownFolder(main).filesRecycler.items));
        main.onBackPressed();
        assertEquals(Arrays.asList("src", "Main.java", "Upper.JAVA"), names(shownFolder(main).filesRecycler.items));
        // The second back pops the last folder screen rather than finishing. The grid and the menu
        // item come back.
        main.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, main.folderManager.supportedFilesGrid.getVisibility());
        assertTrue(optionsMenu(main).findItem(R.id.action_folder).isVisible());
        assertFalse(main.isFinishing());
        controller.destroy();
        // Destroying the activity clears the fragment's static isActive flag.
        assertFalse(MatchingFilesFragment.isActive);
    }

    @Test
    public void fileChooserBrowsesFoldersAndOpensAPickedFile() {
        FileChooserActivity chooser = Robolectric.buildActivity(FileChooserActivity.class).setup().get();
        // The chooser lists every entry, folders first and then files, each group alphabetical.
        assertEquals(Arrays.asList("empty", "pics", "src", "Main.java", "Notes.txt", "Upper.JAVA"),
                names(chooser.filesView.items));
        // Row 0 is empty, so the list becomes empty. The following back returns to the root
        // instead of closing the chooser.
        row(chooser.filesView, 0).performClick();
        assertTrue(chooser.filesView.items.isEmpty());
        chooser.onBackPressed();
        // Row 2 is src. In the listing that follows, row 1 is App.kt, and tapping it starts the
        // viewer with the file as a Serializable extra.
        row(chooser.filesView, 2).performClick();
        assertEquals(Arrays.asList("app", "App.kt"), names(chooser.filesView.items));
        row(chooser.filesView, 1).performClick();
        Intent viewer = started(chooser);
        assertEquals(SourceCodeActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(new File(root, "src/App.kt"), viewer.getSerializableExtra("file"));
        // Back climbs from src to the root, and a second back finishes the chooser.
        chooser.onBackPressed();
        assertEquals(root, chooser.currentFolder);
        chooser.onBackPressed();
        assertTrue(chooser.isFinishing());

        // With filePath the chooser opens in that folder. Back there finishes at once rather than
        // climbing to its parent.
        Intent atFolder = new Intent(RuntimeEnvironment.getApplication(), FileChooserActivity.class)
                .putExtra("filePath", new File(root, "src/app").getPath());
        chooser = Robolectric.buildActivity(FileChooserActivity.class, atFolder).setup().get();
        assertEquals(Arrays.asList("Deep.java"), names(chooser.filesView.items));
        chooser.onBackPressed();
        assertTrue(chooser.isFinishing());
    }
}
