/*
 * Hosts the "My PDF" folder screen. It titles the toolbar with the my_pdf string and adds a
 * FolderFragment into content_layout. Whatever extras launched this activity are handed unchanged
 * to the fragment as its arguments.
 */
package com.mibenor.sourcecodeviewer.showpdf.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;

import unnamed.FolderFragment;
import unnamed.FragmentHelper;
import unnamed.Logger;

public class MyPdfFolderActivity extends BaseActivity {

    public String TAG = MyPdfFolderActivity.class.getSimpleName();
    public FolderFragment folderFragment;
    public FragmentHelper fragmentLauncher;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_frame;
    }

    @Override
    public void initViews(View contentView) {
        // Builds its own FragmentHelper for this activity instead of using the inherited
        // fragmentHelper.
        fragmentLauncher = new FragmentHelper(this);

        folderFragment = new FolderFragment();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras the fragment is added with no arguments, so it must handle a missing
        // Bundle.
        if (bundle != null) {
            // The intent's Bundle is passed as is, so the fragment sees the same keys the caller
            // put in the intent.
            folderFragment.setArguments(bundle);

        }
        setToolbarTitle(getString(R.string.my_pdf));
        // The fragment is added with the FolderFragment tag through the helper created above, not
        // through the inherited fragmentHelper.
        fragmentLauncher.addFragment(R.id.content_layout, folderFragment,
                FolderFragment.TAG, false);
        Logger.log(TAG, "end");
    }


}
