/*
 * Glide target that receives the decoded bitmap for an ImageLoadRunnable. On success it calls
 * updateLoader(-1), puts the bitmap into the fragment's image view, adds that view to the
 * runnable's layout at full size and refreshes the swipe-hint overlay. On failure it logs, calls
 * updateLoader(-1) and shows an info dialog whose action finishes the activity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.magicapps.javaviewer.R;

public class ImageTargetCallback extends CustomTarget<Bitmap> {
    public final ImageLoadRunnable runnable;

    public ImageTargetCallback(ImageLoadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        this.runnable.fragment.updateLoader(-1);
        runnable.fragment.imageView.setImageBitmap(bitmap);
        runnable.layout.addView(runnable.fragment.imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageFileFragment.refreshOverlay(runnable.fragment);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        Logger.e(ImageFileFragment.TAG, "failed");
        this.runnable.fragment.updateLoader(-1);
        ImageFileFragment fragment = runnable.fragment;
        fragment.dialogHelper.showInfoDialog(ImageFileFragment.getActivityForError(fragment),
                R.string.operationFailed,
                R.string.somethingWentWrong, () -> finishActivity());
        super.onLoadFailed(errorDrawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    private void finishActivity() {
        ImageFileFragment.getActivityForFinish(runnable.fragment).finish();
    }
}
