/*
 * The single static setter stores the given AdManager in the repository's field, with no checks.
 */
package unnamed;

/**
 * Sets the injected fields of FileRecordRepository for AppComponent.
 */
public final class FileRecordRepository_MembersInjector {

    public static void injectAdManager(FileRecordRepository instance, AdManager value) {
        instance.adManager = value;
    }
}
