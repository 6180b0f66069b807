package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.magicapps.javaviewer.R;

/**
 * Delivers the bitmap load result to the fragment.
 */
public class ImageTargetCallback extends ImageTarget<Bitmap> {
    public final ImageLoadRunnable runnable;

    public ImageTargetCallback(ImageLoadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, TransitionEffect<? super Bitmap> transition) {
        // The loader is updated with -1 on both success and failure.
        this.runnable.fragment.updateLoader(-1);
        runnable.fragment.imageView.setImageBitmap(bitmap);
        // -1 is MATCH_PARENT, so the image fills the layout in both directions.
        runnable.layout.addView(runnable.fragment.imageView, -1, -1);
        // The overlay is bound after the image is added.
        ImageFileFragment.refreshOverlay(runnable.fragment);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        Logger.e(ImageFileFragment.TAG, "failed");
        this.runnable.fragment.updateLoader(-1);
        ImageFileFragment fragment = runnable.fragment;
        // Dismissing the error dialog finishes the activity.
        fragment.dialogHelper.showErrorDialog(ImageFileFragment.getActivityForError(fragment),
                R.string.operationFailed,
                R.string.somethingWentWrong, () -> finishActivity());
        super.onLoadFailed(errorDrawable);
    }

    private void finishActivity() {
        ImageFileFragment.getActivityForFinish(runnable.fragment).finish();
    }
}
