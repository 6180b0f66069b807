/*
 * Carries four fields that AppComponent injects: the preference store, file helper, dialog helper
 * and storage helper.
 */
package unnamed;

import javax.inject.Inject;

/**
 * Premium dialog; AppComponent fills its fields.
 */
public class PremiumDialog {
    @Inject
    public PreferenceStore preferenceStore;
    @Inject
    public AppFileHelper appFileHelper;
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public StorageHelper storageHelper;
}
