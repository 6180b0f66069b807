/*
 * Scans the app's external files folders once, caches the volume root of the first removable
 * mounted one in sdCardPath, and drops that cache on release.
 */
package unnamed;

import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;

import javax.inject.Inject;

/**
 * Finds the removable SD card's root folder, if the device has one.
 */
public class StorageHelper {
    @Inject
    public ActivityLifecycleHelper remoteConfig;

    public StorageHelper() {
        AppClass.getComponent().injectStorageHelper(this);
    }
    public String sdCardPath;

    /**
     * @return the SD card root path, or "" when no removable storage is mounted
     */
    public String getSdCardPath() {
        if (sdCardPath == null) {
            // Set to "" before scanning, so a device with no card is cached too and is not scanned
            // again.
            sdCardPath = "";
            File[] dirs = ContextCompat.getExternalFilesDirs(AppClass.getContext(), null);
            // Index 0 is the primary shared storage, so the scan starts at 1. Entries can be null
            // for volumes that are not available.
            for (int i = 1; i < dirs.length; i++) {
                File dir = dirs[i];
                if (dir != null && Environment.isExternalStorageRemovable(dir)
                        && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dir))) {
                    String path = dir.getAbsolutePath();
                    int appPart = path.indexOf("/Android/data/");
                    // For example, "/storage/XXXX-XXXX/Android/data/pkg/files" becomes
                    // "/storage/XXXX-XXXX".
                    sdCardPath = appPart > 0 ? path.substring(0, appPart) : path;
                    break;
                }
            }
        }
        return sdCardPath;
    }

    public void release() {
        sdCardPath = null;
    }
}
