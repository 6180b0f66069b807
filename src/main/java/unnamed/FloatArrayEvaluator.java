package unnamed;

import android.animation.TypeEvaluator;

/**
 * A {@link TypeEvaluator} that interpolates two float arrays element by element, writing into the given array
 * when it is not null.
 */
public class FloatArrayEvaluator implements TypeEvaluator<float[]> {
    public float[] any;

    public FloatArrayEvaluator(float[] any) {
        this.any = any;

    }

    @Override
    public float[] evaluate(float fraction, float[] startValue, float[] endValue) {

        // When any is set, the same array is filled and returned on every call. Its length sets
        // the element count, and a shorter start or end throws. For example, fraction 0.25 from 0
        // to 8 gives 2.
        float[] temp = any == null ? new float[startValue.length] : any;
        for (int i = 0; i < temp.length; i++) {
            temp[i] = startValue[i] + fraction * (endValue[i] - startValue[i]);
        }
        return temp;
    }

}
