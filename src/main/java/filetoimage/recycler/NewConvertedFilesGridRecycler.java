/*
 * Adapter for a two-column grid of converted files inside one folder, built on
 * GridRecyclerWrapper. Each cell shows the file name, a Glide thumbnail, a selection checkbox and
 * an info button. Checkbox clicks add or remove the File in the shared selectedFiles list, which
 * is capped by a remote limit for non-premium users, and may first show one interstitial per
 * adapter. Cell clicks open PDFs in the PDF viewer and other files in the image preview. The info
 * dialog can delete a file, which removes it from both the grid and the selection.
 */
package filetoimage.recycler;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.helpers.views.FileInfoView;
import com.mibenor.sourcecodeviewer.showpdf.activities.PdfContentViewActivity;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import filetoimage.activities.PreviewGlideSupFilesActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import unnamed.FragmentHelper;
import unnamed.ActivityLifecycleHelper;
import unnamed.AnalyticsTracker;
import unnamed.AppFileHelper;
import unnamed.DialogHelper;
import unnamed.FeatureFlags;
import unnamed.FileLauncher;
import unnamed.FileUtils;
import unnamed.InfoFragment;
import unnamed.Logger;
import unnamed.PdfEvent;
import unnamed.PreferenceStore;
import unnamed.SplashFeature;

public class NewConvertedFilesGridRecycler extends GridRecyclerWrapper<File> {

    public static final String TAG = NewConvertedFilesGridRecycler.class.getName();
    @Inject
    public AppFileHelper appFileHelper;
    @Inject
    public ActivityLifecycleHelper remoteConfig;
    @Inject
    public SplashFeature adManager;
    @Inject
    public FileLauncher activityLauncher;
    @Inject
    public PreferenceStore configHelper;
    @Inject
    public FileUtils fileTypeResolver;
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public AppClass appClass;
    /**
     * Overwritten with each bound file's extension in bind, so after binding it holds the last
     * bound item's extension, not the constructor value.
     */
    public String fileType;
    /**
     * Ticked files, matched by File.equals on the path; kept across rebinds so recycled cells
     * restore their checkbox state.
     */
    public List<File> selectedFiles;
    public BaseActivity activity;
    /**
     * Set true once an interstitial has actually shown, after which checkbox clicks in this
     * adapter stop requesting ads.
     */
    public boolean isIntAdDisplayed = false;
    public boolean showIntOnCheck = false;
    /**
     * Read once at construction; premium users bypass the selection cap in toggleSelection.
     */
    public boolean isPremium = false;
    /**
     * Details dialog currently shown; its close callback dismisses it.
     */
    public InfoFragment infoDialog;

