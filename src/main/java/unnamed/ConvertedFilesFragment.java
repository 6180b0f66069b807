package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.magicapps.javaviewer.R;

import filetoimage.recycler.NewConvertedFilesGridRecycler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the files of the folder passed as "file" in NewConvertedFilesGridRecycler; the selected
 * files can be shared, copied to the phone or deleted.
 */
public class ConvertedFilesFragment extends BaseFragment {

    public static final String TAG = ConvertedFilesFragment.class.getSimpleName();

    public NewConvertedFilesGridRecycler recycler;

    public TextView emptyView;

    public File folder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_converted_list;
    }

    @Override
    public void initViews(View v) {
        setHasOptionsMenu(true);
        emptyView = v.findViewById(R.id.txtNoFiles);
        Bundle b = getArguments();
        folder = (File) b.getSerializable("file");
        String fileType = b.getBoolean("isListPdf", false) ? "PDF"
                : (folder != null ? folder.getParentFile().getName() : "");
        recycler = new NewConvertedFilesGridRecycler(activity, fileType);
        ((LinearLayout) v.findViewById(R.id.linGridWrapper)).addView(recycler);
        List<File> files = listFiles(folder);
        recycler.setItems(files);
        showEmptyView(files.size());
    }

    /**
     * The files directly in the folder, ordered by name; none for a missing folder.
     */
    public static List<File> listFiles(File folder) {
        List<File> files = new ArrayList<>();
        File[] children = folder != null ? folder.listFiles(File::isFile) : null;
        if (children != null) {
            files.addAll(Arrays.asList(children));
            files.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        }
        return files;
    }

    public void showEmptyView(int count) {
        emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_converted_files, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        List<File> selected = recycler.getListSelectedFiles();
        if (id == R.id.action_share) {
            shareHelper.shareFiles(selected, activity, dialogHelper);
            return true;
        }
        if (id == R.id.action_copy) {
            fileCopier.requestCopy(activity, selected);
            return true;
        }
        if (id == R.id.action_delete) {
            if (selected.isEmpty()) {
                dialogHelper.showInfoDialog(activity, R.string.noFileSelectedTitle,
                        R.string.noFileSelDeleteMsg, null);
            } else {
                dialogHelper.showTwoButtonDialog(activity, getString(R.string.confirmation),
                        String.format(getString(R.string.deleteSelFilesConfirmation), selected.size()),
                        getString(R.string.cancel), null,
                        getString(R.string.convertedDelete), this::deleteSelectedFiles);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A file that could not be deleted stays listed; one already gone leaves the list too.
     */
    public void deleteSelectedFiles() {
        for (File file : new ArrayList<>(recycler.getListSelectedFiles())) {
            if (file.delete() || !file.exists()) {
                recycler.removeItem(file);
            }
        }
        recycler.clearSelection();
        showEmptyView(recycler.getItemCount());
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
