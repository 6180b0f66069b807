/*
 * Adapter for a two-column grid of converted-output folders. The cell layout depends on the host:
 * inside ConvertedFoldersActivity below the top-level root it uses the folder layout, otherwise
 * the extension layout. Each cell shows the folder name with any "(...)" part on a second line, an
 * icon looked up by name, and a checkbox that selects at most one folder for sharing. Clicking a
 * JPG, PNG or WEBP folder opens another ConvertedFoldersActivity rooted at it; any other folder
 * opens ConvertedFilesActivity with its files.
 */
package filetoimage.recycler;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import filetoimage.activities.ConvertedFilesActivity;
import filetoimage.activities.ConvertedFoldersActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.FragmentHelper;
import unnamed.ActivityLifecycleHelper;
import unnamed.AnalyticsTracker;
import unnamed.AppFileHelper;
import unnamed.DialogHelper;
import unnamed.FeatureFlags;
import unnamed.FileLauncher;
import unnamed.Logger;
import unnamed.PathConstants;
import unnamed.SplashFeature;

public class ShowRootFolderGridRecycler extends GridRecyclerWrapper<File> {

    public static final String TAG = ShowRootFolderGridRecycler.class.getName();
    @Inject
    public AppFileHelper appFileHelper;
    @Inject
    public ActivityLifecycleHelper remoteConfig;
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public Resources resources;
    @Inject
    public FileLauncher activityLauncher;
    @Inject
    public SplashFeature adManager;
    /**
     * Chosen once in the constructor and used for every cell inflated by getGridItemViewHolder.
     */
    public int layoutResId = R.layout.adapter_converted_ext;
    public boolean showIntOnCheck = false;
    /**
     * Set once an interstitial has shown on a checkbox click; after that, clicks in this adapter
     * request no more ads.
     */
    public boolean isIntAdDisplayed = false;
    public BaseActivity activity;
    /**
     * Folders ticked for sharing; toggleSelection adds only when the list is empty, so it holds at
     * most one entry.
     */
    public List<File> selectedFolders;


