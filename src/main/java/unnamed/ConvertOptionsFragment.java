/*
 * Abstract fragment that adds a FileUtils and a ConvertOptionsController to BaseFragment's
 * injected fields.
 */
package unnamed;

import javax.inject.Inject;

/**
 * The convert options fragment; AppComponent fills its fields.
 */
public abstract class ConvertOptionsFragment extends BaseFragment {
    @Inject
    public FileUtils fileUtils;
    @Inject
    public ConvertOptionsController convertOptionsController;
}
