/*
 * Loads the supported-file list once through DocumentParser, on first use, and caches it.
 * getSupportedExtensions works from that cache, and release drops it so the next call reads the
 * resource again.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The file types the app opens, read from res/raw/supported_files.json.
 */
public class ExportManager {
    @Inject
    public DocumentParser documentParser;
    @Inject
    public StorageHelper storageHelper;
    @Inject
    public FileUtils fileUtils;
    @Inject
    public PreferenceStore preferences;

    public ExportManager() {
        AppClass.getComponent().injectExportManager(this);
    }
    /**
     * Null means the list has not been loaded yet.
     */
    public List<SupportedFilesModel> supportedFiles;

    public List<SupportedFilesModel> getSupportedFiles() {
        // An unreadable resource gives an empty list, which is cached like any other, so the read
        // is not retried until release.
        if (supportedFiles == null) {
            // The anonymous TypeToken subclass keeps the generic element type for Gson.
            supportedFiles = documentParser.readRawList(R.raw.supported_files, new TypeToken<List<SupportedFilesModel>>() {
            });
        }
        return supportedFiles;
    }

    /**
     * @return the extensions of the supported files, lower case without a dot
     */
    public List<String> getSupportedExtensions() {
        List<String> extensions = new ArrayList<>();
        for (SupportedFilesModel model : getSupportedFiles()) {
            // Keeps file order; duplicates are not removed, and a new list is built on each call.
            extensions.add(model.getExtensionName());
        }
        return extensions;
    }

    public void release() {
        supportedFiles = null;
    }
}
