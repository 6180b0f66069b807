package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.magicapps.javaviewer.R;

import filetoimage.activities.ConvertedFoldersActivity;
import filetoimage.recycler.ShowRootFolderGridRecycler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the folders under the host's root folder: the format folders (JPG, PNG, WEBP, PDF) at the
 * converted-files root, the folders of one format below it. The one selected folder's files can
 * be shared or copied to the phone.
 */
public class ConvertedFoldersFragment extends BaseFragment {

    public static final String TAG = ConvertedFoldersFragment.class.getSimpleName();

    public static final String[] FORMAT_FOLDERS = {"JPG", "PNG", "WEBP", "PDF"};

    public ShowRootFolderGridRecycler recycler;

    public TextView emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_converted_list;
    }

    @Override
    public void initViews(View v) {
        setHasOptionsMenu(true);
        emptyView = v.findViewById(R.id.txtNoFiles);
        recycler = new ShowRootFolderGridRecycler(activity);
        ((LinearLayout) v.findViewById(R.id.linGridWrapper)).addView(recycler);
        String rootFolderPath = ((ConvertedFoldersActivity) activity).getRootFolderPath();
        List<File> folders = listFolders(new File(rootFolderPath),
                PathConstants.ROOT_FOLDER_PATH.equals(rootFolderPath));
        recycler.setItems(folders);
        emptyView.setVisibility(folders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * At the root, the format folders that exist, in the order of FORMAT_FOLDERS; below it, every
     * folder, ordered by name.
     */
    public static List<File> listFolders(File root, boolean isRoot) {
        List<File> folders = new ArrayList<>();
        if (isRoot) {
            for (String format : FORMAT_FOLDERS) {
                File folder = new File(root, format);
                if (folder.isDirectory()) {
                    folders.add(folder);
                }
            }
        } else {
            File[] children = root.listFiles(File::isDirectory);
            if (children != null) {
                folders.addAll(Arrays.asList(children));
                folders.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            }
        }
        return folders;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_converted_files, menu);
        appFileHelper.hideDeleteMenuItem(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // A folder is shared or copied as the files it holds
        List<File> files = new ArrayList<>();
        for (File folder : recycler.getListShareFiles()) {
            File[] children = folder.listFiles(File::isFile);
            if (children != null) {
                files.addAll(Arrays.asList(children));
            }
        }
        if (id == R.id.action_share) {
            shareHelper.shareFiles(files, activity, dialogHelper);
            return true;
        }
        if (id == R.id.action_copy) {
            fileCopier.requestCopy(activity, files);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if ("clearSelGridItemList".equalsIgnoreCase(event.getType())) {
            recycler.clearSelection();
        }
    }
}
