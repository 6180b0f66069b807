/*
 * Only holds injected dependencies; it has no constructor that requests injection, so every field
 * stays null until its injector sets it.
 */
package unnamed;

import android.content.res.Resources;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * Document files view; AppComponent fills its fields.
 */
public class DocumentFilesView {
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public FileImporter fileImporter;
    @Inject
    public Resources resources;
    @Inject
    public PreferenceStore preferenceStore;
    @Inject
    public AppClass appClass;
    @Inject
    public FileLauncher fileLauncher;
    @Inject
    public ExportManager exportManager;
    @Inject
    public AppFileHelper appFileHelper;
    @Inject
    public FileRecordRepository fileRecordRepository;
}
