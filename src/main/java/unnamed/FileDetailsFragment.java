/*
 * Abstract base that adds three injected helpers to BaseFragment; they stay null until the
 * injector sets them.
 */
package unnamed;

import javax.inject.Inject;

/**
 * The file details fragment; AppComponent fills its fields.
 */
public abstract class FileDetailsFragment extends BaseFragment {
    @Inject
    public FileUtils fileUtils;
    @Inject
    public ShareHelper shareHelper;
    @Inject
    public FileCopier fileCopier;
}
