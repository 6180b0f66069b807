package unnamed;

/**
 * Utility for throwing a Throwable without declaring it as a checked exception.
 */
public class SneakyThrow {
    private SneakyThrow() {

    }

    /**
     * Rethrows the given exception unchecked via {@link #rethrowUnchecked(Throwable)}.
     */
    public static void throwUnchecked(Exception e) {
        rethrowUnchecked(e);

        // Unreachable: the call above always throws.
        throw null;
    }


    public static <E extends Throwable> void rethrowUnchecked(Throwable e) throws E {
        throw (E) e;
    }

}
