/*
 * Puts a SupportedFilesGridRecycler into the activity's content layout and keeps it visible only
 * while the support fragment back stack is empty. Folder screens go on that stack, so the stack's
 * depth decides the mode: empty means root, anything else means folders. A back-stack listener
 * reacts to every push and pop by toggling the grid and asking the activity to refresh its folder
 * menu item. init must run after the activity has set its content view, because it looks up
 * R.id.content_layout.
 */
package unnamed;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.recycleviews.SupportedFilesGridRecycler;

/**
 * The main screen's content: the grid of supported file types at the root, and the folder
 * screens stacked over it in R.id.content_layout, which back takes off again.
 */
public class FolderManager {
    /**
     * Values returned by getMode; they are not stored anywhere but derived from the back stack on
     * each call.
     */
    public static final int MODE_ROOT = 0;
    public static final int MODE_FOLDERS = 1;
    public MainActivity activity;
    public FragmentHelper fragmentHelper;
    public MatchingFilesFragment folderMenu;
    public SupportedFilesGridRecycler supportedFilesGrid;

    public FolderManager(MainActivity activity) {
        this.activity = activity;
    }

    public void init() {
        fragmentHelper = new FragmentHelper(activity);
        supportedFilesGrid = new SupportedFilesGridRecycler(activity);
        supportedFilesGrid.setItems(activity.exportManager.getSupportedFiles());
        FrameLayout content = activity.findViewById(R.id.content_layout);
        // The grid is added as a plain child view, not as a fragment, so popping the back stack
        // never removes it.
        content.addView(supportedFilesGrid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The folder menu starts at the external storage root, passed under "file", and shares
        // this manager's FragmentHelper. It is only created here, not shown.
        folderMenu = new MatchingFilesFragment();
        Bundle args = new Bundle();
        args.putSerializable("file", Environment.getExternalStorageDirectory());
        folderMenu.setArguments(args);
        folderMenu.fragmentHelper = fragmentHelper;

        // The listener runs after every back-stack change: one entry hides the grid, and popping
        // back to zero shows it again.
        activity.getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                supportedFilesGrid.setVisibility(getMode() == MODE_ROOT ? View.VISIBLE : View.GONE);
                activity.updateFolderMenuItem();
            }
        });
    }

    /**
     * Null until init runs.
     */
    public FragmentHelper getFragmentHelper() {
        return fragmentHelper;
    }

    /**
     * @return MODE_FOLDERS while folder screens are stacked, else MODE_ROOT
     */
    public int getMode() {
        // Only emptiness counts; three entries and one entry both give MODE_FOLDERS.
        return activity.getSupportFragmentManager().getBackStackEntryCount() > 0 ? MODE_FOLDERS : MODE_ROOT;
    }

    /**
     * Takes the top folder screen off, if there is one.
     */
    public boolean canPop() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // popBackStack is asynchronous, so getMode still reports MODE_FOLDERS until the pop
            // runs, and the listener updates the view afterwards.
            fragmentManager.popBackStack();
            return true;
        }
        // False means the stack was empty and nothing changed.
        return false;
    }

    /**
     * Null until init runs.
     */
    public MatchingFilesFragment getFolderMenu() {
        return folderMenu;
    }
}
