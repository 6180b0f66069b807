/*
 * Serializable value object, so one entry can travel as an Intent extra, as the matching files
 * screen receives it; its four public fields are read back through plain getters with no logic.
 */
package unnamed;

import java.io.Serializable;

/**
 * One file type the app opens: its extension, its label and icon name, and the app version that
 * added it. The list ships in res/raw/supported_files.json.
 */
public class SupportedFilesModel implements Serializable {
    public String extensionName;
    public String fileType;
    public String imageName;
    /**
     * Defaults to 0 when never assigned, as Java int fields do.
     */
    public int addedInAppVersion;

    public String getExtensionName() {
        return extensionName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getImageName() {
        return imageName;
    }

    public int getAddedInAppVersion() {
        return addedInAppVersion;
    }
}
