package unnamed;

/**
 * In color science color appearance models can be used to predict the appearance of a color under
 * {@code ViewingConditions}. This class caches intermediate values of the CAM16 color appearance
 * model for a given {@code ViewingConditions}, so that they do not have to be recalculated when the
 * same {@code ViewingConditions} are used over multiple calculations.
 */
public final class ViewingConditions {
    /**
     * Default viewing conditions.
     */
    public static final ViewingConditions DEFAULT;

    static {
        float[] whitePoint = ColorMath.WHITE_POINT;
        // Converts L* 50 to relative luminance Y, then scales it by the constant and divides by
        // 100 to get the adapting luminance.
        float adaptingLuminance = (float) (ColorMath.yFromLstar(50.0f) * 63.66197723675813 / 100.0);
        // Defaults are a background of L* 50, surround 2.0 (daylight) and no discounting of the
        // illuminant.
        DEFAULT = create(whitePoint, adaptingLuminance, 50.0f, 2.0f, false);
    }

    public final float[] discountRgb;
    public final float flRoot;
    /**
     * The nonlinearity coefficient in the CAM16 model.
     */
    public final float nonlinearity;
    public final float backgroundRatio;
    public final float brightnessFactor;
    public final float chromaticBrightnessFactor;
    public final float chromaticInduction;
    public final float luminanceAdaptation;
    /**
     * The achromatic response in the CAM16 model for grey with the same luminance.
     */
    public final float achromaticResponse;
    public final float surround;

    /**
     * Arguments are positional and all floats, so swapping two compiles silently. discountRgb is
     * stored as given, not copied.
     */
    public ViewingConditions(
            float backgroundRatio,
            float achromaticResponse,
            float brightnessFactor,
            float chromaticBrightnessFactor,
            float chromaticInduction,
            float surround,
            float[] discountRgb,
            float luminanceAdaptation,
            float flRoot,
            float nonlinearity)
    {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.brightnessFactor = brightnessFactor;
        this.chromaticBrightnessFactor = chromaticBrightnessFactor;
        this.chromaticInduction = chromaticInduction;
        this.surround = surround;
        this.discountRgb = discountRgb;
        this.luminanceAdaptation = luminanceAdaptation;
        this.flRoot = flRoot;
        this.nonlinearity = nonlinearity;
    }

    /**
     * Create ViewingConditions from a simple, physically relevant, set of parameters.
     *
     * @param whitePoint          White point, measured in the XYZ color space.
     * @param adaptingLuminance   The luminance of the adapting field, in candela per meter squared.
     * @param backgroundLuminance The relative luminance of the background, as L*.
     * @param surround            A general description of the adapting field. 0.0 for a dark room, 1.0
     *                            for a dim room, 2.0 for daylight.
     * @param discounting         Whether the eye accounts for the illuminant.
     */
    public static ViewingConditions create(
            float[] whitePoint,
            float adaptingLuminance,
            float backgroundLuminance,
            float surround,
            boolean discounting)
    {
        // Converts the white point to cone responses, with row i of the matrix dotted with XYZ.
        // whitePoint needs at least three entries.
        float[][] m = ColorMath.XYZ_TO_CONE_RESPONSE;
        float rW = whitePoint[0] * m[0][0] + whitePoint[1] * m[0][1] + whitePoint[2] * m[0][2];
        float gW = whitePoint[0] * m[1][0] + whitePoint[1] * m[1][1] + whitePoint[2] * m[1][2];
        float bW = whitePoint[0] * m[2][0] + whitePoint[1] * m[2][1] + whitePoint[2] * m[2][2];
        // f runs from 0.8 at surround 0 to 1.0 at surround 2. For example, surround 1.0 gives 0.9.
        float f = 0.8f + (surround / 10.0f);
        // Piecewise in f: 0.8 maps to 0.525, 0.9 to 0.59 and 1.0 to 0.69, with each half
        // interpolated between its two endpoints.
        float c = f >= 0.9
                ? ColorMath.lerp(0.59f, 0.69f, (f - 0.9f) * 10.0f)
                : ColorMath.lerp(0.525f, 0.59f, (f - 0.8f) * 10.0f);
        // Discounting forces full adaptation of 1. Otherwise the degree of adaptation is at most f
        // and grows with adapting luminance.
        float d = discounting ? 1.0f : f * (1.0f - ((1.0f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f)));
        // Clamps d to [0, 1].
        d = d > 1.0 ? 1.0f : (d < 0.0 ? 0.0f : d);
        float nc = f;
        // With d = 1 each factor is 100 divided by the white's cone response. With d = 0 every
        // factor is 1, meaning no adaptation. A zero cone response divides by zero.
        float[] rgbD =
                new float[]{
                        d * (100.0f / rW) + 1.0f - d,
                        d * (100.0f / gW) + 1.0f - d,
                        d * (100.0f / bW) + 1.0f - d
                };
        // An adapting luminance of 0 gives k = 1 and k4F = 0, so fl is 0 and flRoot is 0.
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = (k4 * adaptingLuminance + 0.1f * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance));
        // Background Y relative to the white's Y. If n is 0, nbb divides by zero.
        float n = ColorMath.yFromLstar(backgroundLuminance) / whitePoint[1];
        float z = 1.48f + (float) Math.sqrt(n);
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        float ncb = nbb;
        float[] rgbAFactors =
                new float[]{
                        (float) Math.pow(fl * rgbD[0] * rW / 100.0, 0.42),
                        (float) Math.pow(fl * rgbD[1] * gW / 100.0, 0.42),
                        (float) Math.pow(fl * rgbD[2] * bW / 100.0, 0.42)
                };
        // Compresses each channel to below 400, approaching it as the factor grows.
        float[] rgbA =
                new float[]{
                        (400.0f * rgbAFactors[0]) / (rgbAFactors[0] + 27.13f),
                        (400.0f * rgbAFactors[1]) / (rgbAFactors[1] + 27.13f),
                        (400.0f * rgbAFactors[2]) / (rgbAFactors[2] + 27.13f)
                };
        // Weights the channels 2, 1 and 0.05, then scales by nbb.
        float aw = (2.0f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]) * nbb;
        // This order fills backgroundRatio, achromaticResponse, brightnessFactor,
        // chromaticBrightnessFactor, chromaticInduction and surround. Surround therefore holds nc,
        // which is f from 0.8 to 1.0, not the 0 to 2 input.
        return new ViewingConditions(
                n, aw, nbb, ncb, c, nc, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    public float getAchromaticResponse() {
        return achromaticResponse;
    }

    public float getChromaticInduction() {
        return chromaticInduction;
    }

    public float getLuminanceAdaptation() {
        return luminanceAdaptation;
    }

    public float getFlRoot() {
        return flRoot;
    }

    public float getBackgroundRatio() {
        return backgroundRatio;
    }

    public float getBrightnessFactor() {
        return brightnessFactor;
    }

    /**
     * Returns nc (0.8 to 1.0), not the surround value passed to create.
     */
    public float getSurround() {
        return surround;
    }

    public float getChromaticBrightnessFactor() {
        return chromaticBrightnessFactor;
    }

    /**
     * Returns the stored array itself, so writes to it change this instance.
     */
    public float[] getDiscountRgb() {
        return discountRgb;
    }

    public float getNonlinearity() {
        return nonlinearity;
    }
}
