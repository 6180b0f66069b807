/*
 * Tests for the screen that lists one file type's matches. Each test writes the shared storage
 * tree and lowers the SDK level to Q before any screen is built. openJavaTile taps the first tile
 * on the home screen, checks the intent it starts, and builds MatchingFilesActivity from that
 * intent. The tests cover the folder view, the flat files view switched by the menu and stored in
 * PreferenceStore, and each row's location and info buttons.
 */
package com.mibenor.sourcecodeviewer.activities;

import static com.mibenor.sourcecodeviewer.TestSupport.dialogMessage;
import static com.mibenor.sourcecodeviewer.TestSupport.dialogTitle;
import static com.mibenor.sourcecodeviewer.TestSupport.home;
import static com.mibenor.sourcecodeviewer.TestSupport.names;
import static com.mibenor.sourcecodeviewer.TestSupport.press;
import static com.mibenor.sourcecodeviewer.activities.HomeScreenTest.idle;
import static com.mibenor.sourcecodeviewer.activities.HomeScreenTest.makeStorage;
import static com.mibenor.sourcecodeviewer.activities.HomeScreenTest.row;
import static com.mibenor.sourcecodeviewer.activities.HomeScreenTest.shownFolder;
import static com.mibenor.sourcecodeviewer.activities.HomeScreenTest.started;
import static com.mibenor.sourcecodeviewer.activities.HomeScreenTest.useAndroid10;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.TestSupport;
import com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivity;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.InfoFragment;
import unnamed.MatchingFilesFragment;
import unnamed.PreferenceStore;
import unnamed.SupportedFilesModel;

