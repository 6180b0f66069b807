/*
 * Holds the share and copy actions and the event handling shared by the three converted-output
 * lists; each subclass supplies the recycler, getSelectedFiles and clearSelection. The menu
 * handler calls getSelectedFiles at click time, so each subclass decides what the actions take.
 * The fragment is registered on the default EventBus only between onStart and onStop, so events
 * posted while it is stopped are not received.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.magicapps.javaviewer.R;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the converted-output lists: the list layout, the share and copy actions of the
 * converted-files menu, the "clearSelGridItemList" event that clears the grid's selection, and
 * the "MyPdfCountZeroAfterDel" event that shows the empty view once info deleted the last file.
 */
public abstract class ConvertedListFragment extends BaseFragment {

    /**
     * The files that the share and copy actions take.
     */
    public abstract List<File> getSelectedFiles();

    /**
     * Called from the "clearSelGridItemList" event, on the main thread.
     */
    public abstract void clearSelection();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_converted_list;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_converted_files, menu);
        // A subclass that overrides onCreateOptionsMenu without this call keeps the delete item.
        appFileHelper.hideDeleteMenuItem(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            shareHelper.shareFiles(getSelectedFiles(), activity, dialogHelper);
            return true;
        }
        if (id == R.id.action_copy) {
            fileCopier.requestCopy(activity, getSelectedFiles());
            return true;
        }
        // Items not handled here return the superclass's result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Must stay paired with the unregister in onStop; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Matching ignores case, and a null type never matches.
        if ("clearSelGridItemList".equalsIgnoreCase(event.getType())) {
            clearSelection();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPdfEvent(PdfEvent event) {
        if ("MyPdfCountZeroAfterDel".equalsIgnoreCase(event.getType())) {
            // This handler only ever makes the empty view visible, never hides it.
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
