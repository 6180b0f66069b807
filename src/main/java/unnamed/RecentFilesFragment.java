/*
 * Abstract fragment base whose banner ad helper, preference store, file helper and lifecycle
 * helper fields AppComponent fills on injection.
 */
package unnamed;

import javax.inject.Inject;

/**
 * The recent files fragment; AppComponent fills its fields.
 */
public abstract class RecentFilesFragment extends BaseFragment {
    @Inject
    public BannerAdHelper bannerAdHelper;
    @Inject
    public PreferenceStore preferenceStore;
    @Inject
    public AppFileHelper appFileHelper;
    @Inject
    public ActivityLifecycleHelper activityLifecycleHelper;
}
