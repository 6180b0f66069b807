/*
 * Builds the list for one file type and feeds it to a grid recycler, which onCreateView returns as
 * the view. Below Android 11, loadFiles walks the storage folder through sortedChildren, picking
 * entries with isMatching, containsMatchingFile and collectMatchingFiles. From Android 11,
 * loadDocuments filters the recycler's stored records and also saves them in FileRegistry's store.
 * onReloadEvent, delivered only between onStart and onStop, pushes that store back into the list.
 * onCreateView creates only one of filesRecycler and docsRecycler, and that choice decides which
 * path runs.
 */
package unnamed;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.recycleviews.MatchingFilesGridRecycler;
import com.mibenor.sourcecodeviewer.storagechanges.MatchingFilesAppDocGridRecycler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Lists the files of one type. Before Android 11 it lists the folder's files on storage: every
 * matching file below it in files view, or its sub-folders holding one and its own matching files
 * in folders view. From Android 11 it lists the imported documents of that type.
 */
public class MatchingFilesFragment extends Fragment {
    public static final String TAG = MatchingFilesFragment.class.getName();
    /**
     * Set to true whenever a view is created, and shared by every instance because it is static.
     */
    public static boolean isActive;

    public Menu menu;
    /**
     * Null means any extension in supportedExtensions matches.
     */
    public String fileExtension;
    public File folder;
    public SupportedFilesModel supportedFilesModel;
    public MatchingFilesGridRecycler filesRecycler;
    public MatchingFilesAppDocGridRecycler docsRecycler;
    public FragmentHelper fragmentHelper;
    /**
     * Filled only when no single extension is chosen. isMatching looks up lower-cased extensions
     * in it, so its entries must be lower case to match.
     */
    public List<String> supportedExtensions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isActive = true;
        BaseActivity activity = (BaseActivity) requireActivity();
        folder = Environment.getExternalStorageDirectory();
        Bundle args = getArguments();
        if (args != null) {
            supportedFilesModel = (SupportedFilesModel) args.getSerializable("extraSupFilesModel");
            fileExtension = args.getString("FileExtension");
            if (args.getSerializable("file") != null) {
                folder = (File) args.getSerializable("file");
            }
        }
        // An explicit "FileExtension" argument wins over the model's extension name.
        if (fileExtension == null && supportedFilesModel != null) {
            fileExtension = supportedFilesModel.getExtensionName();
        }
        if (fileExtension == null) {
            // The home screen's folder screens list every supported type.
            supportedExtensions = new ExportManager().getSupportedExtensions();
        }
        // Each recycler must exist before its load method runs, since loadFiles reads
        // filesRecycler.preferences and loadDocuments reads docsRecycler.fileDeleter.
        if (FileImporter.isAndroid11OrLater()) {
            docsRecycler = new MatchingFilesAppDocGridRecycler(activity, TAG, supportedFilesModel);
            loadDocuments();
            return docsRecycler;
        }
        filesRecycler = new MatchingFilesGridRecycler(activity, TAG, supportedFilesModel);
        loadFiles();
        return filesRecycler;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so ReloadEvent reaches the fragment only
        // while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onReloadEvent(ReloadEvent event) {
        // Only the Android 11 path creates docsRecycler, so below Android 11 the event is ignored.
        // The store holds whatever loadDocuments last saved.
        if (docsRecycler != null) {
            docsRecycler.setItems(FileRegistry.getInstance().getStore().getFiles());
        }
    }

    public void setupMenu(Menu menu) {
        this.menu = menu;
    }

    /**
     * On the home screen the folder screens go over the file types grid, on the back stack; a
     * shown list switches between files view and folders view and lists the folder again.
     */
    public void onFolderMenuSelected(MenuItem item) {
        // A fragment that is not yet attached is added through fragmentHelper, which the caller
        // must have assigned. An attached one on Android 11 or later has no filesRecycler and
        // ignores the item.
        if (!isAdded()) {
            fragmentHelper.addFragment(R.id.content_layout, this, TAG, true);
        } else if (filesRecycler != null) {
            PreferenceStore preferences = filesRecycler.preferences;
            // Flips the stored view mode, whose default is false (folders view). A stored false
            // becomes true, and the reload then lists every matching file below folder.
            preferences.putBoolean(PreferenceStore.FILES_VIEW_KEY,
                    !preferences.getBoolean(PreferenceStore.FILES_VIEW_KEY, false));
            loadFiles();
        }
    }

    public void loadFiles() {
        List<File> items = new ArrayList<>();
        // True is files view: a flat list of every match at any depth. False lists only folder's
        // direct children, keeping a sub-folder if anything below it matches. Example: with folder
        // holding src/Main.java and notes.txt and extension "java", files view gives
        // [src/Main.java] and folders view gives [src].
        if (filesRecycler.preferences.getBoolean(PreferenceStore.FILES_VIEW_KEY, false)) {
            collectMatchingFiles(folder, items);
        } else {
            for (File child : sortedChildren(folder)) {
                if (child.isDirectory() ? containsMatchingFile(child) : isMatching(child)) {
                    items.add(child);
                }
            }
        }
        filesRecycler.setItems(items);
    }

    public void loadDocuments() {
        List<FileRecord> records = new ArrayList<>();
        for (FileRecord record : docsRecycler.fileDeleter.getAll()) {
            // Keeps records whose name has fileExtension as its extension, ignoring case; with no
            // fileExtension the list stays empty.
            if (fileExtension != null && fileExtension.equalsIgnoreCase(FileImporter.getExtension(record.getName()))) {
                records.add(record);
            }
        }
        // onReloadEvent later reads this saved list back, so a reload shows the same filtered
        // records.
        FileRegistry.getInstance().getStore().setFiles(records);
        docsRecycler.setItems(records);
    }

    /**
     * Searches depth-first in sortedChildren order, so a folder's sub-folders are searched before
     * its own files are added. For example, a dir holding lib/A.java and B.java yields lib/A.java,
     * then B.java.
     */
    public void collectMatchingFiles(File dir, List<File> found) {
        for (File child : sortedChildren(dir)) {
            if (child.isDirectory()) {
                collectMatchingFiles(child, found);
            } else if (isMatching(child)) {
                found.add(child);
            }
        }
    }

    /**
     * Returns at the first match, so large trees stop early; an empty or unreadable folder gives
     * false.
     */
    public boolean containsMatchingFile(File dir) {
        for (File child : sortedChildren(dir)) {
            if (child.isDirectory() ? containsMatchingFile(child) : isMatching(child)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Folders first, then files, each by name ignoring case.
     */
    public static List<File> sortedChildren(File dir) {
        // listFiles gives null when dir is not a folder or cannot be read; returning an empty list
        // lets callers loop without a check.
        File[] children = dir.listFiles();
        if (children == null) {
            return new ArrayList<>();
        }
        // Example: b.java, Src/, A.java and lib/ sort to lib/, Src/, A.java, b.java.
        Arrays.sort(children, (a, b) -> a.isDirectory() != b.isDirectory()
                ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
        // The list is a fixed-size view of the array, so callers must not add or remove items.
        return Arrays.asList(children);
    }

    public boolean isMatching(File file) {
        String extension = FileImporter.getExtension(file.getName());
        // Matching ignores case, so Main.JAVA matches "java". With no chosen extension, the
        // extension is lower-cased and looked up in supportedExtensions.
        return fileExtension != null ? fileExtension.equalsIgnoreCase(extension)
                : supportedExtensions.contains(extension.toLowerCase(Locale.ROOT));
    }
}
