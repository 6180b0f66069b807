/*
 * Loads the list of other apps lazily from a raw JSON resource through DocumentParser and shows it
 * as a grid inside a dialog. The list is cached in otherApps after the first read.
 * setVarToNullOnExit clears that cache, so the next request parses the resource again.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.otherapps.OtherAppsHorGridRecycler;

import java.util.List;

import javax.inject.Inject;

/**
 * The developer's other apps, read from res/raw/other_apps.json, and the "more apps" dialog.
 */
public class FileOpsHelper {
    @Inject
    public DialogHelper dialogUtils;
    @Inject
    public PreferenceStore prefs;
    @Inject
    public DocumentParser documentParser;

    public FileOpsHelper() {
        AppClass.getComponent().injectFileOpsHelper(this);
    }
    /**
     * Cache for getOtherAppsList; null means the list has not been loaded yet or was cleared.
     */
    public List<OtherApp> otherApps;

    public List<OtherApp> getOtherAppsList() {
        if (otherApps == null) {
            // The anonymous TypeToken subclass keeps the generic List<OtherApp> type at run time,
            // so Gson-style parsing can build elements of the right type. If the parser returns
            // null, the resource is read again on every call.
            otherApps = documentParser.readRawList(R.raw.other_apps, new TypeToken<List<OtherApp>>() {
            });
        }
        return otherApps;
    }

    public void showMoreAppsDialogFromMenu(BaseActivity activity) {
        OtherAppsHorGridRecycler appsView = new OtherAppsHorGridRecycler(activity);
        appsView.setItems(getOtherAppsList());
        // The title comes from R.string.more_apps, and the grid is passed in as the dialog's
        // content view.
        dialogUtils.showViewDialog(activity, activity.getString(R.string.more_apps), appsView);
    }

    public void setVarToNullOnExit() {
        otherApps = null;
    }
}
