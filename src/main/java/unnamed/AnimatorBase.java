/*
 * Wraps an Animator so that listeners are called with this wrapper rather than the raw Animator.
 * Duration and start pass straight through to it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * An animation whose listener is told which animator it belongs to.
 */
public abstract class AnimatorBase {
    public Animator animator;

    public AnimatorBase(Animator animator) {
        this.animator = animator;
    }

    /**
     * Each call adds another adapter to the animator, so registering the same listener twice calls
     * it twice. Repeat events are not forwarded.
     */
    public void addListener(final Listener listener) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(AnimatorBase.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Animator also sends its end callback after a cancel, so a cancelled run reaches
                // both onAnimationCancel and onAnimationEnd.
                listener.onAnimationEnd(AnimatorBase.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(AnimatorBase.this);
            }
        });
    }

    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    public void start() {
        animator.start();
    }

    public interface Listener {
        void onAnimationStart(AnimatorBase animator);

        void onAnimationEnd(AnimatorBase animator);

        void onAnimationCancel(AnimatorBase animator);
    }
}
