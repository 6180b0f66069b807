/*
 * Two-column grid adapter for a list of converted files. Each cell shows the file's name, a
 * thumbnail loaded with Glide, a selection checkbox and an info icon. Tapping a cell opens
 * PdfContentViewActivity. Checking a box adds the file to selectedFiles, which callers read
 * through getListSelectedFiles; free users are capped at the remote "shareMaxFileSelect" value.
 * The info icon opens an InfoFragment dialog. A delete from that dialog removes the file from both
 * the data and the selection, and posts a PdfEvent once the grid is empty.
 */
package com.mibenor.sourcecodeviewer.showpdf.recycleviews;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.helpers.views.FileInfoView;
import com.mibenor.sourcecodeviewer.showpdf.activities.PdfContentViewActivity;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnalyticsTracker;
import unnamed.AppFileHelper;
import unnamed.FeatureFlags;
import unnamed.DialogHelper;
import unnamed.InfoFragment;
import unnamed.FragmentHelper;
import unnamed.Logger;
import unnamed.PdfEvent;
import unnamed.PreferenceStore;
import unnamed.SplashFeature;

public class ConvertedPdfFilesGridRecycler extends GridRecyclerWrapper<File> {
    public final static String TAG = ConvertedPdfFilesGridRecycler.class.getName();
    @Inject
    public AppFileHelper fileHelper;

    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public PreferenceStore premiumManager;
    @Inject
    public SplashFeature interstitialAd;
    /**
     * This one list backs the checkbox states in bindCheckBox, the adds and removes in
     * toggleSelection and the cleanup in onFileDeleted; contains and remove match files by
     * File.equals.
     */
    public List<File> selectedFiles = new ArrayList<>();
    /**
     * Read once in the constructor, so a change in premium status only takes effect in a newly
     * built adapter.
     */
    public boolean isFreeUser;
    /**
     * The activity is kept for Glide, dialogs and starting activities, while the superclass gets
     * only the application context.
     */
    public AppCompatActivity activity;


    public ConvertedPdfFilesGridRecycler(AppCompatActivity context) {
        super(AppClass.getAppContext());
        // This must come before premiumManager is used two lines below, because that field is only
        // set by injection.
        AppClass.getComponent().injectConvertedPdfFilesGridRecycler(this);
        activity = context;
        FragmentHelper fragmentLauncher = new FragmentHelper(context);
        isFreeUser = premiumManager.isFreeUser();
        // showIntOnCheck is read once here and controls whether checkbox clicks may show an
        // interstitial ad.
        showIntOnCheck = FeatureFlags.getBoolean("isShowIntOnChkClick");
    }

