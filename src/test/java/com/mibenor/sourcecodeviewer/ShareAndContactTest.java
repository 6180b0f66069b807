/*
 * Screens come from TestSupport.home or Robolectric. Tests trigger menu items by id, then read the
 * intents the activity started through its shadow, the latest dialog or the latest toast. Which
 * apps are installed is simulated by adding package manager entries by hand, and each share path
 * is checked before and after such an entry exists.
 */
package com.mibenor.sourcecodeviewer;

import static com.mibenor.sourcecodeviewer.TestSupport.dialogMessage;
import static com.mibenor.sourcecodeviewer.TestSupport.dialogTitle;
import static com.mibenor.sourcecodeviewer.TestSupport.home;
import static filetoimage.ConvertedOutputTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.activities.SplashActivity;
import com.mibenor.sourcecodeviewer.otherapps.OtherAppsHorGridRecycler;

import filetoimage.activities.ConvertedFilesActivity;
import filetoimage.recycler.NewConvertedFilesGridRecycler;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PreferenceStore;

/**
 * Share the app and files, rate, contact, language and the other apps (drawer and options menu).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareAndContactTest {

    /**
     * The share text ends with this store address; the rate and other-app intents use an https
     * form of the same page.
     */
    private static final String STORE_LINK = "http://play.google.com/store/apps/details?id=com.magicapps.javaviewer";
    @Rule
    public final TestSupport fresh = new TestSupport();

    @Test
    public void drawerAndFacebookShareTheStoreLink() {
        MainActivity main = home();
        // performIdentifierAction runs the item's action as if tapped, without opening the drawer.
        main.navigationView.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Sharing goes through a chooser titled "Share the app" that wraps a text/plain SEND.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share the app", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Tell a friend", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("I read Java source files on my phone with this viewer. Get it here: " + STORE_LINK, text);

        // No Facebook app: the chooser; with it, the same text goes straight to it
        main.optionsMenu.performIdentifierAction(R.id.action_fb_share, 0);
        // With no matching app registered, the item falls back to the chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        ResolveInfo facebook = new ResolveInfo();
        facebook.activityInfo = new ActivityInfo();
        facebook.activityInfo.packageName = "com.facebook.katana";
        facebook.activityInfo.name = "com.facebook.katana.ShareActivity";
        // Registers one app for text/plain SEND, so the package manager now resolves it.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), facebook);
        main.optionsMenu.performIdentifierAction(R.id.action_fb_share, 0);
        ShadowActivity.IntentForResult direct = shadowOf(main).getNextStartedActivityForResult();
        // The direct path starts for a result and puts the same label under EXTRA_TITLE rather
        // than EXTRA_SUBJECT.
        assertEquals(90, direct.requestCode);
        assertEquals("com.facebook.katana", direct.intent.getPackage());
        assertEquals(text, direct.intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Tell a friend", direct.intent.getStringExtra(Intent.EXTRA_TITLE));
    }

    @Test
    public void selectedFilesAreSharedThroughTheFileProvider() throws Exception {
        // Two empty PNG files in files/PNG/set; the provider uris checked at the end must end with
        // these paths.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "PNG/set");
        assertTrue(folder.mkdirs());
        assertTrue(new File(folder, "a.png").createNewFile());
        assertTrue(new File(folder, "b.png").createNewFile());
        // The folder reaches the activity as a Serializable extra under the key "file".
        ConvertedFilesActivity activity = Robolectric.buildActivity(ConvertedFilesActivity.class,
                new Intent().putExtra("file", folder)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NewConvertedFilesGridRecycler recycler = activity.fragment.recycler;

        // Nothing selected: a dialog says so
        activity.fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        assertEquals("Select the files to share first.", dialogMessage());

        // Ticking the checkboxes of the first two grid children selects both files.
        recycler.recyclerView.getChildAt(0).findViewById(R.id.idChk).performClick();
        recycler.recyclerView.getChildAt(1).findViewById(R.id.idChk).performClick();
        // No app can take the files: a toast says so
        activity.fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        assertEquals("No app can share these files.", ShadowToast.getTextOfLatestToast());
        // Nothing is started when no app resolves the share.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The system's chooser
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName("android", "Chooser"));
        // The chooser activity gets an ACTION_CHOOSER filter with the default category, which
        // implicit starts require, so the share now resolves.
        IntentFilter chooserFilter = new IntentFilter(Intent.ACTION_CHOOSER);
        chooserFilter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(new ComponentName("android", "Chooser"), chooserFilter);
        activity.fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 89 here, unlike the 90 of the direct app share.
        assertEquals(89, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        assertEquals("Share", started.intent.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // image/png, the type of both selected files.
        assertEquals("image/png", send.getType());
        // This flag lets the receiving app read the content uris.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        // Both uris carry the application's own authority.
        assertEquals("com.magicapps.javaviewer", uris.get(0).getAuthority());
        assertTrue(uris.get(0).getPath().endsWith("/PNG/set/a.png"));
        assertTrue(uris.get(1).getPath().endsWith("/PNG/set/b.png"));
    }

    @Test
    public void drawerRatesAndWritesToSupport() {
        MainActivity main = home();
        // Rating opens the store page through an https VIEW intent.
        main.navigationView.getMenu().performIdentifierAction(R.id.action_rate, 0);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.magicapps.javaviewer", rate.getDataString());

        main.navigationView.getMenu().performIdentifierAction(R.id.action_mail, 0);
        Intent mail = shadowOf(main).getNextStartedActivity();
        // SENDTO with a mailto uri leaves the choice to mail apps; the subject names the app.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        assertEquals("Java Viewer: feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void chosenLanguageIsAppliedToTheScreensThatFollow() {
        // The dialog offers the languages the app ships strings for; French changes the next
        // screen's texts, English brings them back
        MainActivity next = chooseLanguage(home(), 1, "Français");
        // Index 1 of the dialog's list is French, and the choice is stored as the code fr.
        assertEquals("fr", PreferenceStore.getLanguage());
        assertEquals("Visionneuse Java", next.toolbar.getTitle());
        assertEquals("Autres applications", next.navigationView.getMenu().findItem(R.id.action_apps).getTitle());
        // The locale is reset to English before a cold start, so the next check shows that
        // SplashActivity applies the saved language again.
        Locale.setDefault(Locale.ENGLISH);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("fr", Locale.getDefault().getLanguage());

        next = chooseLanguage(next, 0, "English");
        assertEquals("Java Viewer", next.toolbar.getTitle());
        assertEquals("More apps", next.navigationView.getMenu().findItem(R.id.action_apps).getTitle());
    }

    private static MainActivity chooseLanguage(MainActivity main, int index, String language) {
        main.navigationView.getMenu().performIdentifierAction(R.id.action_change_lang, 0);
        // The language dialog is the latest dialog, and it offers exactly two entries.
        assertEquals(main.getString(R.string.change_language), dialogTitle());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(language, list.getAdapter().getItem(index));
        // performItemClick takes the child view, the position and an id; the index is passed for
        // both of the last two.
        list.performItemClick(list.getChildAt(index), index, index);
        assertFalse(dialog.isShowing());
        // A new home screen, built after the choice, so it shows texts in the chosen language.
        return home();
    }

    @Test
    public void otherAppsAreListedAndOpenTheirStorePage() throws InterruptedException {
        MainActivity main = home();
        // The home strip and the drawer's dialog list this app, whose tap opens its store page
        showsThisApp(main, (OtherAppsHorGridRecycler) ((LinearLayout) main.findViewById(R.id.linOtherApps)).getChildAt(0));
        // The home strip checked above is the first child of linOtherApps; the drawer item now
        // opens the same list in a dialog.
        main.navigationView.getMenu().performIdentifierAction(R.id.action_apps, 0);
        // Idling lets work posted by the menu action run before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.more_apps), dialogTitle());
        // The dialog's recycler is found by walking its decor view.
        showsThisApp(main, find(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    private static void showsThisApp(MainActivity main, OtherAppsHorGridRecycler apps) throws InterruptedException {
        // A single app is listed, and its label is "Java Viewer".
        assertEquals(1, apps.getItemCount());
        View item = apps.recyclerView.getChildAt(0);
        assertEquals("Java Viewer", ((TextView) item.findViewById(R.id.txtFileExtensionName)).getText().toString());
        ImageView icon = item.findViewById(R.id.imgOtherApp);
        // Polls with waitFor until the icon drawable is set, so the check does not race the icon's
        // loading.
        waitFor(() -> icon.getDrawable() != null);
        item.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.magicapps.javaviewer", store.getDataString());
    }

    private static OtherAppsHorGridRecycler find(View view) {
        // Depth-first search that returns the first OtherAppsHorGridRecycler found, or null when
        // the tree holds none.
        if (view instanceof OtherAppsHorGridRecycler) {
            return (OtherAppsHorGridRecycler) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                OtherAppsHorGridRecycler found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
