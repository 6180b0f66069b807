/*
 * The constructor fills three dependencies from AppClass's component, so they are set as soon as
 * an instance exists; the class has no other members that use them.
 */
package unnamed;

import android.content.res.Resources;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * Scans folders; it fills its fields through AppComponent when created.
 */
public class FolderScanner {
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public AppFileHelper appFileHelper;
    @Inject
    public Resources resources;

    public FolderScanner() {
        AppClass.getComponent().injectFolderScanner(this);
    }
}
