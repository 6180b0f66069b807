package unnamed;

/**
 * Iterator base whose {@code next} returns {@link #computeNext} and which does not support removal.
 */

public abstract class BaseIterator implements ElementIterator {

    @Override
    public final Object next() {
        return computeNext();
    }

    /**
     * Always throws; this iterator cannot remove elements.
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

}
