/*
 * Holds a PreferenceStore, an AppFileHelper and a DialogHelper, which AppComponent injects in the
 * constructor.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * Notification settings; it fills its fields through AppComponent when created.
 */
public class NotificationSettings {
    @Inject
    public PreferenceStore preferenceStore;
    @Inject
    public AppFileHelper appFileHelper;
    @Inject
    public DialogHelper dialogHelper;

    public NotificationSettings() {
        // AppClass's component must exist before construction.
        AppClass.getComponent().injectNotificationSettings(this);
    }
}
