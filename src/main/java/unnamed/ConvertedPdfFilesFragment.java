package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.showpdf.recycleviews.ConvertedPdfFilesGridRecycler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the PDF files of the folder passed as "file" in ConvertedPdfFilesGridRecycler; the
 * selected ones can be shared or copied to the phone, and each one deleted from its info.
 */
public class ConvertedPdfFilesFragment extends BaseFragment {

    public static final String TAG = ConvertedPdfFilesFragment.class.getSimpleName();

    public ConvertedPdfFilesGridRecycler recycler;

    public TextView emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_converted_list;
    }

    @Override
    public void initViews(View v) {
        setHasOptionsMenu(true);
        emptyView = v.findViewById(R.id.txtNoFiles);
        recycler = new ConvertedPdfFilesGridRecycler(activity);
        ((LinearLayout) v.findViewById(R.id.linGridWrapper)).addView(recycler);
        List<File> files = listPdfFiles((File) getArguments().getSerializable("file"));
        recycler.setItems(files);
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The files of the folder whose extension is "pdf" in any case, ordered by name.
     */
    public static List<File> listPdfFiles(File folder) {
        List<File> files = new ArrayList<>();
        File[] children = folder.listFiles(file -> file.isFile()
                && file.getName().toLowerCase().endsWith(".pdf"));
        if (children != null) {
            files.addAll(Arrays.asList(children));
            files.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        }
        return files;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_converted_files, menu);
        appFileHelper.hideDeleteMenuItem(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            shareHelper.shareFiles(recycler.getListSelectedFiles(), activity, dialogHelper);
            return true;
        }
        if (id == R.id.action_copy) {
            fileCopier.requestCopy(activity, recycler.getListSelectedFiles());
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
            recycler.getListSelectedFiles().clear();
            recycler.refreshView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPdfEvent(PdfEvent event) {
        if ("MyPdfCountZeroAfterDel".equalsIgnoreCase(event.getType())) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
