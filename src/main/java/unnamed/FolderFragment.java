package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.showpdf.recycleviews.PdfRootFolderGridRecycler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the PDF folders (the folders whose name holds "PDF") under "rootFolderPath", or under
 * the converted-files root, in PdfRootFolderGridRecycler.
 */
public class FolderFragment extends BaseFragment {

    public static final String TAG = FolderFragment.class.getSimpleName();

    public PdfRootFolderGridRecycler recycler;

    public TextView emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_converted_list;
    }

    @Override
    public void initViews(View v) {
        emptyView = v.findViewById(R.id.txtNoFiles);
        recycler = new PdfRootFolderGridRecycler(activity);
        ((LinearLayout) v.findViewById(R.id.linGridWrapper)).addView(recycler);
        Bundle b = getArguments();
        String rootFolderPath = b != null ? b.getString("rootFolderPath", PathConstants.ROOT_FOLDER_PATH)
                : PathConstants.ROOT_FOLDER_PATH;
        List<File> folders = listPdfFolders(new File(rootFolderPath));
        recycler.setItems(folders);
        emptyView.setVisibility(folders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Like ShowRootFolderGridRecycler, a folder counts as a PDF folder when its name contains
     * "PDF"; ordered by name.
     */
    public static List<File> listPdfFolders(File root) {
        List<File> folders = new ArrayList<>();
        File[] children = root.listFiles(file -> file.isDirectory() && file.getName().contains("PDF"));
        if (children != null) {
            folders.addAll(Arrays.asList(children));
            folders.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        }
        return folders;
    }
}
