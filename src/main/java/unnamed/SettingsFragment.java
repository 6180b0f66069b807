/*
 * Abstract fragment base with a SharedPrefs and a BannerAds set by AppComponent.
 */
package unnamed;

import javax.inject.Inject;

/**
 * The settings fragment; AppComponent fills its fields.
 */
public abstract class SettingsFragment extends BaseFragment {
    @Inject
    public SharedPrefs sharedPrefs;
    @Inject
    public BannerAds bannerAds;
}
