package unnamed;

/**
 * Creates file observers.
 */
public class FileObserverFactory {
}
