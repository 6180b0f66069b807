/*
 * Static helpers; the last opened path lives under one key of the "sourceFile" preferences file.
 */
package unnamed;

import android.content.Context;

import com.magicapps.javaviewer.R;

import java.io.File;

/**
 * The viewer's file helpers: the last opened path, the extension that picks the language, the
 * text size and the missing-file notice.
 */
public class SourceFileHelper {

    public static final String PREFS_NAME = "sourceFile";
    public static final String LAST_OPENED_PATH = "lastOpenedPath";

    public static void saveLastOpenedPath(Context context, String path) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(LAST_OPENED_PATH, path).apply();
    }

    public static void clearLastOpenedPath(Context context) {
        // Removing the key, rather than writing null, means a later read falls back to its
        // default.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().remove(LAST_OPENED_PATH).apply();
    }

    /**
     * The lowercase text after the name's last dot, or "" when the name has none.
     */
    public static String getExtension(File file) {
        // toLowerCase makes "Main.JAVA" and "Main.java" give the same extension.
        return FileImporter.getExtension(file.getName()).toLowerCase();
    }

    /**
     * 14 CSS pixels, scaled by the system font size.
     */
    public static int getTextSize(Context context) {
        // For example, a font scale of 1.15 gives 14 × 1.15 = 16.1, which rounds to 16.
        return Math.round(14 * context.getResources().getConfiguration().fontScale);
    }

    public static void notifyFileNotFound() {
        AppFileHelper.showToastResId(R.string.fileNotFound);
    }
}
