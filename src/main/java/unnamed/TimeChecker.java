/*
 * Contract pairing an expiry test on a long time value with a millisecond getter.
 */
package unnamed;

public interface TimeChecker
{
    boolean isExpired(long timeLong);
    long getTimeMillis();
}
