/*
 * Hosts a single MatchingFilesFragment that lists files of one extension. initViews reads a
 * supported-files model, a "from match recycler" flag and a starting folder from the launching
 * intent's extras. It takes the extension from the model, builds the toolbar title from it and
 * passes the same values to the fragment as arguments. The options menu is shared with the
 * fragment: initViews and onCreateOptionsMenu each hand the menu to it, so whichever runs later
 * passes the inflated one. Folder-item clicks and activity results are forwarded to the fragment.
 */
package com.mibenor.sourcecodeviewer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;
import java.io.Serializable;

import javax.inject.Inject;

import unnamed.AnalyticsTracker;
import unnamed.ErrorReporter;
import unnamed.FileImporter;
import unnamed.Logger;
import unnamed.MatchingFilesFragment;
import unnamed.SupportedFilesModel;

public class MatchingFilesActivity extends BaseActivity {
    public static boolean isRunning;
    /**
     * Stays null until onCreateOptionsMenu inflates it, and stays null for good when skipMenu is
     * true.
     */
    public Menu menu;
    public MatchingFilesFragment matchingFilesFragment;
    /**
     * Captured once in initViews; when true, onCreateOptionsMenu adds no items, so the folder and
     * close actions never appear.
     */
    public boolean skipMenu;
    public boolean fromMatchRecycler = false;
    public SupportedFilesModel supportedFilesModel;

    @Inject
    public FileImporter fileImporter;

    public String fileExtension;

    /**
     * Starting folder for the list; replaced only when the extras hold a File under "file".
     */
    public File currentFolder = Environment.getExternalStorageDirectory();

    @Override
    public int getLayoutResId() {
        return R.layout.layout_frame;
    }

    @Override
    public void initViews(View view) {

        // Must run first: fileImporter, used on the next line, is only set by this injection.
        AppClass.getComponent().injectMatchingFilesActivity(this);

        skipMenu = fileImporter.isImporting();

        hasFragment = true;
        preferences.putBoolean("openFileChooserUsed", false);

        // Local copy; the field is assigned from it only when an intent exists.
        SupportedFilesModel supportedFilesModel = null;
        Intent intent = getIntent();

        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Serializable serializable = extras.getSerializable("extraSupFilesModel");
                fromMatchRecycler = extras.getBoolean("intentFromMatchRecycler", false);

                // A missing or wrongly typed extra leaves the model null, which leaves
                // fileExtension empty and leads to the error branch below.
                if (serializable != null && serializable instanceof SupportedFilesModel) {
                    supportedFilesModel = (SupportedFilesModel) serializable;
                }

                Serializable file = extras.getSerializable("file");
                if (file != null && file instanceof File)
                    currentFolder = (File) file;

            }

            if (supportedFilesModel != null) {
                fileExtension = supportedFilesModel.getExtensionName();
            }

            this.supportedFilesModel = supportedFilesModel;

        }

        if (!TextUtils.isEmpty(fileExtension)) {
            // For example, a model whose extension name is "java" gives the title "JAVA " followed
            // by the files string.
            String title = fileExtension.toUpperCase() + " " + getString(R.string.files);
            setToolbarTitle(title);
            matchingFilesFragment = new MatchingFilesFragment();
            Bundle bundle = new Bundle();
            // menu is null here if the options menu has not been created yet; onCreateOptionsMenu
            // repeats this call once it exists.
            matchingFilesFragment.setupMenu(menu);
            bundle.putString("FileExtension", fileExtension);
            bundle.putBoolean("intentFromMatchRecycler", fromMatchRecycler);
            bundle.putSerializable("extraSupFilesModel", this.supportedFilesModel);
            bundle.putSerializable("file", currentFolder);
            matchingFilesFragment.setArguments(bundle);
            fragmentHelper.addFragment(R.id.content_layout, matchingFilesFragment,
                    MatchingFilesFragment.TAG, false);
        } else {
            // No fragment is added on this path, so the content layout stays empty and the result
            // and menu forwarding below find nothing to forward to.
            ErrorReporter.report(
                    new Exception("SevereException :MatchingFilesActivity : initViews() : fileExtension is empty/null"));
        }
        Logger.e(tag, "end");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null when initViews found no extension.
        if (matchingFilesFragment != null)
            matchingFilesFragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!skipMenu) {
            getMenuInflater().inflate(R.menu.menu_matching_files_activity, menu);
            this.menu = menu;
            // The imported documents list of Android 11 has no folders view.
            menu.findItem(R.id.action_folder).setVisible(!fileImporter.isAndroid11OrLater());
            if (matchingFilesFragment != null)
                matchingFilesFragment.setupMenu(menu);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == R.id.action_folder) {
            AnalyticsTracker.logEvent("MatchFileAckFolder");
            // The list shown, which is a folder's own once one was opened; none without an extension.
            MatchingFilesFragment shown = (MatchingFilesFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.content_layout);
            // Null when no fragment was ever added to the content layout.
            if (shown != null)
                shown.onFolderMenuSelected(item);

        } else if (itemId == R.id.action_close) {
            AnalyticsTracker.logEvent("MatchFileAckClose");
            finish();

        }
        // The base handling still runs for both items, including after finish().
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
