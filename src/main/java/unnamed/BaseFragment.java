/*
 * Supplies the common fragment lifecycle for subclasses: onAttach stores the host BaseActivity,
 * onCreate injects the shared collaborators and creates a Handler, and onCreateView inflates
 * getLayoutId() and passes the root to initViews. The helpers work on that root view, and
 * onDestroy drops every pending Handler message, so posted work cannot run after destruction.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;
import com.mibenor.sourcecodeviewer.widget.GridRecyclerWrapper;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Base for the app's fragments: inflates getLayoutId() and hands the view to initViews.
 */
public abstract class BaseFragment extends Fragment {
    @Inject
    public AppFileHelper appFileHelper;
    @Inject
    public ActivityLifecycleHelper appConfig;
    @Inject
    public PreferenceStore preferences;
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public Resources resources;
    @Inject
    public FileLauncher fileLauncher;
    @Inject
    public FileCopier fileCopier;
    @Inject
    public ShareDialog shareDialog;
    @Inject
    public FolderScanner folderScanner;
    @Inject
    public ShareHelper shareHelper;

    public BaseActivity activity;
    public Handler handler;
    public View rootView;
    public TextView emptyView;

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BaseActivity; since onAttach runs before
        // onCreate, activity is already set when onCreate runs.
        activity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked @Inject stay null until this runs, so subclasses must call super.onCreate
        // before they use them.
        AppClass.getComponent().injectBaseFragment(this);
        // The no-argument Handler binds to the current thread's Looper, here the main thread, so
        // posted work runs on the UI thread.
        handler = new Handler();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // rootView is assigned before initViews runs, so initViews can already call updateLoader
        // and showList.
        initViews(rootView);
        return rootView;
    }

    /**
     * True while the fragment is added and its view exists.
     */
    public boolean isViewReady() {
        return isAdded() && getView() != null;
    }

    /**
     * Shows the layout's progressLoader view while loading and hides it for -1; layouts without
     * one show no loader.
     */
    public void updateLoader(int progress) {
        // Needs onCreateView to have run first, because rootView is null before then.
        View loader = rootView.findViewById(R.id.progressLoader);
        if (loader != null) {
            // Any negative value hides the loader: -1 or -5 give GONE, while 0 or 50 give VISIBLE.
            loader.setVisibility(progress < 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Puts the grid in the layout's linGridWrapper with the files, and shows its txtNoFiles notice
     * when there are none.
     */
    public void showList(GridRecyclerWrapper<File> grid, List<File> files) {
        // The layout must contain txtNoFiles and linGridWrapper, or the calls below fail with
        // NullPointerException.
        emptyView = rootView.findViewById(R.id.txtNoFiles);
        ((LinearLayout) rootView.findViewById(R.id.linGridWrapper)).addView(grid, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        grid.setItems(files);
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The folder's children that pass the filter, ordered by name ignoring case.
     */
    public static List<File> listSorted(File folder, FileFilter filter) {
        List<File> files = new ArrayList<>();
        // listFiles returns null when folder is not a directory or cannot be read; the result is
        // then an empty list rather than null.
        File[] children = folder.listFiles(filter);
        if (children != null) {
            files.addAll(Arrays.asList(children));
            // Case is ignored, so b.txt, A.java and c.kt come out as A.java, b.txt, c.kt.
            files.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        }
        return files;
    }

    @Override
    public void onDestroy() {
        // A null token removes all callbacks and messages, so nothing queued by subclasses runs
        // after the fragment is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
