/*
 * Holds four injected helpers and fills them as soon as it is built, by asking the application's
 * component to inject this instance from inside the constructor.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * The viewer's theme helper; the viewer only has it injected.
 */
public class ThemeManager {

    @Inject
    public ActivityLifecycleHelper activityLifecycleHelper;
    @Inject
    public PreferenceStore preferenceStore;
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public DirectoryWatcher directoryWatcher;

    public ThemeManager() {
        // The component returned by AppClass must already exist when any ThemeManager is
        // constructed, because the constructor calls it directly.
        AppClass.getAppComponent().injectThemeManager(this);
    }
}
