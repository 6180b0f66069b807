/*
 * An unchecked exception, so callers are not forced to catch it; it can wrap the failure that
 * caused it.
 */
package unnamed;

/**
 * Thrown when an imported file can no longer be read, neither at its saved path nor from its
 * source uri.
 */
public class FileAccessException extends RuntimeException {

    public FileAccessException() {
    }

    public FileAccessException(Throwable cause) {
        super(cause);
    }
}
