package unnamed;

/** Feature flags; here the typed flags the library-like classes read (merged with the app's own). */
public final class FeatureFlags {
    public static final Flag<String> FLAG_KEYS = new Flag<>("flag_keys", "");
    public static final Flag<Integer> MIN_SDK_VERSION = new Flag<>("flags_min_sdk", 21);
    public static final ConfigFlag<Boolean> MULTI_WINDOW_CHECK_ENABLED = new ConfigFlag<>("multi_window_check", true);
    public static final ConfigFlag<Boolean> USE_PLATFORM_MULTI_WINDOW_MODE = new ConfigFlag<>("platform_multi_window", false);
    public static final ConfigFlag<Integer> MULTI_WINDOW_TOLERANCE = new ConfigFlag<>("multi_window_tolerance", 10);

    private FeatureFlags() {
    }
}
