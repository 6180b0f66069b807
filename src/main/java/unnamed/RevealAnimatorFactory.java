package unnamed;

import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Builds a circular reveal centred on (centerX, centerY).
 */
public class RevealAnimatorFactory {
    public static RevealAnimator create(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return new RevealAnimator(ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius));
    }
}
