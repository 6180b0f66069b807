/*
 * Produces a FutureResult for a value, or fails with LoadException.
 */
package unnamed;

public interface AsyncLoader<V> {
    FutureResult<V> load() throws LoadException;
}
