package unnamed;

import android.content.res.Resources;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * The share dialog; it fills its fields through AppComponent when created.
 */
public class ShareDialog {
    @Inject
    public Resources resources;
    @Inject
    public AppFileHelper appFileHelper;
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public ShareHelper shareHelper;

    public ShareDialog() {
        AppClass.getComponent().injectShareDialog(this);
    }
}