    public ShowRootFolderGridRecycler(BaseActivity activity) {

        super(AppClass.getAppContext());
        // Fills the @Inject fields before anything in this adapter uses them.
        AppClass.getAppComponent().injectShowRootFolderGridRecycler(this);
        this.activity = activity;

        // getRootFolderPath maps a missing or empty path to the top-level root, so only a real
        // sub-folder switches to the folder layout. Any other host keeps the extension layout.
        if (activity instanceof ConvertedFoldersActivity) {
            ConvertedFoldersActivity convertedFoldersActivity = (ConvertedFoldersActivity) activity;
            String rootFolderPath = convertedFoldersActivity.getRootFolderPath();

            if (!PathConstants.ROOT_FOLDER_PATH.equals(rootFolderPath)) {
                layoutResId = R.layout.adapter_my_folder;
            }
        }

        selectedFolders = new ArrayList<>();
        showIntOnCheck = FeatureFlags.getBoolean("isShowIntOnChkClick");
        new FragmentHelper(activity);

    }

    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int viewType) {
        View inflate = LayoutInflater.from(AppClass.getAppContext()).inflate(layoutResId, null, false);
        inflate.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FolderViewHolder(inflate);
    }

    @Override
    public void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, File data) {

        Logger.e(TAG, "bindGridViewHolder() start ");
        FolderViewHolder itemViewHolder=(FolderViewHolder)holder;
        itemViewHolder.bind(data);
        Logger.e(TAG, "bindGridViewHolder() end ");
    }

    @Override
    public int gridColumns() {
        return 2;
    }

    public void clearSelection() {
        selectedFolders.clear();
        refreshView();
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        Logger.e(TAG, "count: " + count);

        return count;
    }

    /**
     * Returns the live list rather than a copy, so callers see later selection changes.
     */
    public List<File> getListShareFiles() {
        return selectedFolders;
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {


        public TextView nameView;
        public ImageView iconView;
        public ImageView infoView;
        public CheckBox checkBox;

        public FolderViewHolder(View itemView) {

            super(itemView);
             nameView = itemView.findViewById(R.id.txtName);
             iconView = itemView.findViewById(R.id.idImgCellItem);
             infoView = itemView.findViewById(R.id.img_info);
             checkBox = itemView.findViewById(R.id.idChk);


        }

        /**
         * Called from the checkbox click after the box has flipped, so isChecked is the new state.
         */
        private void toggleSelection(CheckBox chk, File fileData, View v) {
            Logger.e(TAG, "start");

            int size = selectedFolders.size();

            if (showIntOnCheck && !isIntAdDisplayed) {
                isIntAdDisplayed = adManager.showInterstitialAd(activity, SplashFeature.Step.ACK_OPEN);
                if (isIntAdDisplayed) {
                    AnalyticsTracker.logEvent("IntAdShown");
                }
                Logger.e(TAG, "isIntAdDisplayed:  " + isIntAdDisplayed);
            }
            boolean isAdded;
            if (chk.isChecked()) {
                // Only one folder can be shared at a time
                if (size >= 1L) {
                    // For example, with folder A selected, ticking B ends here: B's tick is undone
                    // and A stays the only selection.
                    AnalyticsTracker.trackEvent("ShareOnlyOneFolSel");
                    dialogHelper.showInfoDialog(activity, R.string.maxLimit, R.string.onlyOneFolShared, null);
                    chk.setChecked(false);
                    return;
                }
                isAdded = selectedFolders.add(fileData);
                if (isAdded) {
                    AnalyticsTracker.logEvent("FileSelected");
                    int newSize = selectedFolders.size();

                    String msg = activity.getString(R.string.folderSelected);
                    String format = String.format(msg, newSize);

                    AppFileHelper.doNothing(String.format(format));

                }
                Logger.e(TAG, "isAdded:" + isAdded);
            } else {
                // Unticking a folder that is not in the list returns false, so no event or toast
                // follows.
                isAdded = selectedFolders.remove(fileData);

                if (isAdded) {
                    AnalyticsTracker.logEvent("FileUnSelected");
                    int newSize = selectedFolders.size();

                    AppFileHelper.showToastResId(R.string.unSelected);
                }
                Logger.e(TAG, "isRemoved: " + isAdded);
            }
            String absolutePath = fileData.getAbsolutePath();
            Logger.e(TAG, "end");
        }

        public void bind(final File data) {

            Logger.e(TAG, "setData() start ");
            Logger.e(TAG, "Folder name:" + data.getName());

            String name = data.getName();

            if (nameView != null) {
                if (!TextUtils.isEmpty(name)) {

                    // Put the "(...)" suffix of the name on its own line
                    int index = name.lastIndexOf("(");
                    if (name.contains("(")) {
                        // Splits at the last "(", so "JPG (12)" becomes "JPG " on the first line
                        // and "(12)" on the next.
                        String nameFirstHalf = name.substring(0, index);
                        String nameSecondHalf = name.substring(index);

                        name = nameFirstHalf + "\n" + nameSecondHalf;
                    }
                }
                nameView.setText(name);
            }

            // The drawable name is "c" plus the lowercased displayed name. A zero id means no
            // match, and the layout's own icon is kept.
            if (iconView != null && !TextUtils.isEmpty(name)) {
                String fileNameExt = "c" + name.toLowerCase();
                int resourceId = appFileHelper.getDrawableId(fileNameExt);
                if (resourceId != 0) {
                    iconView.setImageResource(resourceId);
                }
            }

            // A layout without a checkbox gets no selection behaviour.
            if (checkBox != null) {
                bindCheckBox(checkBox, data);
            }

            itemView.setOnClickListener(v -> openItem(data, v));
            Logger.e(TAG, "setData() end ");
        }

        private void openItem(File fileData, View v) {
            final Bundle b = new Bundle();

            String folderName = fileData.getName();
            // The test is case-sensitive: only names containing upper-case "PDF" mark the opened
            // list as a PDF list.
            boolean isPdf = folderName.contains("PDF");

            String name = fileData.getName();
            String absolutePath = fileData.getAbsolutePath();
            // Image format folders open their sub-folders, the others list their files
            boolean isImageFolder = "JPG".equalsIgnoreCase(name)
                    || "PNG".equalsIgnoreCase(name)
                    || "WEBP".equalsIgnoreCase(name);

            if (isImageFolder) {
                b.putString("rootFolderPath", absolutePath);
                activityLauncher.launchActivity(activity, b, ConvertedFoldersActivity.class);
            } else {
                b.putSerializable("file", fileData);
                // Stored as a Serializable Boolean; ConvertedFilesActivity reads it back with
                // getBoolean under the same key.
                b.putSerializable("isListPdf", isPdf);
                activityLauncher.launchActivity(activity, b, ConvertedFilesActivity.class);
            }

        }

        /**
         * Restores the tick from the selection and binds the listener to this cell's folder, since
         * holders are recycled.
         */
        public final void bindCheckBox(CheckBox checkBox, File data) {
            checkBox.setChecked(selectedFolders.contains(data));
            checkBox.setOnClickListener(v -> toggleSelection(checkBox, data, v));
        }
    }

    public void setListFolderOnItemClick(boolean shareFolders) {

    }
}
