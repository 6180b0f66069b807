/*
 * Shows a horizontal list of other apps, each with a name and an icon, and opens the Play Store
 * page of the app that is tapped. The constructor injects dependencies, builds a
 * ContactSupportHelper from the given activity, selects the LIST adapter type and registers the
 * click handler. The base wrapper then calls getGridItemViewHolder to create cells and
 * bindGridViewHolder to fill them from OtherApp items. Icons are loaded from URLs with Glide.
 */
package com.mibenor.sourcecodeviewer.otherapps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.widget.AppRecycler;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import unnamed.OtherApp;
import unnamed.ContactSupportHelper;
import unnamed.Logger;

/**
 * A horizontal {@link GridRecyclerWrapper} which displays a list of other apps.
 */

public class OtherAppsHorGridRecycler extends GridRecyclerWrapper<OtherApp> {

    public static final String TAG = OtherAppsHorGridRecycler.class.getName();

    /**
     * Built in the constructor from the activity rather than injected; only the click handler uses
     * it.
     */
    public ContactSupportHelper contactHelper;

    public OtherAppsHorGridRecycler(BaseActivity activity) {
        // The base wrapper gets the application context; the activity is passed only to the
        // contact helper.
        super(AppClass.getAppContext());
        AppClass.getAppComponent().injectOtherAppsHorGridRecycler(this);
        contactHelper = new ContactSupportHelper(activity);
        setAdapter(AppRecycler.AdapterType.LIST);
        // Each tap passes the app's Play Store link, the fixed source label "PlaySFromHorRecy" and
        // the app name.
        this.setIRecyclerItemClicked(new AppRecycler.IRecyclerItemClicked<OtherApp>() {
            @Override
            public void onItemClicked(int position, OtherApp item, View view) {
                contactHelper.openPlayStore(item.getPlayStoreLink(), "PlaySFromHorRecy", item.getAppName());
            }
        });
    }

    @Override
    public void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, OtherApp item) {
        // The cast holds because getGridItemViewHolder creates only OtherAppHolder instances.
        Logger.debug(TAG, "bindGridViewHolder() start ");
        ((OtherAppHolder) holder).setData(item);
        Logger.debug(TAG, "bindGridViewHolder() end ");
    }

    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int position) {
        // Inflated with a null parent, so the XML root's layout params are not applied; the next
        // line sets wrap-content params so each cell sizes to its content in the horizontal row.
        View view = LayoutInflater.from(AppClass.getAppContext()).inflate(R.layout.adapter_hor_other_apps, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return (new OtherAppHolder(view));
    }

    @Override
    public AppRecycler.ListOrientation getListOrientation() {
        return AppRecycler.ListOrientation.HORIZONTAL;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        Logger.debug(TAG, "count: " + count);
        return count;
    }

    /**
     * Holds one cell's app-name text and icon; the text view is found by the txtFileExtensionName
     * id.
     */
    public class OtherAppHolder extends RecyclerView.ViewHolder {
        private TextView txtFileName;
        private ImageView imgOtherApp;

        public OtherAppHolder(View view) {
            super(view);
            txtFileName = view.findViewById(R.id.txtFileExtensionName);
            imgOtherApp = view.findViewById(R.id.imgOtherApp);
        }

        public void setData(OtherApp item) {
            Logger.debug(TAG, "setData() start ");
            txtFileName.setText(item.getAppName());
            // Glide loads the icon from its URL asynchronously; using the application context ties
            // the request to the app's lifetime instead of to an activity.
            Glide.with(AppClass.getAppContext()).load(item.getIconUrl()).into((imgOtherApp));
            Logger.debug(TAG, "setData() end ");
        }
    }
}
