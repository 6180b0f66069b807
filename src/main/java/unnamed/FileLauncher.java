/*
 * Starts the app's activities from a calling activity, each time through launchActivity, which
 * builds an explicit Intent for the target class and copies in an optional Bundle of extras.
 * openFile and locateFile both pack a File under the "file" key, but locateFile passes the parent
 * folder rather than the file itself. The constructor fills the injected fields from AppClass's
 * component.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mibenor.sourcecodeviewer.activities.MatchingFilesActivity;
import com.mibenor.sourcecodeviewer.activities.SettingsActivity;
import com.mibenor.sourcecodeviewer.showpdf.activities.ConvertedPdfWithinFolderActivity;
import com.mibenor.sourcecodeviewer.sourcecode.SourceCodeActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;

import javax.inject.Inject;

/**
 * Starts the app's screens.
 */
public class FileLauncher {
    @Inject
    public AppFileHelper appFileHelper;
    @Inject
    public AdManager adManager;

    public FileLauncher() {
        // Injection runs in the constructor, so the fields are set before any other method of the
        // instance can run.
        AppClass.getComponent().injectFileLauncher(this);
    }

    public void launchActivity(Activity activity, Bundle bundle, Class<?> target) {
        Intent intent = new Intent(activity, target);
        // A null bundle starts the target with no extras, which is what openSettings relies on.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * Opens the file in the source viewer.
     */
    public void openFile(Activity activity, File file, boolean isComingFromDeepLink) {
        Bundle bundle = new Bundle();
        // File is Serializable, so it can travel under the "file" key, and the deep-link flag
        // travels beside it under its own key.
        bundle.putSerializable("file", file);
        bundle.putBoolean("isComingFromDeepLink", isComingFromDeepLink);
        launchActivity(activity, bundle, SourceCodeActivity.class);
    }

    public void openMatchingFiles(Activity activity, Bundle bundle) {
        launchActivity(activity, bundle, MatchingFilesActivity.class);
    }

    public void openSettings(Activity activity) {
        launchActivity(activity, null, SettingsActivity.class);
    }

    /**
     * Shows the folder that holds the file.
     */
    public void locateFile(Activity activity, File file) {
        Bundle bundle = new Bundle();
        // The parent folder goes under "file", not the file itself; for a file with no parent,
        // getParentFile returns null and null is stored under the key.
        bundle.putSerializable("file", file.getParentFile());
        launchActivity(activity, bundle, ConvertedPdfWithinFolderActivity.class);
    }
}
