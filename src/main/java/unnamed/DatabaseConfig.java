package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Configuration class for a database.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class DatabaseConfig {
    /**
     * Context to use to open or create the database.
     */
    public final Context context;
    /**
     * Name of the database.
     */
    public final String databaseName;
    /**
     * Factory used to open the database.
     */
    public final SupportSQLiteOpenHelper.Factory factory;
    /**
     * Collection of available migrations.
     */
    public final RoomDatabase.MigrationContainer migrationContainer;
    /**
     * Callbacks to notify on database events.
     */
    public final List<RoomDatabase.Callback> callbacks;
    public final boolean multiInstance;
    /**
     * The journal mode for this database.
     */
    public final RoomDatabase.JournalMode journalMode;
    /**
     * The Executor used to run database queries.
     */
    public final Executor queryExecutor;
    /**
     * The Executor used to run database transactions.
     */
    public final Executor transactionExecutor;
    /**
     * The optional service intent.
     */
    public final Intent intent;
    /**
     * Whether a service intent was given.
     */
    public final boolean hasIntent;
    /**
     * Whether a destructive migration should be performed or not in case a migration is missing.
     */
    public final boolean migrationNotRequired;
    /**
     * Whether downgrading is allowed.
     */
    public final boolean downgradeAllowed;
    /**
     * The collection of schema versions excluded from {@link #migrationNotRequired}.
     */
    public final Set<Integer> migrationWhitelist;
    /**
     * The list of type converters to use for this database; empty when none were given.
     */
    public final List<Object> typeConverters;

    /**
     * The auto migration definitions; empty when none were given.
     */
    public final List<AutoMigrationSpec> autoMigrations;
    /**
     * Creates a database configuration with the given values.
     * The asset path and file arguments are not kept.
     */
    @SuppressLint("LambdaLast")
    public DatabaseConfig(Context context, String name,
                                 SupportSQLiteOpenHelper.Factory factory, RoomDatabase.MigrationContainer migrationContainer,
                                 List<RoomDatabase.Callback> callbacks, boolean multiInstance,
                                 RoomDatabase.JournalMode journalMode, Executor queryExecutor,
                                 Executor transactionExecutor, Intent multiInstanceInvalidationServiceIntent,
                                 boolean migrationNotRequired, boolean downgradeAllowed, Set<Integer> migrationWhitelist,
                                 String copyFromAssetPath, File copyFromFile,
                                 Callable<InputStream> copyFromInputStream,
                                 RoomDatabase.PrepackagedDatabaseCallback openHelperCallback,
                                 List<Object> typeConverters, List<AutoMigrationSpec> autoMigrationSpecs) {
        this.factory = factory;
        this.context = context;
        this.databaseName = name;
        this.migrationContainer = migrationContainer;
        this.callbacks = callbacks;
        this.multiInstance = multiInstance;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.intent = multiInstanceInvalidationServiceIntent;
        this.hasIntent = intent != null;
        this.migrationNotRequired = migrationNotRequired;
        this.downgradeAllowed = downgradeAllowed;
        this.migrationWhitelist = migrationWhitelist;
        this.inputStreamSource = copyFromInputStream;
        this.openHelperCallback = openHelperCallback;
        this.typeConverters = typeConverters == null ? Collections.emptyList() : typeConverters;
        this.autoMigrations = autoMigrationSpecs == null ? Collections.emptyList() : autoMigrationSpecs;
    }

    /**
     * Returns false for an allowed downgrade; otherwise true only when {@link #migrationNotRequired}
     * is set and {@code fromVersion} is not in {@link #migrationWhitelist}.
     */
    public boolean canMigrate(int fromVersion, int toVersion) {
        if (fromVersion > toVersion && downgradeAllowed) {
            // When we've explicitly allowed downgrading, ignore errors
            return false;
        }
        if (!migrationNotRequired) {
            return false;
        }
        return migrationWhitelist == null || !migrationWhitelist.contains(fromVersion);
    }

    /**
     * Optional {@link InputStream} Callable to copy a prepackaged database from.
     */
    public final Callable<InputStream> inputStreamSource;
    public final RoomDatabase.PrepackagedDatabaseCallback openHelperCallback;

}
