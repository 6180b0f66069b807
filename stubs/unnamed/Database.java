package unnamed;

/*
 * Stand-ins for the Room types DatabaseConfig names: the database's migration container,
 * callbacks and journal mode (Database), the open-helper factory (OpenHelper) and auto-migration
 * specs (dm). Room isn't on the build.
 */
final class Database {
    static class MigrationContainer {
    }

    abstract static class Callback {
    }

    abstract static class OpenHelperCallback {
    }

    enum JournalMode {
        AUTOMATIC
    }
}

final class OpenHelper {
    interface SupportOpenHelperFactory {
    }
}

interface dm {
}
