/*
 * An abstract fragment declaring one injected FileUtils field for its subclasses.
 */
package unnamed;

import javax.inject.Inject;

/**
 * The images screen fragment; AppComponent fills its fields.
 */
public abstract class ImagesFragment extends BaseFragment {
    @Inject
    public FileUtils fileUtils;
}
