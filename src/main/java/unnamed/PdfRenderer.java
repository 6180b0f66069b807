/*
 * Holds injected navigation and lifecycle helpers and opens the app's store page. Its name matches
 * the platform android.graphics.pdf.PdfRenderer, and files that import that class get the platform
 * one instead.
 */
package unnamed;

import android.app.Activity;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * PDF renderer; it fills its fields through AppComponent when created.
 */
public class PdfRenderer {
    @Inject
    public NavigationHelper navigationHelper;
    @Inject
    public ActivityLifecycleHelper activityLifecycleHelper;

    public PdfRenderer() {
        AppClass.getComponent().injectPdfRenderer(this);
    }

    /**
     * Opens this app's store page, where the user can update it.
     */
    public void startUpgrade(Activity activity) {
        // The link is PLAY_STORE_URL followed by this app's package name. The "UpgradeApp" label
        // and the package name are also passed to openPlayStore.
        new ContactSupportHelper(activity).openPlayStore(ContactSupportHelper.PLAY_STORE_URL
                + activity.getPackageName(), "UpgradeApp", activity.getPackageName());
    }
}
