/*
 * An abstract named document. fromSingleUri returns a SingleDocumentFile for the URI on API 19 and
 * later and null on older versions. The constructor ignores its parent argument.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public abstract class DocumentFile{

    public static DocumentFile fromSingleUri(
            Context context, Uri uri){
        return Build.VERSION.SDK_INT >= 19 ?
                new SingleDocumentFile(null, context, uri) : null;
    }


    public DocumentFile(DocumentFile parent){
    }

    // Get the name of this file or directory
    public abstract String getName();

}
