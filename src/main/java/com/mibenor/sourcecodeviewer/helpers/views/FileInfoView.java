/*
 * Shows one file's details and lets the user delete it. The constructor injects the helpers and
 * inflates the layout into this vertical LinearLayout. init, or show for an imported record, must
 * then supply the file and the callback, because both button handlers read them. Delete goes
 * through a yes/no dialog to deleteFile, which reports to the callback and then closes.
 */
package com.mibenor.sourcecodeviewer.helpers.views;

import android.app.Activity;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;

import javax.inject.Inject;

import unnamed.AdManager;
import unnamed.AppFileHelper;
import unnamed.DialogHelper;
import unnamed.FileImporter;
import unnamed.FileRecord;
import unnamed.FileUtils;
import unnamed.InfoFragment;
import unnamed.PreferenceStore;
import unnamed.ShareHelper;

/**
 * A file's details (name, type, size, date and, when asked, its path) with delete and close
 * buttons, shown inside an InfoFragment.
 */
public class FileInfoView extends LinearLayout {
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public PreferenceStore preferenceStore;
    @Inject
    public FileUtils fileUtils;
    @Inject
    public ShareHelper shareHelper;
    @Inject
    public FileImporter fileImporter;
    @Inject
    public AdManager adManager;

    public Activity activity;
    public File file;
    public InfoFragment.Callback<File> callback;

    public FileInfoView(Activity activity, boolean showPath) {
        super(activity);
        AppClass.getComponent().injectFileInfoView(this);
        setOrientation(VERTICAL);
        LayoutInflater.from(activity).inflate(R.layout.view_file_info, this, true);
        findViewById(R.id.btnInfoClose).setOnClickListener(view -> callback.onClosed());
        findViewById(R.id.btnInfoDelete).setOnClickListener(view -> confirmDelete());
    }

    public void init(Activity activity, File file, boolean showPath, InfoFragment.Callback<File> callback) {
        this.activity = activity;
        this.file = file;
        this.callback = callback;
        setText(R.id.txtInfoName, file.getName());
        setText(R.id.txtInfoType, fileUtils.getFileExtension(file));
        // formatFileSize turns the byte count into a short string with a unit in the activity's
        // locale, about 1.5 kB for 1536 bytes.
        setText(R.id.txtInfoSize, Formatter.formatFileSize(activity, file.length()));
        // lastModified gives milliseconds since the epoch and is shown with the user's short date
        // pattern; a file that does not exist gives 0 and so shows the epoch date.
        setText(R.id.txtInfoDate, DateFormat.getDateFormat(activity).format(file.lastModified()));
        setText(R.id.txtInfoPath, file.getAbsolutePath());
        // The path text is always filled in and only hidden, so showPath decides nothing but its
        // visibility.
        findViewById(R.id.txtInfoPath).setVisibility(showPath ? View.VISIBLE : View.GONE);
    }

    /**
     * The details of an imported document's saved copy, under the document's own name.
     */
    public void show(Activity activity, FileRecord record, boolean showPath, InfoFragment.Callback<File> callback) {
        // init first writes the file's own name; the next line then replaces it with the record's
        // name, so the two calls must stay in this order.
        init(activity, new File(record.getFilePath()), showPath, callback);
        setText(R.id.txtInfoName, record.getName());
    }

    /**
     * Every id passed here must name a TextView in view_file_info, or the cast fails.
     */
    public void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    public void confirmDelete() {
        // The "no" button gets no action (null); "yes" runs deleteFile.
        dialogHelper.showTwoButtonDialog(activity, activity.getString(R.string.confirmation),
                activity.getString(R.string.fileInfoDeleteConfirm), activity.getString(R.string.no), null,
                activity.getString(R.string.yes), this::deleteFile);
    }

    /**
     * A file already gone from disk counts as deleted.
     */
    public void deleteFile() {
        if (file.delete() || !file.exists()) {
            // The owner hears of the deletion first and is then told to close.
            callback.onFileDeleted(file);
            callback.onClosed();
        } else {
            AppFileHelper.showToastResId(R.string.file_delete_fail);
        }
    }
}
