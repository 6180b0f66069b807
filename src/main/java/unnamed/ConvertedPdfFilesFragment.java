/*
 * Lists the PDF files of one folder in a grid and uses the base class's share and copy actions.
 * The selection is cleared by emptying the recycler's selected list in place and then redrawing.
 */
package unnamed;

import android.view.View;

import com.mibenor.sourcecodeviewer.showpdf.recycleviews.ConvertedPdfFilesGridRecycler;

import java.io.File;
import java.util.List;

/**
 * Lists the PDF files of the folder passed as "file" in ConvertedPdfFilesGridRecycler; the
 * selected ones can be shared or copied to the phone, and each one deleted from its info.
 */
public class ConvertedPdfFilesFragment extends ConvertedListFragment {

    public static final String TAG = ConvertedPdfFilesFragment.class.getSimpleName();

    public ConvertedPdfFilesGridRecycler recycler;

    @Override
    public void initViews(View v) {
        setHasOptionsMenu(true);
        recycler = new ConvertedPdfFilesGridRecycler(activity);
        // The name is lower-cased before the extension test, so "Report.PDF" is listed; subfolders
        // and files of other types are not.
        showList(recycler, listSorted((File) getArguments().getSerializable("file"),
                file -> file.isFile() && file.getName().toLowerCase().endsWith(".pdf")));
    }

    @Override
    public List<File> getSelectedFiles() {
        return recycler.getListSelectedFiles();
    }

    @Override
    public void clearSelection() {
        // Empties the selected list in place, then calls refreshView so the grid is redrawn from
        // the emptied list.
        recycler.getListSelectedFiles().clear();
        recycler.refreshView();
    }
}
