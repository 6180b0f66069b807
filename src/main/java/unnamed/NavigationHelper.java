/*
 * Holds a PreferenceStore and an ActivityLifecycleHelper, both filled by AppComponent inside the
 * constructor.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * Navigation settings holder of the main screen; it only carries its injected values.
 */
public class NavigationHelper {
    @Inject
    public ActivityLifecycleHelper remoteConfig;
    @Inject
    public PreferenceStore preferences;

    public NavigationHelper() {
        // Injection runs inside the constructor, so AppClass's component must exist before any new
        // NavigationHelper().
        AppClass.getComponent().injectNavigationHelper(this);
    }
}
