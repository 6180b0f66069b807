package unnamed;

/**
 * Time mapper that returns its input unchanged.
 */
public final class IdentityTimeMapper implements TimeMapper {
    @Override
    public final long adjust(long presentationTimeUs) {
        // Every value, including negatives, passes through unchanged.
        return presentationTimeUs;
    }
}
