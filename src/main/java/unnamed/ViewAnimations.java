/*
 * Static helpers around View property animation that report completion through a one-method
 * callback.
 */
package unnamed;

import android.view.View;

/**
 * Small view animations.
 */
public class ViewAnimations {
    /**
     * Scales the view up to its full size, then calls the callback.
     */
    public static void animateScale(View view, long duration, final Callback callback) {
        // Animates from the view's current scale to 1 on both axes; a view already at scale 1
        // still waits the whole duration before the callback.
        view.animate().scaleX(1).scaleY(1).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Runs on the view's UI thread once the animation has ended.
                callback.onAnimationEnd();
            }
        });
    }

    public interface Callback {
        void onAnimationEnd();
    }
}
