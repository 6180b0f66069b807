/*
 * Two-column grid adapter for folders of converted files. Each cell shows only the folder's name.
 * Tapping a cell starts ConvertedPdfWithinFolderActivity, passing the folder as its "file" extra.
 * That activity reads the File and shows the folder's contents.
 */
package com.mibenor.sourcecodeviewer.showpdf.recycleviews;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.showpdf.activities.ConvertedPdfWithinFolderActivity;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import java.io.File;

import unnamed.FragmentHelper;
import unnamed.Logger;

public class PdfRootFolderGridRecycler extends GridRecyclerWrapper<File> {

    public final static String TAG = PdfRootFolderGridRecycler.class.getName();


    public AppCompatActivity activity;

    public PdfRootFolderGridRecycler(AppCompatActivity context) {
        super(AppClass.getAppContext());
        AppClass.getComponent().injectPdfRootFolderGridRecycler(this);
        activity = context;
        FragmentHelper fragmentLauncher = new FragmentHelper(context);
    }

    @Override
    public int gridColumns() {
        return 2;
    }


    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int viewType) {
        // Cells are inflated from the application context, while the activity is kept only for
        // starting ConvertedPdfWithinFolderActivity.
        View itemView = LayoutInflater.from(AppClass.getAppContext())
                .inflate(R.layout.adapter_my_pdfs_folder, null, false);
        // MATCH_PARENT width and WRAP_CONTENT height are required because the
        // row is inflated with a null parent, which drops its XML layout params.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FolderViewHolder(itemView);
    }

    @Override
    public void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, File folder) {
        Logger.log(TAG, "bindGridViewHolder() start ");
        FolderViewHolder viewHolder = (FolderViewHolder) holder;

        viewHolder.bindData(folder);

        Logger.log(TAG, "bindGridViewHolder() end ");


    }

    @Override
    public int getItemCount() {
        // The count comes unchanged from the wrapper's data and is only logged here.
        int itemCount = super.getItemCount();
        Logger.log(TAG, "count: " + itemCount);
        return itemCount;
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public FolderViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.txtFileExtensionName);

        }

        /**
         * The click listener is set again on every bind, so a recycled holder opens its current
         * folder.
         */
        public void bindData(File folder) {
            Logger.log(TAG, "setData() start ");
            Logger.log(TAG, "Folder name:" + folder.getName());
            String name = folder.getName();
            nameText.setText(folder.getName());

            itemView.setOnClickListener(v -> openFolder(folder, v));
            Logger.log(TAG, "setData() end ");


        }

        /**
         * The "file" key must match the one ConvertedPdfWithinFolderActivity reads; a different
         * key would leave that screen with a null folder and only an error report.
         */
        private void openFolder(File folder, View v) {
            Intent intent = new Intent(activity, ConvertedPdfWithinFolderActivity.class);
            intent.putExtra("file", folder);
            activity.startActivity(intent);
        }
    }

}
