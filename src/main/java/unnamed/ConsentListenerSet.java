package unnamed;

import java.util.Set;

/**
 * Forwards {@link ConsentListener#onConsentChanged(boolean)} to all instances present in the
 * given set.
 */
public final class ConsentListenerSet extends ListenerSetBase<ConsentListener> implements ConsentListener {
    public ConsentListenerSet(Set<ListenerEntry<ConsentListener>> set) {
        super(set);
    }

    /**
     * Each call dispatches to the whole set, even when the value has not changed.
     */
    @Override
    public final void onConsentChanged(final boolean didConsent) {
        forEachListener(new ConsentUpdateAction(didConsent));
    }
}
