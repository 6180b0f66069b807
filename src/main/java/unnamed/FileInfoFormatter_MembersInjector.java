/*
 * A single static setter that assigns the FileUtils to FileInfoFormatter's field directly.
 */
package unnamed;

/**
 * Sets the injected fields of FileInfoFormatter for AppComponent.
 */
public final class FileInfoFormatter_MembersInjector {

    public static void injectFileUtils(FileInfoFormatter instance, FileUtils value) {
        instance.fileUtils = value;
    }
}
