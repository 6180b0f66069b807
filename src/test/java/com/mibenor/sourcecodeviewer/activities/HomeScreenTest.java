package com.mibenor.sourcecodeviewer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.internalstorage.FileChooserActivity;
import com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivity;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import filetoimage.activities.ConvertedFoldersActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.FileTreeHelper;
import unnamed.MatchingFilesFragment;
import unnamed.PreferenceStore;

/**
 * The home screen (drawer, options menu, back, its folder screens) and storage browsing, on files
 * made in Robolectric's storage.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File root = Environment.getExternalStorageDirectory();
        for (String path : new String[]{"Main.java", "Notes.txt", "Upper.JAVA", "pics/photo.png",
                "src/App.kt", "src/app/Deep.java"}) {
            File file = new File(root, path);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), "class A {}".getBytes());
        }
        new File(root, "empty").mkdirs();
        return root;
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    static void useAndroid10() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the drawer's slide to its end, as the screen's frames would.
     */
    static void settleDrawer(MainActivity main) {
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.drawerLayout.computeScroll();
        }
    }

    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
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
        main.navigationView.getMenu().performIdentifierAction(id, 0);
        settleDrawer(main);
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String dialogTitle() {
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        return title.getText().toString();
    }

    static List<String> names(GridRecyclerWrapper<File> list) {
        List<String> names = new ArrayList<>();
        for (File file : list.items) {
            names.add(file.getName());
        }
        return names;
    }

    static View row(GridRecyclerWrapper<?> list, int position) {
        idle();
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static MatchingFilesFragment shownFolder(BaseActivity activity) {
        idle();
        return (MatchingFilesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
    }

    @Test
    public void drawerItemsReachTheirCode() {
        MainActivity main = home();
        drawerItem(main, R.id.action_con_files);
        assertEquals(ConvertedFoldersActivity.class.getName(), started(main).getComponent().getClassName());
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        drawerItem(main, R.id.action_rate);
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(),
                started(main).getDataString());
        drawerItem(main, R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, started(main).getAction());
        drawerItem(main, R.id.action_mail);
        assertEquals(Intent.ACTION_SENDTO, started(main).getAction());

        drawerItem(main, R.id.action_apps);
        assertEquals(main.getString(R.string.more_apps), dialogTitle());
        drawerItem(main, R.id.action_change_lang);
        assertEquals(main.getString(R.string.change_language), dialogTitle());
        drawerItem(main, R.id.action_inapp);
        assertEquals(main.getString(R.string.in_app_benefits), dialogTitle());
    }

    @Test
    public void optionsMenuItemsReachTheirCode() {
        MainActivity main = home();
        Menu menu = optionsMenu(main);
        menu.performIdentifierAction(R.id.action_purchase, 0);
        assertEquals(main.getString(R.string.in_app_benefits), dialogTitle());
        menu.performIdentifierAction(R.id.action_fb_share, 0);
        assertEquals(Intent.ACTION_CHOOSER, started(main).getAction());
        menu.performIdentifierAction(R.id.action_settings, 0);
        assertEquals(SettingsActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void purchaseItemsAreHiddenOncePurchased() {
        MainActivity unpaid = home();
        assertTrue(optionsMenu(unpaid).findItem(R.id.action_purchase).isVisible());
        assertTrue(unpaid.navigationView.getMenu().findItem(R.id.action_inapp).isVisible());

        PreferenceStore.setSubscriptionExpired(false);
        MainActivity paid = home();
        assertFalse(optionsMenu(paid).findItem(R.id.action_purchase).isVisible());
        assertFalse(paid.navigationView.getMenu().findItem(R.id.action_inapp).isVisible());
    }

    @Test
    public void storageAndFolderItemsOnlyBeforeAndroid11() {
        MainActivity android15 = home();
        Menu drawer = android15.navigationView.getMenu();
        assertFalse(drawer.findItem(R.id.action_internalStorage).isVisible());
        assertFalse(drawer.findItem(R.id.action_sdcard).isVisible());
        assertFalse(optionsMenu(android15).findItem(R.id.action_folder).isVisible());

        useAndroid10();
        MainActivity main = home();
        assertTrue(main.navigationView.getMenu().findItem(R.id.action_internalStorage).isVisible());
        assertTrue(optionsMenu(main).findItem(R.id.action_folder).isVisible());
        drawerItem(main, R.id.action_internalStorage);
        Intent chooser = started(main);
        assertEquals(FileChooserActivity.class.getName(), chooser.getComponent().getClassName());
        assertFalse(chooser.hasExtra("filePath"));

        // Robolectric's device has no removable storage.
        drawerItem(main, R.id.action_sdcard);
        assertEquals(main.getString(R.string.nosdcardFound), ShadowToast.getTextOfLatestToast());
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesTheDrawerThenTheScreen() {
        MainActivity main = home();
        openDrawer(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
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
        assertEquals(Arrays.asList("src", "Main.java", "Upper.JAVA"), names(folder.filesRecycler));
        assertEquals(View.GONE, main.folderManager.supportedFilesGrid.getVisibility());
        assertFalse(optionsMenu(main).findItem(R.id.action_folder).isVisible());

        row(folder.filesRecycler, 0).performClick();
        assertEquals(Arrays.asList("app", "App.kt"), names(shownFolder(main).filesRecycler));
        main.onBackPressed();
        assertEquals(Arrays.asList("src", "Main.java", "Upper.JAVA"), names(shownFolder(main).filesRecycler));
        main.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, main.folderManager.supportedFilesGrid.getVisibility());
        assertTrue(optionsMenu(main).findItem(R.id.action_folder).isVisible());
        assertFalse(main.isFinishing());
        controller.destroy();
        assertFalse(MatchingFilesFragment.isActive);
    }

    @Test
    public void fileChooserBrowsesFoldersAndOpensAPickedFile() {
        FileChooserActivity chooser = Robolectric.buildActivity(FileChooserActivity.class).setup().get();
        assertEquals(Arrays.asList("empty", "pics", "src", "Main.java", "Notes.txt", "Upper.JAVA"),
                names(chooser.filesView));
        row(chooser.filesView, 0).performClick();
        assertTrue(chooser.filesView.items.isEmpty());
        chooser.onBackPressed();
        row(chooser.filesView, 2).performClick();
        assertEquals(Arrays.asList("app", "App.kt"), names(chooser.filesView));
        row(chooser.filesView, 1).performClick();
        Intent viewer = started(chooser);
        assertEquals(SourceCodeActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(new File(root, "src/App.kt"), viewer.getSerializableExtra("file"));
        chooser.onBackPressed();
        assertEquals(root, chooser.currentFolder);
        chooser.onBackPressed();
        assertTrue(chooser.isFinishing());

        Intent atFolder = new Intent(RuntimeEnvironment.getApplication(), FileChooserActivity.class)
                .putExtra("filePath", new File(root, "src/app").getPath());
        chooser = Robolectric.buildActivity(FileChooserActivity.class, atFolder).setup().get();
        assertEquals(Arrays.asList("Deep.java"), names(chooser.filesView));
        chooser.onBackPressed();
        assertTrue(chooser.isFinishing());
    }
}
