/*
 * Shows a PdfToImageFragment in the frame layout, using the activity's own title for the toolbar
 * and passing the launching intent's extras through unchanged as the fragment's arguments.
 */
package com.mibenor.sourcecodeviewer.activities;

import android.view.View;

import com.magicapps.javaviewer.R;

import unnamed.PdfToImageFragment;

public class PdfToImageActivity extends BaseActivity {

    public PdfToImageFragment pdfFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_frame;
    }

    @Override
    public void initViews(View bottomMarginView) {
        setToolbarTitle(getTitle().toString());
        pdfFragment = new PdfToImageFragment();
        pdfFragment.setArguments(getIntent().getExtras());
        fragmentHelper.addFragment(R.id.content_layout, pdfFragment, PdfToImageFragment.FRAGMENT_TAG, false);
    }


}
