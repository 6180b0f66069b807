/*
 * Static, non-instantiable pass-throughs to SQLiteDatabase and SQLiteOpenHelper. They cover raw
 * queries with a cursor factory and cancellation signal, deleting a database file, and reading or
 * setting write-ahead logging.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;

import java.io.File;

public final class SqliteCompat {
    private SqliteCompat() {
    }

    public static Cursor rawQuery(SQLiteDatabase db,
                                  String sql,
                                  String[] selectionArgs,
                                  String editTable,
                                  CancellationSignal cancellationSignal,
                                  SQLiteDatabase.CursorFactory cursorFactory) {
        // The argument order differs from this method's own: rawQueryWithFactory takes the cursor
        // factory first.
        return db.rawQueryWithFactory(cursorFactory, sql, selectionArgs, editTable, cancellationSignal);
    }

    public static boolean deleteDatabase(File file) {
        // SQLiteDatabase.deleteDatabase also removes the database's journal and side files and
        // returns whether any file was deleted.
        return SQLiteDatabase.deleteDatabase(file);
    }

    public static boolean isWriteAheadLoggingEnabled(SQLiteDatabase db) {
        return db.isWriteAheadLoggingEnabled();
    }

    public static void setWriteAheadLoggingEnabled(SQLiteOpenHelper helper,
                                                   boolean enabled) {
        // The setting applies to the database this helper opens.
        helper.setWriteAheadLoggingEnabled(enabled);
    }
}
