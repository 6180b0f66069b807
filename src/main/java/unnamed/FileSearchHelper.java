/*
 * Handles an incoming VIEW intent. After AppFileHelper checks the uri, a file-scheme uri opens
 * straight away; any other uri is copied by FileImporter on an I/O thread and opened on the main
 * thread once the copy is ready. The running copy is kept in task so release can cancel it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Opens the file of a VIEW intent in the viewer below Android 11: a file uri directly, a content
 * uri once FileImporter has copied it into the app's storage.
 */
public class FileSearchHelper {

    @Inject
    public FileLauncher fileLauncher;
    @Inject
    public FileUtils fileUtils;
    @Inject
    public ExportManager exportManager;
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public AppFileHelper appFileHelper;
    @Inject
    public FileImporter fileImporter;

    public Disposable task;

    public FileSearchHelper() {
        AppClass.getAppComponent().injectFileSearchHelper(this);
    }

    public void handleIntent(Intent intent, BaseActivity activity) {
        // Intents without the VIEW action or without data are ignored silently.
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction()) || intent.getData() == null) {
            return;
        }
        Uri uri = intent.getData();
        // Logged for every VIEW intent with data, before the check below can reject it.
        AnalyticsTracker.logEvent("BelowAnd11DeepLink");
        // When this returns false, handling stops here; the check is also given the dialog helper
        // and the activity.
        if (!appFileHelper.isAiFile(uri, fileImporter, dialogHelper, activity)) {
            return;
        }
        // Only the exact scheme "file" skips copying; content and every other scheme go through
        // saveFileAsync.
        if ("file".equals(uri.getScheme())) {
            // getPath returns the decoded path part of the uri.
            fileImporter.launchSourceCode(new File(uri.getPath()), activity);
            return;
        }
        // task holds only the latest subscription, and release cancels that one. A failed copy
        // shows an error dialog through a WeakReference to the activity.
        task = fileImporter.saveFileAsync(uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> fileImporter.launchSourceCode(file, activity),
                        throwable -> dialogHelper.showMessageDialogRef(new WeakReference<>(activity), R.string.error, R.string.unableToProcessFile));
    }

    public Disposable getTask() {
        return task;
    }

    /**
     * Does nothing when no copy was started or when the copy has already been disposed.
     */
    public void release() {
        if (task != null && !task.isDisposed()) {
            task.dispose();
        }
    }
}
