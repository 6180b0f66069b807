package unnamed;

/**
 * Counts ad loads.
 */
public class AdLoadCounter {
}
