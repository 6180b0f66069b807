package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The library-like classes of unnamed/, each through what a caller does with it. */
@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {

    @Test
    public void floatArrayEvaluatorInterpolatesIntoTheGivenArray() {
        float[] into = new float[2];
        float[] out = new FloatArrayEvaluator(into).evaluate(0.25f, new float[] {0, 4}, new float[] {8, 0});
        assertSame(into, out);
        assertArrayEquals(new float[] {2, 3}, out, 0f);
    }
}
