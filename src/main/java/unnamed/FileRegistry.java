/*
 * A lazily created, process-wide singleton that holds one Store, a synchronized in-memory list of
 * FileRecords. Callers replace the whole list with setFiles, read copies with getFiles, and drop
 * records by path with removeFile.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the imported file records that the documents list shows, so a deleted record leaves the
 * list without reading the database again.
 */
public class FileRegistry {
    private static FileRegistry instance;
    private final Store store = new Store();

    /**
     * Synchronized so that two threads calling at the same time cannot create two instances.
     */
    public static synchronized FileRegistry getInstance() {
        if (instance == null) {
            instance = new FileRegistry();
        }
        return instance;
    }

    public Store getStore() {
        return store;
    }

    public static class Store {
        private final List<FileRecord> files = new ArrayList<>();

        public synchronized void setFiles(List<FileRecord> records) {
            files.clear();
            files.addAll(records);
        }

        public synchronized List<FileRecord> getFiles() {
            // Returns a copy, so callers can iterate over it or change it without holding the lock
            // and without affecting the store.
            return new ArrayList<>(files);
        }

        public synchronized void removeFile(String filePath) {
            // Walks backwards, so removing index i does not shift the entries still to be checked.
            // Every record with the path is removed, not just the first. Each stored record's path
            // must be non-null, since equals is called on it.
            for (int i = files.size() - 1; i >= 0; i--) {
                if (files.get(i).getFilePath().equals(filePath)) {
                    files.remove(i);
                }
            }
        }
    }
}