    @Override
    public int gridColumns() {
        return 2;
    }


    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int viewType) {
        View itemView = LayoutInflater.from(AppClass.getAppContext())
                .inflate(R.layout.adapter_pdfs_files_within_folder, null, false);
        // MATCH_PARENT width and WRAP_CONTENT height are set here because
        // inflating with a null parent drops the root's XML layout params.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FileViewHolder(itemView);
    }

    @Override
    public void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, File file) {
        Logger.log(TAG, "bindGridViewHolder() start ");
        FileViewHolder viewHolder = (FileViewHolder) holder;
        viewHolder.bindData(file);
        Logger.log(TAG, "bindGridViewHolder() end ");


    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        Logger.log(TAG, "count: " + itemCount);
        return itemCount;
    }

    /**
     * This returns the live list, not a copy, so later toggles and deletes are visible through it
     * and changes made by the caller affect the checkboxes.
     */
    public List<File> getListSelectedFiles() {
        return selectedFiles;
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView thumbnail;
        public ImageView infoIcon;
        public CheckBox checkBox;

        public FileViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.txtFileExtensionName);
            thumbnail = itemView.findViewById(R.id.imgDoc);
            infoIcon = itemView.findViewById(R.id.img_info);
            checkBox = itemView.findViewById(R.id.idChk);
        }

        /**
         * The checkbox state and both listeners are set again on every bind, so a recycled holder
         * always acts on its current file rather than the one it showed before.
         */
        public void bindData(File folder) {
            Logger.log(TAG, "setData() start ");
            Logger.log(TAG, "Folder name:" + folder.getName());

            nameText.setText(folder.getName());

            bindCheckBox(checkBox, folder);
            File loadFileAtIndex = fileHelper.loadFileAtIndex(folder, 0);
            // When no file comes back, the default icon replaces whatever a recycled holder had.
            if (loadFileAtIndex != null) {
                Glide.with(activity).load(loadFileAtIndex).into(thumbnail);
            } else {
                Logger.log(TAG, "cache file is null");
                // Clearing cancels any pending Glide load on this view, so an earlier request
                // cannot replace the default icon once it is set.
                Glide.with(activity).clear(thumbnail);
                thumbnail.setImageResource(R.drawable.ic_pdf_default);
            }


            itemView.setOnClickListener(v -> {
                openPdf(folder, v);

            });
            infoIcon.setOnClickListener(view -> {
                showFileInfo(folder, view);
            });
            Logger.log(TAG, "setData() end ");


        }

        /**
         * Passing false for isComingFromFileConvertFrag means PdfContentViewActivity leaves
         * fromConvertFlow unchanged.
         */
        private void openPdf(File folder, View view) {
            Intent intent = new Intent(activity, PdfContentViewActivity.class);
            intent.putExtra("file", folder);
            intent.putExtra("isComingFromFileConvertFrag", false);
            activity.startActivity(intent);
        }


        /**
         * The callback reads the shared infoDialog field only when it runs, so it finds the dialog
         * assigned after init below.
         */
        private void showFileInfo(File folder, View itemView) {
            FileInfoView fileInfoView = new FileInfoView(activity, false);
            fileInfoView.init(activity, folder, false, new InfoFragment.Callback<File>() {
                @Override
                public void onClosed() {

                    if (infoDialog != null) {
                        infoDialog.dismiss();
                    }
                }

                @Override
                public void onFileDeleted(File file) {
                    // The file is removed from both the adapter data and the selection, so a
                    // deleted file cannot stay in the list of selected files.
                    removeItem(file);
                    selectedFiles.remove(file);
                    refreshView();
                    int count = getItemCount();
                    Logger.log(TAG, "count : " + count);
                    // For example, deleting the last remaining file gives a count of 0 and posts
                    // "MyPdfCountZeroAfterDel" on the default EventBus.
                    if (count == 0) {
                        EventBus.getDefault().post(new PdfEvent("MyPdfCountZeroAfterDel"));
                    }

                }


            });

            infoDialog = InfoFragment.newInstance(fileInfoView);
            infoDialog.show(activity.getSupportFragmentManager(), "FileInfo");


        }

        /**
         * The checked state is derived from selectedFiles, never stored in the view, because views
         * are recycled between files.
         */
        public final void bindCheckBox(CheckBox idChkBox, File selFile) {
            boolean present = selectedFiles.contains(selFile);
            idChkBox.setChecked(present);
            idChkBox.setOnClickListener(v -> toggleSelection(idChkBox, selFile, v));
        }

        /**
         * Runs after the CheckBox has already flipped, so isChecked gives the state the user just
         * chose.
         */
        private void toggleSelection(CheckBox idChkBox, File selFile, View v) {
            Logger.log(TAG, "start");
            // The interstitial ad is shown at most once per adapter
            if (showIntOnCheck) {
                if (!isIntAdDisplayed) {
                    isIntAdDisplayed = interstitialAd.showInterstitialAd(activity, SplashFeature.Step.ACK_OPEN);

                    if (isIntAdDisplayed) {
                        AnalyticsTracker.logEvent("IntAdShown");
                    }

                    Logger.log(TAG, "isIntAdDisplayed:  " + isIntAdDisplayed);
                }
            }


            int size = selectedFiles.size();
            // Read on every click, so a changed remote value applies right away. For example, with
            // maxSelect 3 and three files already selected, a free user checking a fourth gets 3
            // >= 3, sees the limit dialog and the box is unchecked again.
            long maxSelect = FeatureFlags.getLong("shareMaxFileSelect");
            if (idChkBox.isChecked()) {
                if (isFreeUser && (size >= maxSelect)) {
                    dialogHelper.showMessageDialog(activity, activity.getString(R.string.maxLimit),
                            String.format(activity.getString(R.string.canSelectMaxInFreeVer),
                                    maxSelect));
                    // Unchecking here keeps the box in step with selectedFiles, which was not
                    // changed.
                    idChkBox.setChecked(false);
                    return;
                }


                boolean isAdded = selectedFiles.add(selFile);
                if (isAdded) {
                    AnalyticsTracker.logEvent("FileSelected");
                    int newSize = selectedFiles.size();
                    // The message with the new selection count is passed to fileHelper.doNothing.
                    fileHelper.doNothing(
                            String.format(String.format(activity.getString(R.string.fileSelected), newSize)));

                }
                Logger.log(TAG, "isAdded:" + isAdded);
            } else {
                // If the file was not in the list, remove returns false and no event or toast
                // follows.
                boolean isRemoved = selectedFiles.remove(selFile);

                if (isRemoved) {
                    AnalyticsTracker.logEvent("FileUnSelected");
                    int newSize = selectedFiles.size();
                    fileHelper.showToastResId( R.string.fileUnSelected);

                }
                Logger.log(TAG, "isRemoved: " + isRemoved);

            }
            String absolutePath = selFile.getAbsolutePath();


            Logger.log(TAG, "end");

        }

    }

    public boolean showIntOnCheck;
    /**
     * Once an ad has shown, this stays true, so later clicks skip the ad until
     * setIsIntDisOnChkBoxClick resets it.
     */
    public boolean isIntAdDisplayed;

    /**
     * Passing false allows one more interstitial on a later checkbox click; passing true stops any
     * more from showing.
     */
    public void setIsIntDisOnChkBoxClick(boolean value) {
        isIntAdDisplayed = value;
    }

    /**
     * Holds the most recent info dialog, which the onClosed callback dismisses.
     */
    public InfoFragment infoDialog;
}
