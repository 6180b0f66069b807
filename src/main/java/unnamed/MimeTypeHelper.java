/*
 * Static helpers that map a path to its MIME type through MimeTypeMap and hide the soft keyboard
 * for a view's window.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

/**
 * Small view and file helpers: a file's MIME type and hiding the soft keyboard.
 */
public class MimeTypeHelper {

    /** The type of the file's extension, or null when it is unknown. */
    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        // Lower-casing lets Report.PDF resolve like report.pdf. A path with no extension gives an
        // empty string and so a null type.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
