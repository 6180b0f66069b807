/*
 * Builds a ClientListenerSet from the set its provider yields; each get() call reads the provider
 * again and returns a new wrapper.
 */
package unnamed;

import java.util.Set;

public final class SetFactory implements DependencyFactory {
    public final DependencyProvider<Set<ListenerRegistration<ClientListener>>> setProvider;

    public SetFactory(DependencyProvider<Set<ListenerRegistration<ClientListener>>> setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public final Object get() {
        Set set = ((SetProvider) this.setProvider).get();
        return new ClientListenerSet(set);
    }
}
