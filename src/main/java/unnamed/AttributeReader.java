/*
 * Reads typed values for XML attributes in the Android namespace, and falls back to a caller
 * default or null whenever the parsed element does not name the attribute itself. Each getter
 * checks the raw XmlPullParser with hasAttribute before it touches the TypedArray, so the array is
 * consulted only for attributes written on the element. The color getters also sort the TypedValue
 * by type: inline color ints become single-color values, and other values are resolved as color
 * resources against the given theme.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import org.xmlpull.v1.XmlPullParser;

public class AttributeReader {
    private AttributeReader() {}

    public static boolean getBooleanAttr(TypedArray arr, XmlPullParser parser, String name, int index, boolean defaultValue) {
        return !hasAttribute(parser, name) ? defaultValue : arr.getBoolean(index, defaultValue);
    }

    public static int getColorAttr(TypedArray arr, XmlPullParser parser, String name, int index, int defaultValue) {
        return !hasAttribute(parser, name) ? defaultValue : arr.getColor(index, defaultValue);
    }

    public static ColorStateList getColorStateListAttr(TypedArray arr, XmlPullParser parser, Resources.Theme theme, String name, int index) {
        if (!hasAttribute(parser, name)) {
            return null;
        } else {
            TypedValue value = new TypedValue();
            arr.getValue(index, value);
            int type = value.type;
            // A theme attribute reference that the TypedArray could not resolve is rejected
            // instead of being treated as a resource id.
            if (type == TypedValue.TYPE_ATTRIBUTE) {
                throw new UnsupportedOperationException("Failed to resolve attribute at index " + index + ": " + value);
            } else if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return toColorStateList(value);
            } else {
                Resources res = arr.getResources();
                // Any other type is taken as a color resource reference, which ResourcesCompat
                // inflates with the theme so that themed colors resolve.
                int id = arr.getResourceId(index, 0);
                return ResourcesCompat.getColorStateList(res, id, theme);
            }
        }
    }

    public static ColorStateList toColorStateList(TypedValue value) {
        // Wraps the raw color int as a ColorStateList that has that one color for every state.
        return ColorStateList.valueOf(value.data);
    }

    public static ColorValue getComplexColorAttr(TypedArray arr, XmlPullParser parser, Resources.Theme theme, String name, int index, int defaultValue) {
        if (!hasAttribute(parser, name)) {
            return ColorValue.fromColor(defaultValue);
        } else {
            TypedValue value = new TypedValue();
            arr.getValue(index, value);
            int type = value.type;
            if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return ColorValue.fromColor(value.data);
            } else {
                Resources res = arr.getResources();
                int id = arr.getResourceId(index, 0);
                ColorValue complex = ColorValue.inflate(res, id, theme);
                // When ColorValue.inflate cannot turn the resource into a color it yields null,
                // and the caller's default is used instead.
                return complex != null ? complex : ColorValue.fromColor(defaultValue);
            }
        }
    }

    public static float getFloatAttr(TypedArray arr, XmlPullParser parser, String name, int index, float defaultValue) {
        return !hasAttribute(parser, name) ? defaultValue : arr.getFloat(index, defaultValue);
    }

    public static int getIntAttr(TypedArray arr, XmlPullParser parser, String name, int index, int defaultValue) {
        return !hasAttribute(parser, name) ? defaultValue : arr.getInt(index, defaultValue);
    }

    public static int getResourceIdAttr(TypedArray arr, XmlPullParser parser, String name, int index, int defaultValue) {
        return !hasAttribute(parser, name) ? defaultValue : arr.getResourceId(index, defaultValue);
    }

    public static String getStringAttr(TypedArray arr, XmlPullParser parser, String name, int index) {
        return !hasAttribute(parser, name) ? null : arr.getString(index);
    }

    /**
     * Looks only at the raw attribute text in the android namespace, so a value supplied only by a
     * style or theme counts as absent.
     */
    public static boolean hasAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    public static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        // Without a theme, Resources.obtainAttributes reads the set with no theme resolution. With
        // a theme, styled attributes are read with no default style attribute or resource, both
        // passed as 0.
        return theme == null ? res.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    public static TypedValue peekAttributeValue(TypedArray arr, XmlPullParser parser, String name, int index) {
        // Returns the TypedValue without resolving it, for inspection, or null when the element
        // lacks the attribute.
        return !hasAttribute(parser, name) ? null : arr.peekValue(index);
    }
}
