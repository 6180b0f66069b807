/*
 * Holds an injected FileUtils, which is null until the injector sets it.
 */
package unnamed;

import javax.inject.Inject;

/**
 * Formats file info; AppComponent fills its fields.
 */
public class FileInfoFormatter {
    @Inject
    public FileUtils fileUtils;
}
