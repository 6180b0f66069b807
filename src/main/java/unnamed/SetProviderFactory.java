/*
 * On each get, reads the listener set from its provider and wraps it in a new AdEventListenerSet.
 * The provider must be a SetFactory, or the cast throws.
 */
package unnamed;

import java.util.Set;

public final class SetProviderFactory implements DependencyFactory {
    public final DependencyProvider<Set<ListenerEntry<AdEventListener>>> consentListeners;

    public SetProviderFactory(DependencyProvider<Set<ListenerEntry<AdEventListener>>> setDependencyProvider) {
        this.consentListeners = setDependencyProvider;
    }

    @Override
    public final Object get() {
        Set set = (Set) ((SetFactory) consentListeners).get();
        return new AdEventListenerSet(set);
    }
}
