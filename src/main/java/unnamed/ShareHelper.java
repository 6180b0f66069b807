/*
 * Shares the app link and user files through Android intents, with both injected fields filled
 * from the app component at construction. shareViaChooser sends a plain-text promotion with the
 * store link. shareToFacebook aims the same text at a matching package and falls back to the
 * chooser when none is found. shareFiles turns a file list into FileProvider content URIs and
 * launches a multi-file send chooser.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Helper class to share files and the app with other applications.
 */
public class ShareHelper {

    @Inject
    public ActivityLifecycleHelper remoteConfig;
    @Inject
    public AppFileHelper fileStorage;

    public ShareHelper() {
        // Injection happens in the constructor, so the app component must exist before any
        // ShareHelper is created.
        AppClass.getAppComponent().injectShareHelper(this);
    }

    public final Uri getUriForFile(File attachmentFile) {
        // The file must sit under a path that this FileProvider authority exposes, or
        // getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(AppClass.getContext(), "com.magicapps.javaviewer", attachmentFile);
    }

    /**
     * Show system application chooser.
     *
     * @param activity Activity object for Application.
     */
    public void shareViaChooser(Activity activity) {
        // share_content is used as a format string whose one placeholder is filled with "Java",
        // and the store link is appended after it.
        String shareBody = String.format(activity.getString(R.string.share_content), "Java")
                + "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        ShareCompat.IntentBuilder shareBuilder = ShareCompat.IntentBuilder.from(activity);
        shareBuilder.setType("text/plain");
        shareBuilder.setChooserTitle(activity.getString(R.string.share_app));
        shareBuilder.setText(shareBody);
        shareBuilder.setSubject(activity.getString(R.string.tell_a_friend));
        shareBuilder.startChooser();
    }

    /**
     * Perform share operation for facebook.
     *
     * @param activity Activity object for Application.
     */
    public void shareToFacebook(Activity activity) {
        Intent parent = new Intent(android.content.Intent.ACTION_SEND);
        parent.setType("text/plain");
        parent.putExtra(Intent.EXTRA_TITLE, activity.getString(R.string.tell_a_friend));
        parent.putExtra(Intent.EXTRA_TEXT, String.format(activity.getString(R.string.share_content), "Java") + "http://play.google.com/store/apps/details?id=" + activity.getPackageName());

        boolean found = false;
        PackageManager packageManager = activity.getPackageManager();
        // Lists every activity that can handle the send intent; the loop takes the first whose
        // lower-cased package name starts with the given prefix.
        List<ResolveInfo> list = packageManager.queryIntentActivities(parent, 0);
        for (ResolveInfo resolveInfo : list) {
            if (resolveInfo.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                parent.setPackage(resolveInfo.activityInfo.packageName);
                found = true;
                break;
            }
        }
        // Request code 90 identifies this result in onActivityResult; without a match, the generic
        // chooser is shown instead.
        if (found) {
            activity.startActivityForResult(parent, 90);
        } else {
            shareViaChooser(activity);
        }
    }

    /**
     * Share list of file with other application.
     *
     * @param selectedFiles   Selected file list.
     * @param activity        Activity object.
     * @param dialogBox       Dialog which shows information content as per requirement.
     */
    public void shareFiles(List<File> selectedFiles, Activity activity, DialogHelper dialogBox) {
        // A null or empty list shows an info dialog and logs an event instead of sharing.
        if (selectedFiles == null || selectedFiles.size() == 0) {
            dialogBox.showInfoDialog(activity, R.string.noFileSelectedTitle, R.string.noFileSelShareMsg, null);
            AnalyticsTracker.logDialogEvent("DialogNoFileSelected");
        } else {
            // Only the analytics event tells one file from many; both cases send
            // ACTION_SEND_MULTIPLE.
            boolean isSingleFile = selectedFiles.size() == 1;
            AnalyticsTracker.logShareEvent(isSingleFile ? "singleFileShared" : "MultiFileShared");

            // The MIME type comes from the first file only and is applied to the whole list,
            // falling back to application/pdf when it is empty.
            String mimeType = MimeTypeHelper.getMimeType(selectedFiles.get(0).getAbsolutePath());
            if (TextUtils.isEmpty(mimeType)) {
                mimeType = "application/pdf";
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.setType(mimeType);
            ArrayList<Uri> uris = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Read permission on the content URIs is granted only on API 24 (N) and higher.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            for (File file : selectedFiles) {
                uris.add(getUriForFile(file));
            }

            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            Intent chooser = Intent.createChooser(shareIntent, activity.getString(R.string.share));
            // resolveActivity confirms that something can handle the chooser before launching it;
            // otherwise a failure toast is shown.
            if (chooser.resolveActivity(activity.getPackageManager()) != null) {
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one; the event is posted 100 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppFileHelper.postEvent("pauseBannerAd");
                    }
                }, 100);
                // Request code 89 marks the file-share result.
                activity.startActivityForResult(chooser, 89);
            } else {
                AppFileHelper.showToastResId(R.string.failedToShareFile);
            }
        }
    }

}
