/*
 * Lists the files and folders that match one supported file type in a two-column grid, where the
 * user can open a file, step into a folder, see a file's path or open an info dialog. Each cell is
 * a MatchingFileHolder, and bindFile sets its icon and label and wires its three click targets.
 * Tapping a folder replaces the content area with a new MatchingFilesFragment for that folder,
 * carrying the same SupportedFilesModel and pushing onto the given back stack name, so each back
 * press returns one folder. Tapping a file hands it to the injected FileLauncher. Deleting a file
 * from the info dialog removes that item from the list and redraws it.
 */
package com.mibenor.sourcecodeviewer.recycleviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.helpers.views.FileInfoView;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import java.io.File;

import javax.inject.Inject;

import unnamed.InfoFragment;
import unnamed.SupportedFilesModel;
import unnamed.DialogHelper;
import unnamed.FragmentHelper;
import unnamed.MatchingFilesFragment;
import unnamed.AppFileHelper;
import unnamed.DocumentParser;
import unnamed.AdManager;
import unnamed.Logger;
import unnamed.PreferenceStore;
import unnamed.FileLauncher;
import unnamed.FileImporter;

public class MatchingFilesGridRecycler extends GridRecyclerWrapper<File> {

    public static final String TAG = MatchingFilesGridRecycler.class.getName();

    /**
     * Used for dialogs, the fragment manager, string lookups and file launching.
     */
    public BaseActivity activity;
    @Inject
    public DocumentParser documentParser;
    @Inject
    public FileImporter fileImporter;
    @Inject
    public AdManager adManager;
    @Inject
    public AppFileHelper appFileHelper;
    @Inject
    public FileLauncher fileOpener;
    @Inject
    public PreferenceStore preferences;
    @Inject
    public DialogHelper dialogs;
    /**
     * Holds the most recent info dialog so its onClosed callback can dismiss it; each showFileInfo
     * call replaces it.
     */
    public InfoFragment infoDialog;
    /**
     * Read once in the constructor; when true, the location icon is hidden for every cell.
     */
    public boolean hideLocationIcon;
    public FragmentHelper fragmentManagerUtil;
    public SupportedFilesModel supportedFile;
    /**
     * The constructor always overwrites this default with its argument.
     */
    public String backStackName = "backStack";

    public MatchingFilesGridRecycler(BaseActivity activity, String backStackName,
                                     SupportedFilesModel supportedFilesModel) {
        super(AppClass.getAppContext());
        // Injection must come before the lines below that read the injected preferences and
        // fileImporter.
        AppClass.getAppComponent().injectMatchingFilesGridRecycler(this);
        this.supportedFile = supportedFilesModel;
        this.backStackName = backStackName;
        this.activity = activity;
        fragmentManagerUtil = new FragmentHelper(activity);
        preferences.getBoolean("settingsScDefault", true);
        // Captured once, so a later change to this setting shows only in a newly built recycler.
        hideLocationIcon = fileImporter.isLocationHidden();
    }

    @Override
    public void bindGridViewHolder(RecyclerView.ViewHolder h, int position, File object) {
        // The cast holds because getGridItemViewHolder creates only MatchingFileHolder instances.
        Logger.debug(TAG, "bindGridViewHolder() start ");
        ((MatchingFileHolder) h).bindFile(object);
        Logger.debug(TAG, "bindGridViewHolder() end ");
    }

    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int position) {
        View view = LayoutInflater.from(AppClass.getAppContext()).inflate(R
                .layout.adapter_matching_files, null, false);
        // Match-parent width makes each cell fill its grid column.
        view.setLayoutParams(new RecyclerView.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        return (new MatchingFileHolder(view));
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        Logger.debug(TAG, "count: " + count);
        return count;
    }

    @Override
    public int gridColumns() {
        // Fixed at two columns whatever the screen size.
        return 2;
    }

    public FragmentHelper getFragmentManagerUtil() {
        return fragmentManagerUtil;
    }

    public void setIsShowFilesOnly(boolean filesOnly) {
    }

    public class MatchingFileHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView iconImage, infoIcon, locationIcon;

        public MatchingFileHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.txtFileName);
            iconImage = view.findViewById(R.id.imgDoc);
            infoIcon = view.findViewById(R.id.img_info);
            locationIcon = view.findViewById(R.id.img_location);
        }

        private void openItem(boolean isDirectory, File file, View view) {
            if (isDirectory) {
                AppFileHelper.postEvent("hideFabReloadFiles");
                Fragment matchingFileFrag = new MatchingFilesFragment();
                Bundle bundle = new Bundle();
                // The new fragment gets the same model, the folder to list, and a flag saying it
                // was opened from this grid.
                bundle.putSerializable("extraSupFilesModel", supportedFile);
                bundle.putSerializable("file", file);
                bundle.putBoolean("intentFromMatchRecycler", true);
                matchingFileFrag.setArguments(bundle);
                // Replacing under backStackName means a back press restores the previous folder's
                // listing.
                fragmentManagerUtil.replaceFragment(R.id.content_layout,
                        matchingFileFrag, MatchingFilesFragment.TAG,
                        backStackName);
            } else {
                fileOpener.openFile(activity, file, false);
            }
        }

        private void copyPath(File file, View v) {
            // Shows the file's absolute path in a message dialog titled with the path string
            // resource.
            dialogs.showMessageDialog(activity,
                    activity.getString(R.string.path),
                    file.getAbsolutePath());

        }

        private void showFileInfo(File file, View v) {
            FileInfoView fileInfoView = new FileInfoView(activity, true);
            fileInfoView.init(activity, file,
                    true, new InfoFragment.Callback<File>() {
                        @Override
                        public void onClosed() {
                            if (infoDialog != null) {
                                infoDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFileDeleted(File deletedFile) {
                            // The item is removed first, then refreshView redraws the grid without
                            // it.
                            removeItem(deletedFile);
                            refreshView();
                        }
                    });
            // Created after init so the dialog wraps an already configured view, and kept in
            // infoDialog for onClosed.
            infoDialog = InfoFragment.newInstance(fileInfoView);
            infoDialog.show(activity.getSupportFragmentManager(),
                    "FileInfo");
        }

        public void bindFile(final File file) {
            Logger.debug(TAG, "setData() start ");
            boolean isDirectory = file.isDirectory();

            // Files get the default file icon and a visible location icon; folders get the folder
            // icon and no location icon.
            if (!isDirectory) {
                locationIcon.setVisibility(View.VISIBLE);
                iconImage.setImageResource(R.drawable.ic_default_file);
            } else {
                locationIcon.setVisibility(View.GONE);
                iconImage.setImageResource(R.drawable.img_folder);
            }
            String fileName = file.getName();

            // For a file at /sdcard/src/Main.java the label becomes "Main.java", a newline, then
            // "(src)"; folders and files without a parent show only their name.
            if (!isDirectory) {
                File parent = file.getParentFile();
                if (parent != null) {
                    fileName = fileName + '\n'
                            + '(' + parent.getName() + ')';
                }
            }
            nameText.setText(fileName);
            // Listeners are reassigned on every bind because holders are recycled, and each click
            // uses isDirectory as captured at bind time.
            itemView.setOnClickListener(v -> openItem(isDirectory, file, v));
            locationIcon.setOnClickListener(v -> copyPath(file, v));

            // Checked after the directory branch so the setting overrides the VISIBLE state set
            // for files.
            if (hideLocationIcon) {
                locationIcon.setVisibility(View.GONE);
            }

            infoIcon.setOnClickListener(v -> showFileInfo(file, v));

            Logger.debug(TAG, "setData() end ");
        }
    }
}
