/*
 * Delayed task that, if the fragment's view is still ready, has Glide decode the fragment's file
 * as a bitmap. The bitmap is delivered to an ImageTargetCallback that holds this runnable, giving
 * the callback access to the fragment and layout.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

public class ImageLoadRunnable implements Runnable {
    public final ImageFileFragment fragment;
    public final RelativeLayout layout;

    public ImageLoadRunnable(ImageFileFragment fragment, RelativeLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void run() {
        if (fragment.isViewReady()) {
            Glide.with(ImageFileFragment.getActivityForLoad(fragment))
                    .asBitmap()
                    .load(fragment.file)
                    .into(new ImageTargetCallback(ImageLoadRunnable.this));
        }
    }
}
