/*
 * Abstract fragment base that gives subclasses an injected ExportManager and FileUtils.
 */
package unnamed;

import javax.inject.Inject;

/**
 * The PDF files fragment; AppComponent fills its fields.
 */
public abstract class PdfFilesFragment extends BaseFragment {
    @Inject
    public ExportManager exportManager;
    @Inject
    public FileUtils fileUtils;
}
