/*
 * Shows the converted files that belong to one folder. The folder arrives as a File in the
 * launching intent's "file" extra. It is passed on, under the same key, to a
 * ConvertedPdfFilesFragment that is added into content_layout. If no File arrives, an error is
 * reported and no fragment is added. On either path, fromConvertFlow ends up false.
 */
package com.mibenor.sourcecodeviewer.showpdf.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;

import java.io.File;
import java.io.Serializable;

import unnamed.ConvertedPdfFilesFragment;
import unnamed.ErrorReporter;
import unnamed.Logger;

public class ConvertedPdfWithinFolderActivity extends BaseActivity {

    public static final String TAG = ConvertedPdfWithinFolderActivity.class.getSimpleName();
    public File folder;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_frame;
    }

    @Override
    public void initViews(View contentView) {

        Intent intent = getIntent();
        if (intent != null) {
            // A value under "file" that is missing or is not a File leaves folder null, which
            // leads to the error branch below.
            Serializable serializableExtra = intent.getExtras().getSerializable("file");
            if (serializableExtra instanceof File) {
                folder = (File) serializableExtra;
            }
        }
        if (folder != null){
           String name = folder.getName();
            // The title is the conExtFiles string with "Java" filled in, so it is the same for
            // every folder and does not use its name.
            String myFolderNamePdfExt = String.format(getString(R.string.conExtFiles), "Java");
            setToolbarTitle(myFolderNamePdfExt);
            ConvertedPdfFilesFragment fragment = new ConvertedPdfFilesFragment();
            Bundle arguments = new Bundle();
            // The fragment reads the folder from its arguments under the same "file" key the
            // intent used.
            arguments.putSerializable("file",folder);
            fragment.setArguments(arguments);
            fragmentHelper.addFragment(R.id.content_layout, fragment,
                    ConvertedPdfFilesFragment.TAG, false);

        }else {
            ErrorReporter.reportError("SevereException :ConvertedPdfWithinFolderAct : initViews() : folder object is null");
        }

        // This runs whether or not a folder was found, so this screen always clears
        // fromConvertFlow.
        fromConvertFlow = false;
        Logger.log(TAG,"end");
    }
}
