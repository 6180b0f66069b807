/*
 * Abstract fragment that adds three injected fields to BaseFragment's; its own shareHelper field
 * hides the parent's field of the same name.
 */
package unnamed;

import javax.inject.Inject;

/**
 * The convert screen fragment; AppComponent fills its fields.
 */
public abstract class ConvertFragment extends BaseFragment {
    @Inject
    public BannerAds bannerAds;
    @Inject
    public ShareHelper shareHelper;
    @Inject
    public ConvertOptionsController convertOptionsController;
}
