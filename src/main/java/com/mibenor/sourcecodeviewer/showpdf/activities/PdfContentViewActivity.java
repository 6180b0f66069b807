/*
 * Opens a single converted file. It takes the File from the "file" extra and titles the toolbar
 * with the file's name. It then adds a PdfContentFragment that gets the file and the
 * "isComingFromFileConvertFrag" flag as its arguments. If the extra is missing or is not a File,
 * it reports an exception and adds no fragment.
 */
package com.mibenor.sourcecodeviewer.showpdf.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;

import unnamed.ErrorReporter;
import unnamed.PdfContentFragment;

public class PdfContentViewActivity extends BaseActivity {

    public File file;
    public PdfContentFragment contentFragment;
    public boolean isComingFromConvert;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_frame;
    }

    @Override
    public void initViews(View contentView) {
        // Injection runs first so that injected members are set before anything below uses them.
        AppClass.getComponent().injectPdfContentViewActivity(this);

        Intent intent = getIntent();
        // The instanceof test also rejects null, so the file cast below cannot fail.
        if (intent != null && intent.getSerializableExtra("file") != null &&
                intent.getSerializableExtra("file") instanceof File) {
            file = (File) intent.getSerializableExtra("file");
            // Defaults to false when the caller left the flag out, as the grid adapter's openPdf
            // does by passing false explicitly.
            isComingFromConvert = intent.getBooleanExtra("isComingFromFileConvertFrag", false);
            String parent = file.getParentFile().getName();
            String name = file.getName();
            setToolbarTitle(name);

            contentFragment = new PdfContentFragment();
            Bundle argument = new Bundle();
            argument.putSerializable("file", file);
            // The flag is copied into the fragment's arguments so the fragment can tell which flow
            // opened it.
            argument.putBoolean("isComingFromFileConvertFrag", isComingFromConvert);
            contentFragment.setArguments(argument);
            fragmentHelper.addFragment(R.id.content_layout, contentFragment,
                    PdfContentFragment.TAG, false);

        } else {
            Exception exception = new Exception("PdfContentViewActivity : initviews : Problem with file object passed");
            ErrorReporter.reportException(exception);
        }

        // fromConvertFlow is only ever set to true here; when the flag is false, whatever value it
        // already had is kept.
        if (isComingFromConvert){
            fromConvertFlow = true;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
