/*
 * Keeps FileRecord rows in a single SQLite table keyed by the saved copy's path. save inserts or
 * replaces synchronously, getAll reads every row in rowid order, and delete returns a Single that
 * removes both the row and the file on disk when subscribed. The database is opened on demand
 * through getWritableDatabase or getReadableDatabase.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mibenor.sourcecodeviewer.common.AppClass;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Single;

/**
 * Stores the records of imported files in SQLite, one row per saved copy.
 */
public class FileRecordRepository extends SQLiteOpenHelper {
    public static final String TABLE = "file_records";
    @Inject
    public AdManager adManager;

    public FileRecordRepository(Context context) {
        // The file name and schema version 1 are given here; onCreate builds the table the first
        // time the database is created.
        super(context, "file_records.db", null, 1);
        AppClass.getComponent().injectFileRecordRepository(this);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // path is the primary key, so two records for the same copy cannot coexist; save relies on
        // this to replace old records.
        db.execSQL("CREATE TABLE " + TABLE + " (path TEXT PRIMARY KEY, uri TEXT, name TEXT, mime_type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * A copy saved again under the same path replaces its old record.
     */
    public void save(FileRecord fileRecord) {
        ContentValues values = new ContentValues();
        values.put("path", fileRecord.getFilePath());
        values.put("uri", fileRecord.getUri());
        values.put("name", fileRecord.getName());
        values.put("mime_type", fileRecord.getMimeType());
        // CONFLICT_REPLACE deletes the old row with the same path and inserts the new one, which
        // gives the record a new rowid and moves it to the end of getAll's order.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<FileRecord> getAll() {
        List<FileRecord> records = new ArrayList<>();
        // Ordering by rowid returns records in the order they were last saved; try-with-resources
        // closes the cursor even if building a record throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{"path", "uri", "name", "mime_type"}, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection array: 0 path, 1 uri, 2 name, 3 mime_type.
                // A NULL column comes back as a null string.
                records.add(new FileRecord(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3)));
            }
        }
        return records;
    }

    /**
     * Removes the record and its saved copy; emits whether a record was removed.
     */
    public Single<Boolean> delete(FileRecord fileRecord) {
        // Nothing runs until subscription, and then it runs on whatever scheduler the subscriber
        // chose.
        return Single.fromCallable(() -> {
            int rows = getWritableDatabase().delete(TABLE, "path = ?",
                    new String[]{fileRecord.getFilePath()});
            // The file is deleted even when no row matched, and the result of the delete is
            // ignored, so the emitted value reflects only the database.
            new File(fileRecord.getFilePath()).delete();
            // True when at least one row had this path; because path is the primary key, that is
            // at most one row.
            return rows > 0;
        });
    }
}
