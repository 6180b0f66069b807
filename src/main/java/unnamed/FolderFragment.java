/*
 * Builds a PdfRootFolderGridRecycler and fills it with the subfolders of a root path, filtered and
 * sorted by BaseFragment's listSorted and shown through showList. The root comes from the
 * "rootFolderPath" argument when one is given, and from PathConstants.ROOT_FOLDER_PATH otherwise.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.showpdf.recycleviews.PdfRootFolderGridRecycler;

import java.io.File;

/**
 * Lists the PDF folders under "rootFolderPath", or under the converted-files root, in
 * PdfRootFolderGridRecycler.
 */
public class FolderFragment extends BaseFragment {

    public static final String TAG = FolderFragment.class.getSimpleName();

    public PdfRootFolderGridRecycler recycler;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_converted_list;
    }

    @Override
    public void initViews(View v) {
        recycler = new PdfRootFolderGridRecycler(activity);
        Bundle b = getArguments();
        // A missing arguments Bundle and a Bundle without the key both fall back to the default
        // root.
        String rootFolderPath = b != null ? b.getString("rootFolderPath", PathConstants.ROOT_FOLDER_PATH)
                : PathConstants.ROOT_FOLDER_PATH;
        // Like ShowRootFolderGridRecycler, a folder counts as a PDF folder when its name contains "PDF".
        showList(recycler, listSorted(new File(rootFolderPath),
                file -> file.isDirectory() && file.getName().contains("PDF")));
    }
}
