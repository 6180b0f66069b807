/*
 * Each constant's name() is its preference key, so renaming a constant loses its stored value.
 */
package unnamed;

/**
 * The viewer settings kept in SettingsStorage, each with its default.
 */
public enum SettingKeys {
    LINE_NUMBERS(false),
    WRAP_LINES(true),
    HIGHLIGHT_CURRENT_LINE(false);

    public final boolean defaultValue;

    SettingKeys(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
