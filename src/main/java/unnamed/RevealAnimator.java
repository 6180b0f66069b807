/*
 * Wraps a platform Animator, such as the one RevealAnimatorFactory builds, and lets callers set
 * its interpolator and listen through the plain Listener interface.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;

/**
 * A circular reveal of a view, with a listener that gets no animator argument.
 */
public class RevealAnimator extends AnimatorBase {

    public RevealAnimator(Animator animator) {
        super(animator);
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    /**
     * Each call adds another adapter to the animator, so adding the same Listener twice makes it
     * hear every event twice.
     */
    public void addListener(final Listener listener) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat();
            }
        });
    }

    /**
     * All four methods must be implemented, because the adapter forwards every platform callback
     * and drops the Animator argument.
     */
    public interface Listener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }
}
