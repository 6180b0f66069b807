package unnamed;

import android.content.res.Configuration;
import android.os.Build;
import androidx.core.os.LocaleListCompat;

/**
 * Helper class for accessing locales on different Android versions.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    /**
     * Returns a {@link LocaleListCompat} object containing the configuration's locales.
     *
     * @param config The {@link Configuration} to get the locales from.
     */
    public static LocaleListCompat getLocales(Configuration config) {
        // Configuration.getLocales exists from API 24. Earlier versions expose only the single
        // config.locale.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                ? LocaleListCompat.wrap(config.getLocales())
                : LocaleListCompat.create(config.locale);
    }

}
