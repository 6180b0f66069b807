/*
 * Lists output folders in a grid, starting from a root path supplied by the host activity; which
 * folders appear depends on whether that path is the converted-files root. Share and copy take the
 * selected folders and expand them into every file beneath them, recursively, so the base class's
 * actions always receive files.
 */
package unnamed;

import android.view.View;

import filetoimage.activities.ConvertedFoldersActivity;
import filetoimage.recycler.ShowRootFolderGridRecycler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the folders under the host's root folder: the format folders (JPG, PNG, WEBP, PDF) at the
 * converted-files root, the folders of one format below it. The one selected folder's files can
 * be shared or copied to the phone.
 */
public class ConvertedFoldersFragment extends ConvertedListFragment {

    public static final String TAG = ConvertedFoldersFragment.class.getSimpleName();

    /**
     * The order here is the order in which the format folders are shown at the root.
     */
    public static final String[] FORMAT_FOLDERS = {"JPG", "PNG", "WEBP", "PDF"};

    public ShowRootFolderGridRecycler recycler;

    @Override
    public void initViews(View v) {
        setHasOptionsMenu(true);
        recycler = new ShowRootFolderGridRecycler(activity);
        // The host must be a ConvertedFoldersActivity; any other activity fails this cast.
        String rootFolderPath = ((ConvertedFoldersActivity) activity).getRootFolderPath();
        // The root is recognised only by exact string equality with
        // PathConstants.ROOT_FOLDER_PATH.
        showList(recycler, listFolders(new File(rootFolderPath),
                PathConstants.ROOT_FOLDER_PATH.equals(rootFolderPath)));
    }

    /**
     * At the root, the format folders that exist, in the order of FORMAT_FOLDERS; below it, every
     * folder, ordered by name.
     */
    public static List<File> listFolders(File root, boolean isRoot) {
        if (!isRoot) {
            return listSorted(root, File::isDirectory);
        }
        List<File> folders = new ArrayList<>();
        for (String format : FORMAT_FOLDERS) {
            File folder = new File(root, format);
            // Format folders that are missing or are not directories are skipped, so a root
            // holding only JPG and PDF gives [JPG, PDF].
            if (folder.isDirectory()) {
                folders.add(folder);
            }
        }
        return folders;
    }

    /**
     * A folder is shared or copied as the files below it: a format folder holds one folder per
     * source.
     */
    @Override
    public List<File> getSelectedFiles() {
        return filesBelow(recycler.getListShareFiles());
    }

    /**
     * Works depth first: each folder's own files, then the files under its subfolders, both in
     * listSorted order. A PNG folder holding a/{1,2} and b/{3} gives 1, 2, 3; an empty input gives
     * an empty list.
     */
    public static List<File> filesBelow(List<File> folders) {
        List<File> files = new ArrayList<>();
        for (File folder : folders) {
            files.addAll(listSorted(folder, File::isFile));
            files.addAll(filesBelow(listSorted(folder, File::isDirectory)));
        }
        return files;
    }

    @Override
    public void clearSelection() {
        recycler.clearSelection();
    }
}
