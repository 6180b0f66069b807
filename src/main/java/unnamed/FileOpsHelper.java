package unnamed;

import com.google.gson.reflect.TypeToken;
import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.otherapps.OtherAppsHorGridRecycler;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
    public List<OtherApp> otherApps;

    public List<OtherApp> getOtherAppsList() {
        if (otherApps == null) {
            try (Reader reader = new InputStreamReader(AppClass.getContext().getResources()
                    .openRawResource(R.raw.other_apps), StandardCharsets.UTF_8)) {
                otherApps = documentParser.logger2.fromJson(reader, new TypeToken<List<OtherApp>>() {
                }.getType());
            } catch (java.io.IOException e) {
                ErrorReporter.report(e);
                otherApps = new ArrayList<>();
            }
        }
        return otherApps;
    }

    public void showMoreAppsDialogFromMenu(BaseActivity activity) {
        OtherAppsHorGridRecycler appsView = new OtherAppsHorGridRecycler(activity);
        appsView.setItems(getOtherAppsList());
        dialogUtils.showViewDialog(activity, activity.getString(R.string.more_apps), appsView);
    }

    public void setVarToNullOnExit() {
        otherApps = null;
    }
}
