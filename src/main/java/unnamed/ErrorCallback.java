package unnamed;

/**
 * Receives an exception to handle.
 */
public interface ErrorCallback {
    /**
     * The exception is handed over and nothing is returned.
     */
    public void onError(Exception exception);
}
