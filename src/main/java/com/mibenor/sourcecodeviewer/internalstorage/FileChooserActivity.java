/*
 * Lists one folder at a time. initViews injects the helpers and takes the root from the "filePath"
 * extra, or else from the external storage directory. It then builds a one-column list and adds it
 * to the frame layout. showFolder swaps the list contents and the toolbar title. currentFolder is
 * the state that item taps and back presses share.
 */
package com.mibenor.sourcecodeviewer.internalstorage;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.widget.AppRecycler;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppFileHelper;
import unnamed.ExportManager;
import unnamed.FileLauncher;
import unnamed.FileUtils;
import unnamed.MatchingFilesFragment;

/**
 * Browses storage from its root, or from the folder in the "filePath" extra: folders first, then
 * files. A folder opens, a file opens in the viewer, and back goes up to the starting folder.
 */
public class FileChooserActivity extends BaseActivity {
    @Inject
    public AppFileHelper appFileHelper;
    @Inject
    public FileUtils fileUtils;
    @Inject
    public ExportManager exportManager;
    @Inject
    public FileLauncher fileLauncher;
    public File rootFolder;
    public File currentFolder;
    public GridRecyclerWrapper<File> filesView;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_frame;
    }

    @Override
    public void initViews(View view) {
        AppClass.getComponent().injectFileChooserActivity(this);
        String path = getIntent().getStringExtra("filePath");
        rootFolder = path != null ? new File(path) : Environment.getExternalStorageDirectory();
        filesView = new GridRecyclerWrapper<File>(this) {
            @Override
            public void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, File file) {
                // simple_list_item_1 has a TextView at its root, which is why this cast holds.
                TextView nameText = (TextView) holder.itemView;
                nameText.setText(file.getName());
                // The icon goes to the left of the name: the folder image for folders, the default
                // file icon for anything else.
                nameText.setCompoundDrawablesWithIntrinsicBounds(
                        file.isDirectory() ? R.drawable.img_folder : R.drawable.ic_default_file, 0, 0, 0);
            }

            @Override
            public RecyclerView.ViewHolder getGridItemViewHolder(int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(
                        android.R.layout.simple_list_item_1, recyclerView, false)) {
                };
            }
        };
        // Choosing a vertical linear layout before any items arrive keeps refreshView from falling
        // back to a grid.
        filesView.setAdapter(AppRecycler.AdapterType.LIST);
        // The click handler is set before showFolder loads items, so every bound row gets a
        // listener.
        filesView.setIRecyclerItemClicked((position, file, itemView) -> {
            if (file.isDirectory()) {
                showFolder(file);
            } else {
                fileLauncher.openFile(this, file, false);
            }
        });
        ((ViewGroup) view).addView(filesView);
        showFolder(rootFolder);
    }

    public void showFolder(File folder) {
        currentFolder = folder;
        setToolbarTitle(folder.getAbsolutePath());
        // Copying into a new ArrayList gives the list view a list of its own, so its removeItem
        // never changes the list that sortedChildren returned.
        filesView.setItems(new ArrayList<>(MatchingFilesFragment.sortedChildren(folder)));
    }

    @Override
    public void onBackPressed() {
        // Back walks up one parent at a time until the shown folder equals rootFolder; there, the
        // default back handling ends the screen.
        if (!currentFolder.equals(rootFolder)) {
            showFolder(currentFolder.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
