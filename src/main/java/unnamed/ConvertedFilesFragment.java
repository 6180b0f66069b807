/*
 * Shows the files of one output folder in a selectable grid, and adds a delete action to the base
 * class's share and copy actions. initViews reads the folder and the list kind from the arguments,
 * builds the recycler and hands it, with the file list, to showList. The menu sends delete here
 * and every other item to the base class. Deletion runs only from the confirmation dialog's delete
 * button; afterwards the selection is cleared and the empty view follows the remaining item count.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.magicapps.javaviewer.R;

import filetoimage.recycler.NewConvertedFilesGridRecycler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files of the folder passed as "file" in NewConvertedFilesGridRecycler; the selected
 * files can be shared, copied to the phone or deleted.
 */
public class ConvertedFilesFragment extends ConvertedListFragment {

    public static final String TAG = ConvertedFilesFragment.class.getSimpleName();

    public NewConvertedFilesGridRecycler recycler;

    @Override
    public void initViews(View v) {
        setHasOptionsMenu(true);
        Bundle b = getArguments();
        File folder = (File) b.getSerializable("file");
        // The list kind is "PDF" when isListPdf is set, otherwise the name of the folder's parent,
        // so a folder at .../PNG/scan1 gives "PNG"; with no folder it is an empty string.
        String fileType = b.getBoolean("isListPdf", false) ? "PDF"
                : (folder != null ? folder.getParentFile().getName() : "");
        recycler = new NewConvertedFilesGridRecycler(activity, fileType);
        // A missing "file" argument shows an empty list instead of reading a folder; only plain
        // files are listed, and subfolders are left out.
        showList(recycler, folder != null ? listSorted(folder, File::isFile) : new ArrayList<>());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Unlike the base class, this does not hide the delete item, so delete stays available
        // here.
        inflater.inflate(R.menu.menu_converted_files, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_delete) {
            // Share, copy and any other item are handled by the base class.
            return super.onOptionsItemSelected(item);
        }
        List<File> selected = getSelectedFiles();
        if (selected.isEmpty()) {
            dialogHelper.showInfoDialog(activity, R.string.noFileSelectedTitle,
                    R.string.noFileSelDeleteMsg, null);
        } else {
            // The selected count fills the confirmation text's format, so 3 selected files puts 3
            // in the message; deleteSelectedFiles runs only when the delete button is pressed, and
            // cancel passes no action.
            dialogHelper.showTwoButtonDialog(activity, getString(R.string.confirmation),
                    String.format(getString(R.string.deleteSelFilesConfirmation), selected.size()),
                    getString(R.string.cancel), null,
                    getString(R.string.convertedDelete), this::deleteSelectedFiles);
        }
        return true;
    }

    /**
     * A file that could not be deleted stays listed; one already gone leaves the list too.
     */
    public void deleteSelectedFiles() {
        // Iterates over a copy so that removeItem may change the recycler's selected list while
        // the loop runs.
        for (File file : new ArrayList<>(getSelectedFiles())) {
            if (file.delete() || !file.exists()) {
                recycler.removeItem(file);
            }
        }
        recycler.clearSelection();
        // Visible when the last item was removed, gone otherwise.
        emptyView.setVisibility(recycler.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public List<File> getSelectedFiles() {
        return recycler.getListSelectedFiles();
    }

    @Override
    public void clearSelection() {
        recycler.clearSelection();
    }
}
