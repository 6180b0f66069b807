/*
 * Shows one image file in a zoomable TouchImageView, with a swipe-hint overlay. initViews takes
 * the File from the "file" argument and posts an ImageLoadRunnable after the configured delay.
 * That runnable and its Glide target later attach the view and call bindOverlay, reaching the
 * fragment's activity, preferences and overlay through the static accessors. The overlay stays
 * visible while the stored hint count is below the configured limit. Tapping it saves the count
 * plus one and hides it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.helpers.views.TouchImageView;

import java.io.File;
import java.io.Serializable;

public class ImageFileFragment extends BaseFragment {

    public static final String TAG = ImageFileFragment.class.getSimpleName();

    public LinearLayout overlayLayout;

    public TouchImageView imageView;

    public File file;

    @Override
    public int getLayoutId() {
        return R.layout.activity_glide_sup_files;
    }

    @Override
    public void initViews(View v) {
        RelativeLayout relativeLayout = (RelativeLayout) v.findViewById(R.id.relRoot);
        overlayLayout = (LinearLayout) v.findViewById(R.id.rel_overlay);
        // The image view is created here but added to the layout only once a bitmap is ready.
        imageView = new TouchImageView(relativeLayout.getContext());
        imageView.setMaxZoom(5f);
        Bundle b = getArguments();
        if (b != null) {
            Serializable serializable = b.getSerializable("file");
            // A missing or non-File argument leaves file unset, and the load is still scheduled.
            if (serializable != null && serializable instanceof File) {
                file = (File) serializable;
            }
            long delayMills = appConfig.getImageLoadDelay();
            // The load is scheduled only when arguments exist; with no Bundle no image is ever
            // loaded.
            handler.postDelayed(new ImageLoadRunnable(this, relativeLayout), delayMills);
        }
    }

    public static void refreshOverlay(ImageFileFragment fragment) {
        fragment.bindOverlay();
    }

    public static BaseActivity getActivityForLoad(ImageFileFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getActivityForFinish(ImageFileFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getActivityForError(ImageFileFragment fragment) {
        return fragment.activity;
    }

    public static PreferenceStore getPreferences(ImageFileFragment fragment) {
        return fragment.preferences;
    }

    public static LinearLayout getOverlay(ImageFileFragment fragment) {
        return fragment.overlayLayout;
    }

    public LinearLayout getOverlayLayout() {
        return overlayLayout;
    }

    public final void bindOverlay() {
        int swipeHintCount = preferences.getSwipeHintCount();
        LinearLayout linSwipeLeft = (LinearLayout) overlayLayout
                .findViewById(R.id.linSwipeLeftRight);
        // For example, count 2 with limit 3 shows the overlay, while count 3 hides it.
        boolean isValid = swipeHintCount < appConfig.getSwipeHintLimit();
        overlayLayout.setVisibility(isValid ? View.VISIBLE : View.GONE);

        // Computed at bind time, so a tap stores the count read here plus one rather than a
        // freshly read value.
        int nextSwipeHintCount = (swipeHintCount + 1);
        overlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preferences.setSwipeHintCount(nextSwipeHintCount);
                overlayLayout.setVisibility(View.GONE);
            }
        });
    }
}
