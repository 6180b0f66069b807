/*
 * Shows the supported file types in a grid whose column count comes from an integer resource. Each
 * cell shows an icon resolved from the model's image name, plus the type label. A tap records the
 * extension with analytics, then either opens the matching-files screen at the external storage
 * root or, when the item's order value exceeds the limit, shows an upgrade dialog whose confirm
 * button calls appUpdater.startUpgrade. View holders are created by getGridItemViewHolder and
 * filled by bindGridViewHolder through bindItem.
 */
package com.mibenor.sourcecodeviewer.recycleviews;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import javax.inject.Inject;

import unnamed.SupportedFilesModel;
import unnamed.DialogHelper;
import unnamed.AppFileHelper;
import unnamed.ExportManager;
import unnamed.Logger;
import unnamed.PdfRenderer;
import unnamed.AnalyticsTracker;
import unnamed.FileLauncher;

/**
 * A {@link GridRecyclerWrapper} to display {@link SupportedFilesModel} items.
 */
public class SupportedFilesGridRecycler extends GridRecyclerWrapper<SupportedFilesModel> {

    public static final String TAG = SupportedFilesGridRecycler.class.getName();

    public BaseActivity activity;
    @Inject
    public AppFileHelper iconResolver;
    @Inject
    public FileLauncher fileOpener;
    @Inject
    public DialogHelper dialogs;
    @Inject
    public ExportManager exportManager;
    @Inject
    public PdfRenderer appUpdater;

    public SupportedFilesGridRecycler(BaseActivity activity) {
        // Unlike the other grids, the base wrapper receives the activity itself, and inflation
        // below also uses the activity.
        super(activity);
        this.activity = activity;
        AppClass.getAppComponent().injectSupportedFilesGridRecycler(this);
    }

    @Override
    public void bindGridViewHolder(RecyclerView.ViewHolder h, int position, SupportedFilesModel object) {
        // The cast holds because getGridItemViewHolder creates only SupportedFilesHolder
        // instances.
        Logger.debug(TAG, "bindGridViewHolder() start ");
        ((SupportedFilesHolder) h).bindItem(object);
        Logger.debug(TAG, "bindGridViewHolder() end ");
    }

    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_supported_files, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return (new SupportedFilesHolder(view));
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        Logger.debug(TAG, "count: " + count);
        return count;
    }

    @Override
    public int gridColumns() {
        // Read from resources, so the column count can differ by configuration through resource
        // qualifiers.
        return getContext().getResources().getInteger(R.integer.all_file_columns);
    }

    public class SupportedFilesHolder extends RecyclerView.ViewHolder {

        public LinearLayout rootLayout;
        public TextView typeText;
        public ImageView iconImage;

        /**
         * Gets reference to views
         */
        public SupportedFilesHolder(View view) {

            super(view);
            Logger.debug(TAG, "SupportedFilesHolder() start ");
            rootLayout = view.findViewById(R.id.linSupportedFile);
            TextView extNameText = view.findViewById(R.id.txtExtName);
            typeText = view.findViewById(R.id.txtFileType);
            iconImage = view.findViewById(R.id.imgFile);
            Logger.debug(TAG, "SupportedFilesHolder() end");
        }

        public void bindItem(SupportedFilesModel item) {
            Logger.debug(TAG, "setData() start ");
            Logger.debug(TAG, "object details:" + item.toString());
            // A result of 0 means no drawable matches the name. The image view is then left
            // untouched.
            int resourceImageId = iconResolver.getDrawableId(item.getImageName());
            Logger.logWithFlag("drawableResourceName", "SupFilesGridRecycler :  resourceImageId :" + resourceImageId, false);
            if (resourceImageId != 0) {
                iconImage.setImageResource(resourceImageId);
            } else {
                Logger.logWithFlag("drawableResourceName", "SupFilesGridRecycler : ", false);
            }
            typeText.setText(item.getFileType());
            // The value later compared against the limit is the item's added-in-app-version
            // number, not its adapter position.
            setClickListener(rootLayout, item, item.getAddedInAppVersion());
            Logger.debug(TAG, "setData() end ");
        }

        private void upgradeApp() {
            appUpdater.startUpgrade(activity);
        }

        private void onItemClick(SupportedFilesModel item, int position, View view) {
            Logger.debug(TAG, "setClickListenerOnRootView() start ");
            AnalyticsTracker.trackFileType(item.getExtensionName());
            if (isWithinLimit(position)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("extraSupFilesModel", item);
                // The listing starts at the external storage root, and the keys match those
                // MatchingFilesGridRecycler puts in its bundle when it opens a folder.
                bundle.putSerializable("file", Environment.getExternalStorageDirectory());
                fileOpener.openMatchingFiles(activity, bundle);
            } else {
                // No action is passed for the cancel button, and the upgrade button calls
                // upgradeApp.
                dialogs.showTwoButtonDialog(activity,
                        activity.getString(R.string.appUpdate),
                        activity.getString(R.string.extSupInUpdatedApp)
                        , activity.getString(R.string.cancel),
                        null,
                        activity.getString(R.string.upgrade),
                        this::upgradeApp);
            }
            Logger.debug(TAG, "setClickListenerOnRootView() end ");
        }

        public final boolean isWithinLimit(int positionBasedOnOrder) {
            // The check is inclusive: values 0 through 9 pass and open files, while 10 leads to
            // the upgrade dialog.
            int countInRunningAppVersion = 9;
            boolean validity = countInRunningAppVersion >= positionBasedOnOrder;
            Logger.debug(TAG, "value:" + validity);
            return validity;
        }

        public final void setClickListener(LinearLayout rootView, SupportedFilesModel item, int
                positionBasedOnOrder) {
            // Replaced on each bind, so a recycled holder's root view always acts on the item most
            // recently bound to it.
            rootView.setOnClickListener(v -> onItemClick(item, positionBasedOnOrder, v));
        }
    }
}
