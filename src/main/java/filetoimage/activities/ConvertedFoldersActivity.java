/*
 * Hosts the grid of converted-output folders, either at the top-level root or inside one chosen
 * folder. The optional "rootFolderPath" extra decides the toolbar title: the generic
 * converted-files string, or the extension-files string formatted with the folder's name. The path
 * is kept so the grid adapter can read it through getRootFolderPath. All extras go unchanged to a
 * ConvertedFoldersFragment placed in the content frame.
 */
package filetoimage.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConvertedFoldersFragment;
import unnamed.EventMessage;
import unnamed.FeatureFlags;
import unnamed.PathConstants;

public class ConvertedFoldersActivity extends BaseActivity {

    public ConvertedFoldersFragment fragment;
    public String rootFolderPath;
    public Menu menu;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_frame;
    }

    @Override
    public void initViews(View root) {
        // Remote flag stored in the inherited field that decides whether this screen may show an
        // interstitial.
        shouldShowInterstitial = FeatureFlags.getBoolean("isShowIntListConFol");
        fragment = new ConvertedFoldersFragment();
        Bundle extras = getIntent().getExtras();

        fragment.setArguments(extras);


        // Without extras no title is set and rootFolderPath stays null, which getRootFolderPath
        // later resolves.
        if (extras != null) {

            rootFolderPath = extras.getString("rootFolderPath", "");
            String titleToDisplay = getString(R.string.convertedFiles);
            if (!TextUtils.isEmpty(rootFolderPath)) {
                File folderFile = new File(rootFolderPath);
                String folderName = folderFile.getName();
                titleToDisplay = String.format(getString(R.string.conExtFiles), folderName);
            }
            setToolbarTitle(titleToDisplay);
        }
        fragmentHelper.addFragment(R.id.content_layout, fragment, ConvertedFoldersFragment.TAG, false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the menu for later use and returns true so it is displayed; no items are inflated
        // here.
        this.menu = menu;
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(EventMessage event) {
        if (event != null) {
            TextUtils.isEmpty(event.getType());
        }
        super.onEvent(event);
    }

    /**
     * Falls back to the top-level root when no path was passed or it was empty.
     * ShowRootFolderGridRecycler compares the result with that root to pick its cell layout.
     */
    public String getRootFolderPath() {
        if (TextUtils.isEmpty(rootFolderPath)) {
            rootFolderPath = PathConstants.ROOT_FOLDER_PATH;
        }
        return rootFolderPath;
    }
}
