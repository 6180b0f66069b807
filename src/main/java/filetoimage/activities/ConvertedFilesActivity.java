/*
 * Hosts the list of converted files for one folder. It reads the folder passed as the "file" extra
 * and titles the toolbar with that folder's name, or with the extension-files string formatted
 * with "PDF" when "isListPdf" is set. It then adds a ConvertedFilesFragment that receives the same
 * intent extras.
 */
package filetoimage.activities;

import android.os.Bundle;
import android.view.View;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;

import java.io.File;
import java.io.Serializable;

import unnamed.ConvertedFilesFragment;

public class ConvertedFilesActivity extends BaseActivity {


    public ConvertedFilesFragment fragment;

    public boolean isListPdf;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_frame;
    }

    @Override
    public void initViews(View root) {

        fragment = new ConvertedFilesFragment();
        // The launching intent must carry extras, because they are read without a null check.
        Bundle extras = getIntent().getExtras();
        Serializable serializableExtra = extras.getSerializable("file");

        isListPdf = extras.getBoolean("isListPdf", false);

        File folderToDisplay = null;
        if (serializableExtra != null) {
            folderToDisplay = (File) serializableExtra;
        }


        // With no "file" extra the toolbar title is not set, but the fragment is still added.
        if (folderToDisplay != null) {

            String name = folderToDisplay.getName();

            if (isListPdf) {
                name = String.format(getString(R.string.conExtFiles), "PDF");
                setToolbarTitle(name);
            } else {
                setToolbarTitle(name);
            }
        }
        fragment.setArguments(getIntent().getExtras());
        fragmentHelper.addFragment(R.id.content_layout, fragment, ConvertedFilesFragment.TAG, false);
    }
}
