/*
 * Builds every folder path once, when the class is first used, from the shared storage root, the
 * app's external files folder and its cache folder.
 */
package unnamed;

import android.os.Environment;

import com.mibenor.sourcecodeviewer.common.AppClass;

/**
 * Where the app keeps its files. Converted output goes under ROOT_FOLDER_PATH in one folder per
 * format (JPG, PNG, WEBP, PDF); APP_FOLDER on shared storage mirrors INTERNAL_ROOT when files are
 * copied out.
 */
public class PathConstants {
    public static final String STORAGE_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Reading any constant runs these initialisers, which call AppClass.getContext(), so the app
     * context must exist first.
     */
    public static final String INTERNAL_ROOT = AppClass.getContext().getExternalFilesDir(null).getAbsolutePath();
    public static final String APP_FOLDER = STORAGE_ROOT + "/JavaViewer";
    /**
     * Fields initialise top to bottom, so each may build on earlier ones: ROOT_FOLDER_PATH is
     * INTERNAL_ROOT plus /Converted, and PDF_DIR adds /PDF to that.
     */
    public static final String ROOT_FOLDER_PATH = INTERNAL_ROOT + "/Converted";
    /**
     * APP_DIR, pdfPath and printPath hold the same strings as ROOT_FOLDER_PATH, PDF_DIR and
     * TEMP_DIR.
     */
    public static final String APP_DIR = ROOT_FOLDER_PATH;
    public static final String PDF_DIR = APP_DIR + "/PDF";
    public static final String pdfPath = PDF_DIR;
    public static final String TEMP_DIR = INTERNAL_ROOT + "/temp";
    public static final String printPath = TEMP_DIR;
    public static final String CACHE_DIR = AppClass.getContext().getCacheDir().getAbsolutePath();
    public static final String SCRATCH_DIR = INTERNAL_ROOT + "/scratch";
}
