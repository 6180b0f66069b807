/*
 * Provider interfaces, dagger precondition wrappers, instance and cached providers, and factories
 * that build a new service value from their providers on every get(). Most value classes here
 * ignore their constructor arguments.
 */
package unnamed;

import android.content.Context;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/*
 * Stand-ins for the ads and services SDK's injection internals (dagger-style providers, checks,
 * component parts and the plain values they build) that the library-like factories name. A value
 * keeps only what a caller reads back from it.
 */

/** A provider that implementers fill through get() or provide(). */
interface DependencyProvider<T> extends Provider<T> {
    @Override
    default T get() {
        return provide();
    }

    default T provide() {
        return get();
    }
}

/** A factory-style provider, which a component may cache (see CachedProviders). */
interface DependencyFactory<T> extends DependencyProvider<T> {
}

interface InstanceFactory {
    Object create();
}

interface InstanceSource {
    Object get();
}

/** Null checks of providers and builders, handed on to dagger's Preconditions. */
class Checks {
    static <T> T checkNotNull(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }

    static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    static <T> T checkProvided(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}

class ProviderChecks extends Checks {
}

class FactoryChecks extends Checks {
}

class ProvisionChecks extends Checks {
}

final class InstanceProviders {
    static <T> DependencyProvider<T> of(T instance) {
        return new DependencyProvider<T>() {
            @Override
            public T get() {
                return instance;
            }
        };
    }
}

/** Scoped providers: each is a DoubleCheck around the given one. */
final class CachedProviders {
    static <T> DependencyProvider<T> cache(DependencyProvider<T> provider) {
        Provider<T> cached = DoubleCheck.provider(provider);
        return new DependencyProvider<T>() {
            @Override
            public T get() {
                return cached.get();
            }
        };
    }
}

interface Rewriter {
}

interface CoreService {
}

interface EventService {
}

interface SharedConfig extends CoreService {
}

interface ServiceSettings extends EventService {
}

interface StorageService extends ServiceSettings {
}

class ServiceModule {
}

class BuilderMarker {
}

interface ServiceComponentApi {
    FirstService getFirstService();

    SecondService createSecondService();

    PreferenceRegistry getThirdService();
}

abstract class ComponentBase implements ServiceComponentApi {
}

final class ServiceBundle {
    ServiceBundle(Rewriter rewriter, CoreService coreService, EventService eventService) {
    }
}

final class FirstService {
    final SharedConfig config;

    FirstService(Context context, SharedConfig config, ServiceSettings settings) {
        this.config = config;
    }
}

final class FirstServiceFactory implements DependencyProvider<FirstService> {
    final DependencyProvider<Context> context;
    final DependencyProvider<SharedConfig> config;
    final DependencyProvider<ServiceSettings> settings;

    FirstServiceFactory(DependencyProvider<Context> context, DependencyProvider<SharedConfig> config,
                        DependencyProvider<ServiceSettings> settings) {
        this.context = context;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public FirstService get() {
        return new FirstService(context.get(), config.get(), settings.get());
    }
}

class SecondService implements FlagConfig {
    final ServiceBundle bundle;

    SecondService(Rewriter rewriter, ServiceBundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void onFlagsChanged() {
    }
}

final class SecondServiceFactory implements DependencyProvider<SecondService> {
    final DependencyProvider<Rewriter> rewriter;
    final DependencyProvider<ServiceBundle> bundle;

    SecondServiceFactory(DependencyProvider<Rewriter> rewriter, DependencyProvider<ServiceBundle> bundle) {
        this.rewriter = rewriter;
        this.bundle = bundle;
    }

    @Override
    public SecondService get() {
        return new SecondService(rewriter.get(), bundle.get());
    }
}

final class PreferenceRegistryFactory implements DependencyProvider<PreferenceRegistry> {
    final DependencyProvider<Context> context;
    final DependencyProvider<SecondService> config;

    PreferenceRegistryFactory(DependencyProvider<Context> context, DependencyProvider<SecondService> config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public PreferenceRegistry get() {
        return new PreferenceRegistry(context.get(), config.get());
    }
}

final class TaskConfig {
}

final class TaskStore {
    TaskStore(Context context, TaskConfig config) {
    }
}

class TaskExecutor implements SharedConfig {
    TaskExecutor(Executor executor, TaskStore store, Rewriter rewriter) {
    }
}

class AppContext {
}

final class SharedContexts {
    static final AppContext DEFAULT_CONTEXT = new AppContext();
}

final class AppContextHolder {
    static AppContext appContext = SharedContexts.DEFAULT_CONTEXT;
}

final class AdStorage {
    AdStorage(AppContext context) {
    }
}

class UserData {
    String clientInfo;
}

interface UserDataHolder {
    UserData getUserData();
}

interface UserDataFactory {
    UserData getUserData();
}

interface ContextHolder {
    Context getContext();
}

class ContextModule {
}

final class ContextClient {
    ContextClient(Context context, String clientInfo) {
    }
}

class ConfigStore {
}

final class ServiceConfig {
    ServiceConfig(AppContext appContext, ConfigStore config, UserData userData, String token) {
    }
}

interface FutureExecutor extends Executor {
}

final class AdExecutors {
    static final FutureExecutor DEFAULT = Runnable::run;
}

final class AsyncStringSource {
    AsyncStringSource(AsyncResult<String> source, FutureExecutor executor) {
    }
}

class Module {
}

class ProvidedType {
}

class ProvidedSource extends ProvidedType {
}

class ProvidedValue {
}

interface ProviderModule {
    ProvidedValue provideValue();
}

interface SdkVersionInfoFactory {
    SdkVersionInfo provideSdkVersionInfo();
}

final class NativeSession {
    NativeSession(String id, SdkVersionInfo version, String format, org.json.JSONObject config, boolean a, boolean b) {
    }
}

class AdReporter {
}

class AdRequestSource {
}

class AdSlotConfig {
}

class AdSizeParcel {
}

final class AdServiceComponent {
    AdServiceComponent(Context context, AdSizeParcel size, String apiKey, AdSlotConfig slot,
                       AdRequestSource requests, AdReporter reporter) {
    }
}

class SessionConfig {
}

class SessionEvent {
}

class SessionResponse {
}

interface Transport<Q, R> {
}

interface TransportFactory extends DependencyProvider {
    @Override
    Transport get();
}

class SessionRepository {
}

final class SessionService {
    SessionService(Context context, Executor executor, SessionConfig config,
                   Transport<SessionEvent, SessionResponse> transport, DelegatingListener listener,
                   SessionRepository repository) {
    }
}

interface ClientListener {
}

final class ListenerRegistration<T> {
}

interface SetProvider extends DependencyProvider {
    @Override
    Set get();
}

class ClientListenerSet extends HashSet {
    ClientListenerSet(Set set) {
        super(set);
    }
}

interface AdEventListener {
}

final class AdEventListenerSet extends ListenerSetBase<AdEventListener> {
    AdEventListenerSet(Set<ListenerEntry<AdEventListener>> set) {
        super(set);
    }
}

class Core {
}

interface ValueSource {
}

final class ValueProvider {
    static final class Builder {
        static void accept(ValueSource source) {
        }
    }
}
