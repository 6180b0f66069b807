/*
 * Holds notification helpers and platform Resources, all set by AppComponent from the constructor.
 */
package unnamed;

import android.content.res.Resources;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * Builds notifications; it fills its fields through AppComponent when created.
 */
public class NotificationBuilder {
    @Inject
    public NotificationSettings notificationSettings;
    @Inject
    public AppFileHelper appFileHelper;
    @Inject
    public Resources resources;
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public DirectoryWatcher directoryWatcher;

    public NotificationBuilder() {
        // The fields stay null until this call returns, and it needs AppClass's component to be
        // built first.
        AppClass.getComponent().injectNotificationBuilder(this);
    }
}
