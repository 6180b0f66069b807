/*
 * Holds five injected collaborators as public fields; nothing here fills them, so they stay null
 * until AppUpdateHelper_MembersInjector sets them.
 */
package unnamed;

import javax.inject.Inject;

/**
 * App update helper; AppComponent fills its fields.
 */
public class AppUpdateHelper {
    @Inject
    public UpdateChecker updateChecker;
    @Inject
    public PreferenceStore preferenceStore;
    @Inject
    public AppFileHelper appFileHelper;
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public PdfRenderer pdfRenderer;
}
