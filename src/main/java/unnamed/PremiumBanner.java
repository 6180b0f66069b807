/*
 * Holds a PreferenceStore and a BannerAds, both set by AppComponent.
 */
package unnamed;

import javax.inject.Inject;

/**
 * Premium banner; AppComponent fills its fields.
 */
public class PremiumBanner {
    @Inject
    public PreferenceStore preferenceStore;
    @Inject
    public BannerAds bannerAds;
}
