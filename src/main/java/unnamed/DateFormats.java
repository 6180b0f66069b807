/*
 * Holds two shared constants: the default banner ad size and a slash-separated day/month/year date
 * format.
 */
package unnamed;

import com.google.android.gms.ads.AdSize;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared fixed formats: the default banner size and the day/month/year date format.
 */
public class DateFormats {
    public static final AdSize DEFAULT_SIZE = AdSize.BANNER;

    public static class DateParser {
        /**
         * Locale.US keeps the digits and layout the same on every device locale; day and month
         * take two digits each, the year four.
         */
        public static final DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    }
}
