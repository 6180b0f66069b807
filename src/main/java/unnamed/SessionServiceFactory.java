/*
 * Factory that builds a new SessionService on each get call. It pulls the context, executor,
 * configuration, transport, listener and repository from its six providers at that moment. Whether
 * those dependencies are shared between services depends on the providers passed in.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SessionServiceFactory implements DependencyFactory {
    public final DependencyProvider<Context> contextProvider;
    public final DependencyProvider<Executor> executorProvider;
    public final DependencyProvider<SessionConfig> sessionConfigProvider;
    public final DependencyProvider<Transport<SessionEvent, SessionResponse>> transportProvider;
    public final DependencyProvider<DelegatingListener> listenerProvider;
    public final DependencyProvider<SessionRepository> repositoryProvider;

    public SessionServiceFactory(DependencyProvider<Context> contextProvider, DependencyProvider<Executor> executorProvider, DependencyProvider<SessionConfig> sessionConfigProvider, DependencyProvider<Transport<SessionEvent, SessionResponse>> transportProvider, DependencyProvider<DelegatingListener> listenerProvider, DependencyProvider<SessionRepository> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.sessionConfigProvider = sessionConfigProvider;
        this.transportProvider = transportProvider;
        this.listenerProvider = listenerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        Executor executor = executorProvider.get();
        SessionConfig sessionConfig = sessionConfigProvider.get();
        // The transport provider is cast to TransportFactory before get is called, so building
        // this with any other provider type makes get throw ClassCastException.
        Transport<SessionEvent, SessionResponse> transport = ((TransportFactory) transportProvider).get();
        DelegatingListener listener = listenerProvider.get();
        SessionRepository repository = repositoryProvider.get();
        return new SessionService(context, executor, sessionConfig, transport, listener, repository);
    }
}