/**
 * A file type tile's list of matching files under the storage root, before Android 11.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchingFilesTest {
    @Rule
    public final TestSupport fresh = new TestSupport();
    private File root;

    @Before
    public void setUp() throws IOException {
        root = makeStorage();
        // Lowered before any activity is built, since the home screen's storage features depend on
        // the level at start, as HomeScreenTest shows.
        useAndroid10();
    }

    private MatchingFilesActivity openJavaTile() {
        MainActivity main = home();
        // Row 0 is the JAVA tile. The click goes to the inner linSupportedFile view, which handles
        // taps.
        row(main.folderManager.supportedFilesGrid, 0).findViewById(R.id.linSupportedFile).performClick();
        Intent intent = started(main);
        assertEquals("java", ((SupportedFilesModel) intent.getSerializableExtra("extraSupFilesModel")).getExtensionName());
        assertEquals(root, intent.getSerializableExtra("file"));
        // Robolectric only records the started intent, so the screen is built from it here.
        MatchingFilesActivity activity = Robolectric.buildActivity(MatchingFilesActivity.class, intent).setup().get();
        assertEquals("JAVA Files", activity.getSupportActionBar().getTitle().toString());
        return activity;
    }

    @Test
    public void typeTileListsFoldersHoldingItsFilesAndOpensOne() {
        MatchingFilesActivity activity = openJavaTile();
        MatchingFilesFragment top = shownFolder(activity);
        // Worked example for the java type: src is listed because src/app/Deep.java matches, then
        // Main.java and Upper.JAVA. Notes.txt is dropped.
        assertEquals(Arrays.asList("src", "Main.java", "Upper.JAVA"), names(top.filesRecycler.items));

        row(top.filesRecycler, 0).performClick();
        MatchingFilesFragment src = shownFolder(activity);
        // Inside src only the folder app is listed, because App.kt does not match and app holds
        // Deep.java.
        assertEquals(Arrays.asList("app"), names(src.filesRecycler.items));
        row(src.filesRecycler, 0).performClick();
        assertEquals(Arrays.asList("Deep.java"), names(shownFolder(activity).filesRecycler.items));
        activity.onBackPressed();
        assertEquals(Arrays.asList("app"), names(shownFolder(activity).filesRecycler.items));
        activity.onBackPressed();
        // Two backs return to the same top fragment instance, not a rebuilt one.
        assertEquals(top, shownFolder(activity));

        View upper = row(top.filesRecycler, 2);
        // In this list a file row shows its name and then its parent folder's name in brackets on
        // a second line.
        assertEquals("Upper.JAVA\n(" + root.getName() + ")",
                ((TextView) upper.findViewById(R.id.txtFileName)).getText().toString());
        upper.performClick();
        Intent viewer = started(activity);
        assertEquals(SourceCodeActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(new File(root, "Upper.JAVA"), viewer.getSerializableExtra("file"));
        // The default of true makes the check fail if the extra is missing, not only if it is
        // true.
        assertFalse(viewer.getBooleanExtra("isComingFromDeepLink", true));
    }

    @Test
    public void filesViewListsEveryMatchingFileAndTheMenuSwitchesTheListShown() {
        // Stored before the screen opens, so the screen starts in the flat view. That view lists
        // every matching file in the tree by name, with no folders: Deep.java, Main.java,
        // Upper.JAVA.
        PreferenceStore.putBoolean(PreferenceStore.FILES_VIEW_KEY, true);
        MatchingFilesActivity activity = openJavaTile();
        MatchingFilesFragment list = shownFolder(activity);
        assertEquals(Arrays.asList("Deep.java", "Main.java", "Upper.JAVA"), names(list.filesRecycler.items));
        assertTrue(activity.toolbar.getMenu().findItem(R.id.action_folder).isVisible());

        // The menu switches the same fragment's list in place and stores false, the folder view.
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_folder, 0);
        assertEquals(Arrays.asList("src", "Main.java", "Upper.JAVA"), names(list.filesRecycler.items));
        assertFalse(PreferenceStore.getBoolean(PreferenceStore.FILES_VIEW_KEY, true));

        // Within an opened folder the menu switches that folder's list
        row(list.filesRecycler, 0).performClick();
        MatchingFilesFragment src = shownFolder(activity);
        assertEquals(Arrays.asList("app"), names(src.filesRecycler.items));
        // Inside src the folder view showed app. Switching to the files view lists the matches
        // below src, which is Deep.java.
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_folder, 0);
        assertEquals(Arrays.asList("Deep.java"), names(src.filesRecycler.items));

        // Started without a file type, the screen lists nothing and the menu's item does nothing
        MatchingFilesActivity empty = Robolectric.buildActivity(MatchingFilesActivity.class).setup().get();
        // With no type extra, no fragment is ever placed, and the menu click changes nothing.
        shadowOf(empty).clickMenuItem(R.id.action_folder);
        assertNull(shownFolder(empty));
    }

    @Test
    public void locationShowsThePathAndInfoDeletesTheFile() {
        MatchingFilesActivity activity = openJavaTile();
        MatchingFilesFragment list = shownFolder(activity);
        File main = new File(root, "Main.java");
        // Row 0 is the folder src, which has no location button. Row 1 is the file Main.java,
        // which has one.
        assertEquals(View.GONE, row(list.filesRecycler, 0).findViewById(R.id.img_location).getVisibility());
        assertEquals(View.VISIBLE, row(list.filesRecycler, 1).findViewById(R.id.img_location).getVisibility());

        row(list.filesRecycler, 1).findViewById(R.id.img_location).performClick();
        assertEquals(activity.getString(R.string.path), dialogTitle());
        // The path dialog shows the absolute path of the row's file.
        assertEquals(main.getAbsolutePath(), dialogMessage());

        row(list.filesRecycler, 1).findViewById(R.id.img_info).performClick();
        idle();
        // The info panel is a fragment added under the tag FileInfo.
        InfoFragment info = (InfoFragment) activity.getSupportFragmentManager().findFragmentByTag("FileInfo");
        assertEquals("Main.java", ((TextView) info.infoView.findViewById(R.id.txtInfoName)).getText().toString());
        info.infoView.findViewById(R.id.btnInfoDelete).performClick();
        // Confirming deletes the file on disk, drops its row from the list and removes the info
        // fragment.
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(main.exists());
        assertEquals(Arrays.asList("src", "Upper.JAVA"), names(list.filesRecycler.items));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FileInfo"));
    }
}
