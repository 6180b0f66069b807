package unnamed;

import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Builds the platform's circular reveal centred on (centerX, centerY), from startRadius to
 * endRadius.
 */
public class RevealAnimatorFactory {
    public static RevealAnimator create(View view, int centerX, int centerY,
                                        float startRadius, float endRadius) {
        return new RevealAnimator(ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius));
    }
}
