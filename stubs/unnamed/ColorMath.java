/*
 * CAM16 constants, lerp and the L*-to-Y conversion, plus a colour value that keeps nothing:
 * fromColor drops its argument, unlike ComplexColorCompat's factory, which holds the colour.
 */
package unnamed;

import android.content.res.Resources;
import androidx.core.content.res.ResourcesCompat;

/*
 * Stand-ins for androidx.core's colour helpers that are private to that library: the CAM16
 * constants and conversions ViewingConditions uses (ColorMath) and the value a complex colour
 * attribute gives (ColorValue, which nothing reads a colour from; ComplexColorCompat's factories
 * are private to androidx.core).
 */
final class ColorMath {
    /** The D65 white point in XYZ. */
    static final float[] WHITE_POINT = {95.047f, 100.0f, 108.883f};

    /** Converts XYZ to the cone responses CAM16 adapts. */
    static final float[][] XYZ_TO_CONE_RESPONSE = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }

    /** Relative luminance Y (0 to 100) of a CIE L* lightness. */
    static float yFromLstar(float lstar) {
        float ft = (lstar + 16.0f) / 116.0f;
        return 100.0f * (lstar > 8.0f ? ft * ft * ft : lstar / (24389.0f / 27.0f));
    }
}

final class ColorValue {
    static ColorValue fromColor(int color) {
        return new ColorValue();
    }

    /** Null when the resource holds no colour state list. */
    static ColorValue inflate(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getColorStateList(res, id, theme) == null ? null : new ColorValue();
    }
}
