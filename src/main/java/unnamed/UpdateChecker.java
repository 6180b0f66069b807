package unnamed;

/**
 * Checks for app updates.
 */
public class UpdateChecker {
}
