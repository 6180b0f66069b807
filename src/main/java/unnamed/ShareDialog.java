/*
 * Holds Resources, the file helper, the dialog helper and the share helper, all four filled by
 * AppComponent.
 */
package unnamed;

import android.content.res.Resources;

import javax.inject.Inject;

/**
 * The share dialog; AppComponent fills its fields.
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
}
