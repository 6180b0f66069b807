/*
 * Holds a PreferenceStore and an ActivityLifecycleHelper, both injected by AppComponent during
 * construction, so AppClass's component must already exist.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * The settings every screen is handed; no screen reads them yet.
 */
public class PdfFeature {
    @Inject
    public PreferenceStore preferenceStore;
    @Inject
    public ActivityLifecycleHelper activityLifecycleHelper;

    public PdfFeature() {
        AppClass.getComponent().injectPdfFeature(this);
    }
}
