/*
 * An abstract fragment that only declares six dependencies for field injection; being abstract, it
 * is only ever created through a subclass.
 */
package unnamed;

import javax.inject.Inject;

/**
 * The home screen fragment; AppComponent fills its fields.
 */
public abstract class HomeFragment extends BaseFragment {
    @Inject
    public BannerAdHelper bannerAdHelper;
    @Inject
    public ExportManager exportManager;
    @Inject
    public StorageHelper storageHelper;
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public BannerAds bannerAds;
    @Inject
    public FileImporter fileImporter;
}
