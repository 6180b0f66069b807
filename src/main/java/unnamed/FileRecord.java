/*
 * A plain value holder: four strings set in the constructor and returned unchanged by the getters.
 * getFilePath is the key by which FileRecordRepository and FileRegistry match records.
 */
package unnamed;

/**
 * A file handed to the app by another app: where its copy is saved, the uri it came from, its
 * display name and its type.
 */
public class FileRecord {
    public String filePath;
    public String uri;
    public String name;
    public String mimeType;

    public FileRecord(String filePath, String uri, String name, String mimeType) {
        this.filePath = filePath;
        this.uri = uri;
        this.name = name;
        this.mimeType = mimeType;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }
}
