/*
 * A FileLoadTask variant whose built page is the source text itself, with no markup added.
 */
package unnamed;

import java.io.File;

/**
 * Reads a source file off the main thread like FileLoadTask and hands back its plain text, for the
 * viewer's default theme.
 */
public class ThemedLoadTask extends FileLoadTask {

    public ThemedLoadTask(File file, FileLoadTask.Listener listener) {
        // The third FileLoadTask argument is always null for this subclass.
        super(file, listener, null);
    }

    @Override
    public String buildPage(String source) {
        // Returned unchanged: an input of "a < b" comes back exactly as "a < b".
        return source;
    }
}
