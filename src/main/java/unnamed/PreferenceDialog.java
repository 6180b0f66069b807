/*
 * Holds a PreferenceStore that AppComponent injects into its public field.
 */
package unnamed;

import javax.inject.Inject;

/**
 * Preference dialog; AppComponent fills its fields.
 */
public class PreferenceDialog {
    @Inject
    public PreferenceStore preferenceStore;
}
