/*
 * Shows a preview of one converted file. The toolbar title comes from the file name in the intent
 * extras, and an ImageFileFragment built with the same extras fills the content frame. Back first
 * hides the fragment's overlay when it is visible, and only otherwise leaves the screen.
 */
package filetoimage.activities;

import android.content.res.Configuration;
import android.view.View;
import android.widget.LinearLayout;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;

import unnamed.FeatureFlags;
import unnamed.ImageFileFragment;

public class PreviewGlideSupFilesActivity extends BaseActivity {

    public static final String TAG = PreviewGlideSupFilesActivity.class.getSimpleName();

    public ImageFileFragment fragment;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_frame;
    }

    @Override
    public void initViews(View root) {
        // Remote flag stored in the inherited field that decides whether this screen may show an
        // interstitial.
        shouldShowInterstitial = FeatureFlags.getBoolean("isShowIntConFilePrev");
        setToolbarTitle(fileUtils.getFileNameFromBundle(getIntent().getExtras()));
        fragment = new ImageFileFragment();
        fragment.setArguments(getIntent().getExtras());
        fragmentHelper.addFragment(R.id.content_layout, fragment, TAG, false);
    }

    @Override
    public void onBackPressed() {

        LinearLayout overlayLayout = fragment.getOverlayLayout();
        // A null overlay counts as hidden, so back then closes the screen.
        boolean isOverlayShowing=overlayLayout != null
                                    && overlayLayout.getVisibility() == View.VISIBLE;

        if (isOverlayShowing) {

            overlayLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
