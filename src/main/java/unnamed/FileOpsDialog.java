/*
 * Holds only fields; no constructor calls the component, so they stay null until an injector sets
 * them.
 */
package unnamed;

import javax.inject.Inject;

/**
 * File operations dialog; AppComponent fills its fields.
 */
public class FileOpsDialog {
    @Inject
    public ActivityLifecycleHelper activityLifecycleHelper;
    @Inject
    public FileOpsHelper fileOpsHelper;
}
