/*
 * Wraps a ValueAnimator that interpolates colours through the given evaluator, and reports each
 * frame to listeners as this wrapper.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;

/**
 * Animates between colours.
 */
public class ColorAnimator extends AnimatorBase {
    public ValueAnimator valueAnimator;

    public ColorAnimator(ValueAnimator valueAnimator) {
        super(valueAnimator);
        this.valueAnimator = valueAnimator;
    }

    public static ColorAnimator ofArgb(ArgbEvaluator evaluator, int... colors) {
        // Each int is boxed into an Object array because ValueAnimator.ofObject takes Object
        // values; ofArgb(e, red, blue) gives a two-entry array of Integer.
        Object[] values = new Object[colors.length];
        for (int i = 0; i < colors.length; i++) {
            values[i] = colors[i];
        }
        return new ColorAnimator(ValueAnimator.ofObject(evaluator, values));
    }

    public void addUpdateListener(final UpdateListener listener) {
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The listener receives the wrapper, not the raw ValueAnimator, and reads the
                // frame's colour through getAnimatedValue; every call adds one more listener.
                listener.onAnimationUpdate(ColorAnimator.this);
            }
        });
    }

    public Object getAnimatedValue() {
        return valueAnimator.getAnimatedValue();
    }

    public interface UpdateListener {
        void onAnimationUpdate(ColorAnimator animator);
    }
}