    public NewConvertedFilesGridRecycler(BaseActivity activity, String fileType) {
        super(AppClass.getAppContext());
        // Fills the @Inject fields, which must happen before configHelper is used for the premium
        // check below.
        AppClass.getAppComponent().injectNewConvertedFilesGridRecycler(this);
        this.activity = activity;
        this.fileType = fileType;
        selectedFiles = new ArrayList<>();
        new FragmentHelper(activity);
        showIntOnCheck = FeatureFlags.getBoolean("isShowIntOnChkClick");
        isPremium = configHelper.isPremiumUser();
    }

    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int viewType) {
        // Inflated without a parent, so the layout params are set by hand to full column width and
        // content height.
        View inflate = LayoutInflater.from(AppClass.getAppContext()).inflate(R.layout.adapter_files_within_folder, null, false);
        inflate.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FileViewHolder(inflate);
    }

    @Override
    public void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, File data) {
        Logger.e(TAG, "bindGridViewHolder() start ");
        FileViewHolder viewHolder = (FileViewHolder) holder;
        viewHolder.bind(data);
        Logger.e(TAG, "bindGridViewHolder() end ");
    }

    @Override
    public int gridColumns() {
        return 2;
    }

    /**
     * Empties the selection and redraws the grid so every checkbox shows unticked.
     */
    public void clearSelection() {
        selectedFiles.clear();
        refreshView();
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        Logger.e(TAG, "count: " + count);

        return count;
    }

    /**
     * Recreates the list if it was nulled, so callers get a non-null list.
     */
    public List<File> getListSelectedFiles() {
        if (selectedFiles == null) {
            selectedFiles = new ArrayList<>();
        }
        return selectedFiles;
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {


        public TextView nameView;
        public ImageView iconView;
        public ImageView infoView;
        public CheckBox checkBox;

        public FileViewHolder(View itemView) {

            super(itemView);
            nameView = itemView.findViewById(R.id.txtFileExtensionName);
            iconView = itemView.findViewById(R.id.imgDoc);
            infoView = itemView.findViewById(R.id.img_info);
            checkBox = itemView.findViewById(R.id.idChk);


        }

        /**
         * Runs from the checkbox click listener after the box has already flipped, so isChecked
         * gives the new state.
         */
        private void toggleSelection(File fileData, View v) {
            Logger.e(TAG, "start");
            final CheckBox chk = checkBox;
            if (showIntOnCheck && !isIntAdDisplayed) {
                isIntAdDisplayed = adManager.showInterstitialAd(activity, SplashFeature.Step.ACK_OPEN);
                if (isIntAdDisplayed) {
                    AnalyticsTracker.logEvent("IntAdShown");
                }
                Logger.e(TAG, "isIntAdDisplayed:  " + isIntAdDisplayed);
            }
            int size = selectedFiles.size();
            // For example, with a limit of 5 and 5 files already chosen, a non-premium user's
            // sixth tick shows the limit dialog and unticks the box.
            long maxShareFiles = FeatureFlags.getLong("countMaxFilesShare");
            boolean isAdded;
            if (chk.isChecked()) {
                if (!isPremium && size >= maxShareFiles) {
                    dialogHelper.showMessageDialog(activity, activity.getString(R.string.noFileSelectedTitle),
                            String.format(activity.getString(R.string.canSelectMax), maxShareFiles));
                    chk.setChecked(false);
                    return;
                }
                // ArrayList.add returns true, so the toast shows the new count, for example 3
                // after the third tick.
                isAdded = selectedFiles.add(fileData);
                if (isAdded) {
                    AnalyticsTracker.logEvent("FileSelected");
                    int newSize = selectedFiles.size();


                    String msg = String.format(activity.getString(R.string.filesSelected), newSize);
                    msg = String.format(msg);

                    AppFileHelper.showToast(msg);
                }
                Logger.e(TAG, "isAdded:" + isAdded);
            } else {
                // remove returns false when the file was not selected; in that case no event or
                // toast follows.
                isAdded = selectedFiles.remove(fileData);

                if (isAdded) {
                    AnalyticsTracker.logEvent("FileUnSelected");

                    int newSize = selectedFiles.size();

                    AppFileHelper.showToastResId(R.string.unSelected);

                }
                Logger.e(TAG, "isRemoved: " + isAdded);
            }
            String absolutePath = fileData.getAbsolutePath();
            Logger.e(TAG, "end");
        }

        /**
         * PDFs go to the PDF viewer through an Intent carrying the file under "file". Other files
         * go through the launcher with a Bundle using the same key, which
         * PreviewGlideSupFilesActivity passes on to its fragment.
         */
        private void openFile(boolean showPdfView, File fileData, View v) {
            final Bundle b = new Bundle();
            if (showPdfView) {
                Intent intent = new Intent(activity, PdfContentViewActivity.class);
                intent.putExtra("file", fileData);
                intent.putExtra("isComingFromFileConvertFrag", false);
                activity.startActivity(intent);
            } else {
                b.putSerializable("file", fileData);
                activityLauncher.launchActivity(activity, b, PreviewGlideSupFilesActivity.class);
            }
        }

        /**
         * As the PDF list does: the file's details, whose Delete takes the file off the list.
         */
        private void showFileInfo(File data) {
            FileInfoView fileInfoView = new FileInfoView(activity, false);
            fileInfoView.init(activity, data, false, new InfoFragment.Callback<File>() {
                @Override
                public void onClosed() {
                    infoDialog.dismiss();
                }

                @Override
                public void onFileDeleted(File file) {
                    // The deleted file is dropped from both the grid and the selection before the
                    // redraw. If the grid is now empty, a PdfEvent lets listeners react to the
                    // empty list.
                    removeItem(file);
                    selectedFiles.remove(file);
                    refreshView();
                    if (getItemCount() == 0) {
                        EventBus.getDefault().post(new PdfEvent("MyPdfCountZeroAfterDel"));
                    }
                }
            });
            infoDialog = InfoFragment.newInstance(fileInfoView);
            infoDialog.show(activity.getSupportFragmentManager(), "FileInfo");
        }

        public void bind(final File data) {

            Logger.e(TAG, "setData() start ");
            Logger.e(TAG, "Folder name:" + data.getName());

            // The PDF test ignores case, so "pdf" and "PDF" both open in the PDF viewer and get a
            // first-page thumbnail.
            fileType = fileTypeResolver.getFileExtension(data);
            final boolean isPdf = "PDF".equalsIgnoreCase(fileType);
            nameView.setText(data.getName());
            // Restores the tick from the selection list, because this holder may have shown
            // another file before.
            if (!selectedFiles.contains(data)) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }
            RequestBuilder<Drawable> glideRequestBuilder = null;
            if (isPdf) {
                // PDFs show a thumbnail of their first page, or a default icon
                File file = appFileHelper.loadFileAtIndex(data, 0);
                if (file != null) {
                    glideRequestBuilder = Glide.with(appClass).load(file);
                } else {
                    glideRequestBuilder = Glide.with(appClass).load(Integer.valueOf(R.drawable.ic_pdf_default));
                }
            } else {
                glideRequestBuilder = Glide.with(appClass).load(data);
            }
            glideRequestBuilder.into(iconView);
            // Listeners are set again on every bind so they capture this cell's current file
            // rather than the one a recycled holder showed before.
            checkBox.setOnClickListener(v -> toggleSelection(data, v));
            itemView.setOnClickListener(v -> openFile(isPdf, data, v));
            infoView.setOnClickListener(v -> showFileInfo(data));

            Logger.e(TAG, "setData() end ");
        }
    }
}
