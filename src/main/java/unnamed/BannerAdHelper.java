package unnamed;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * Banner ad helper; it fills its fields through AppComponent when created.
 */
public class BannerAdHelper {
    @Inject
    public AdManager adManager;
    @Inject
    public ActivityLifecycleHelper activityLifecycleHelper;
    @Inject
    public FileUtils fileUtils;

    public BannerAdHelper() {
        // Injecting itself in the constructor means the three fields are already set when new
        // returns; AppClass's component must exist before any instance is created.
        AppClass.getComponent().injectBannerAdHelper(this);
    }
}
