/*
 * Queries the content resolver for the document's display name column on every getName call.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

/** A DocumentFile for one document Uri; its name comes from the document's provider. */
class SingleDocumentFile extends DocumentFile {
    private final Context context;
    private final Uri uri;

    SingleDocumentFile(DocumentFile parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public String getName() {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[] {DocumentsContract.Document.COLUMN_DISPLAY_NAME}, null, null, null)) {
            // Null when the provider returns no cursor or no row. try-with-resources closes the
            // cursor and skips a null one.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
