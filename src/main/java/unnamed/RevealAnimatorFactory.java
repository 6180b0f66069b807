/*
 * Builds the reveal from a float ValueAnimator. An outline provider reads the current radius, each
 * frame invalidates the outline, and an end listener removes the clip.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Builds a circular reveal centred on (centerX, centerY): the view is clipped to a circle whose
 * radius grows from startRadius to endRadius, frame by frame on the main thread. The platform's
 * ViewAnimationUtils reveal ends only on the hardware renderer's thread, which Robolectric's native
 * graphics lacks: there the splash would never go on.
 */
public class RevealAnimatorFactory {
    public static RevealAnimator create(final View view, final int centerX, final int centerY,
                                        float startRadius, float endRadius) {
        final ValueAnimator animator = ValueAnimator.ofFloat(startRadius, endRadius);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View target, Outline outline) {
                // Unboxes the animated Float and truncates it. A value of 37.8 gives radius 37, so
                // the oval spans centerX - 37 to centerX + 37 across, and the same distances
                // around centerY down.
                int radius = (int) (float) animator.getAnimatedValue();
                outline.setOval(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            }
        });
        view.setClipToOutline(true);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Without this the outline would not be read again, and the circle would not grow.
                view.invalidateOutline();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The platform also calls onAnimationEnd after a cancel, so the view is never left
                // clipped. BACKGROUND restores the default outline.
                view.setClipToOutline(false);
                view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            }
        });
        return new RevealAnimator(animator);
    }
}
