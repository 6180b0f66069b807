/*
 * Serves typed remote values from a key-to-string map, built on first use by scanning an XML
 * resource. getValues parses the resource once and caches the map, even a partial one left by a
 * parse failure. The getters then convert the stored string and supply defaults for missing keys.
 */
package unnamed;

import android.content.res.XmlResourceParser;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's remote values by key. No remote-config service is served, so the values are the
 * defaults shipped in res/xml/remote_config_defaults.xml, read once.
 */
public class FeatureFlags {
    public static final Flag<String> FLAG_KEYS = new Flag<>("flag_keys", "");
    public static final Flag<Integer> MIN_SDK_VERSION = new Flag<>("flags_min_sdk", 21);
    public static final ConfigFlag<Boolean> MULTI_WINDOW_CHECK_ENABLED = new ConfigFlag<>("multi_window_check", true);
    public static final ConfigFlag<Boolean> USE_PLATFORM_MULTI_WINDOW_MODE = new ConfigFlag<>("platform_multi_window", false);
    public static final ConfigFlag<Integer> MULTI_WINDOW_TOLERANCE = new ConfigFlag<>("multi_window_tolerance", 10);

    public static Map<String, String> values;

    public static Map<String, String> getValues() {
        if (values == null) {
            values = new HashMap<>();
            XmlResourceParser parser = AppClass.getContext().getResources().getXml(R.xml.remote_config_defaults);
            try {
                // tag is the element being read and key is the last key text seen; a value pairs
                // with the most recent key, so key "multi_window_check" followed by value "true"
                // stores that pair.
                String tag = null;
                String key = null;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                    } else if (event == XmlPullParser.END_TAG) {
                        // Clearing the tag at each end tag keeps the whitespace between elements
                        // from being read as a key or a value.
                        tag = null;
                    } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                        key = parser.getText();
                    } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                        // An empty value element gives no text event, so its key is never stored;
                        // a repeated key keeps its last value.
                        values.put(key, parser.getText());
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                // A parse error keeps the entries read so far; the map is still cached and the
                // resource is not read again.
                ErrorReporter.report(e);
            } finally {
                parser.close();
            }
        }
        return values;
    }

    public static String getString(String key) {
        String value = getValues().get(key);
        // A missing key gives an empty string.
        return value == null ? "" : value;
    }

    public static boolean getBoolean(String key) {
        // A missing key gives false, because parseBoolean(null) is false; "TRUE" in any letter
        // case gives true.
        return Boolean.parseBoolean(getValues().get(key));
    }

    public static long getLong(String key) {
        String value = getValues().get(key);
        // A missing key gives 0; a non-numeric value throws NumberFormatException.
        return value == null ? 0 : Long.parseLong(value);
    }
}
