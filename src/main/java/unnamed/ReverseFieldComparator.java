/*
 * Orders SignalBundles by descending n: compare(5, 2) gives 2 - 5 = -3, so 5 sorts first.
 */
package unnamed;

import java.util.Comparator;

public final class ReverseFieldComparator implements Comparator {
    private ReverseFieldComparator() {
    }

    public ReverseFieldComparator(RankedOwner owner) {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        SignalBundle first = (SignalBundle) o1;
        return ((SignalBundle) o2).n - first.n; // Descending order of n.
    }
}
