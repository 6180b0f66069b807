/*
 * Many types here are empty markers or plain holders, and the few with behavior are small.
 * FutureChains.transform completes its output on the given executor with the mapped value, or with
 * the input's or the mapper's exception. Flag.get returns the flag's default through the shared
 * FlagProvider. EngineReference.execute runs onReady when it holds an engine and onFailure
 * otherwise, and ScriptFailureTask fails its result and then releases the engine.
 * KeyedValues.parse turns a JSON object's keys into Integer keys with Long or null values, and
 * returns null for null or empty text or invalid JSON.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.ConditionVariable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import com.google.android.gms.common.util.Clock;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;
import org.json.JSONObject;

/*
 * Stand-ins for the ads SDK's internal types that the library-like ad classes name: remote adapter
 * parcels and mappers, callbacks, errors, request parts, flags, the ad shield, the script engine
 * and small utilities. The ads service itself can't be had here.
 */

class AdRequestParcel {
}

class NativeOptionsParcel {
}

class VersionInfoParcel {
}

class AdapterConfiguration {
}

interface AdapterListener {
}

interface InitializationCallback {
}

interface RewardedVideoListener {
}

interface ContentAdMapper {
}

interface InstallAdMapper {
}

interface NativeAdMapper {
}

interface UnifiedAdMapper {
}

interface TemplateAd {
}

interface VideoControls {
}

class VideoController {
}

class AdContent {
}

class AdChoicesInfo {
}

interface AdEventCallback {
}

interface AdLifecycleListener {
}

interface VideoEventListener {
}

interface ListenerBase {
}

interface TrackingListener {
    void onScreen(String screenName);

    void onTrackEvent(String category, String event);
}

interface PayloadListener {
    void onPayload(String name, JSONObject data);
}

class EventPayload {
}

class ConfigOwner {
}

class TaskMessage {
}

interface ElementIterator extends java.util.Iterator {
    Object computeNext();
}

class AdapterException extends Exception {
}

class RequestException extends Exception {
}

class ScriptEngineException extends Exception {
    ScriptEngineException(String message) {
        super(message);
    }
}

class TransportException extends Exception {
}

class LoadException extends Exception {
}

class FutureResult<V> extends AsyncResult<V> {
}

/** A future the caller completes itself. */
class SettableResult<V> extends AsyncResult<V> {
    boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}

final class FutureChains {
    /** A future of the mapped value, mapped on the executor once the input completes. */
    static <I, O> FutureResult<O> transform(FutureResult<I> input, Function<? super I, ? extends O> mapper, Executor executor) {
        FutureResult<O> output = new FutureResult<>();
        input.whenCompleteAsync((value, error) -> {
            if (error != null) {
                output.completeExceptionally(error);
                return;
            }
            try {
                output.complete(mapper.apply(value));
            } catch (Throwable t) {
                output.completeExceptionally(t);
            }
        }, executor);
        return output;
    }
}

class AdRequestParams {
}

interface SignalLoader {
    FutureResult load(AdRequestParams request);
}

/** Pairs a request with what was loaded for it. */
final class RequestResultMapper implements Function<Object, Object> {
    final AdRequestParams request;

    RequestResultMapper(AdRequestParams request) {
        this.request = request;
    }

    @Override
    public Object apply(Object loaded) {
        return new AbstractMap.SimpleImmutableEntry<>(request, loaded);
    }
}

abstract class ActionHandler {
    abstract void onAction();

    static void runAction(ActionHandler target) {
        target.onAction();
    }
}

interface ResultListener {
    void deliver(Object result);
}

/** Holds the listener a task result goes to, guarded by a lock. */
final class ListenerHolder {
    final Object lock = new Object();
    ResultListener listener;

    static Object getLock(ListenerHolder holder) {
        return holder.lock;
    }

    static ResultListener getListener(ListenerHolder holder) {
        return holder.listener;
    }
}

/** The ad shield client; the shield itself is proprietary and never built here. */
final class AdShieldClient {
    static final ConditionVariable INIT_LOCK = new ConditionVariable();
    static Object shield;
    final AdShieldConfig config;
    Boolean enabled;

    AdShieldClient(AdShieldConfig config) {
        this.config = config;
    }

    static ConditionVariable getInitLock() {
        return INIT_LOCK;
    }

    static AdShieldConfig getConfig(AdShieldClient client) {
        return client.config;
    }
}

final class AdShieldConfig {
    final Context context;

    AdShieldConfig(Context context) {
        this.context = context;
    }
}

final class ShieldFactory {
    static Object create(Context context, String name, Object options) {
        throw new UnsupportedOperationException("The ad shield is not available here");
    }
}

final class FlagKeys {
    static final Flag<Boolean> ADSHIELD_ENABLED = new Flag<>("adshield_enabled", false);
}

/** A flag with the value it has when the server sends none (no flag server here). */
class Flag<T> {
    final T defaultValue;

    Flag(String key, T defaultValue) {
        this.defaultValue = defaultValue;
    }

    T get() {
        return FlagProvider.getInstance().getValue(this);
    }
}

class ConfigFlag<T> extends Flag<T> {
    ConfigFlag(String key, T defaultValue) {
        super(key, defaultValue);
    }
}

class FlagProvider {
    private static final FlagProvider INSTANCE = new FlagProvider();

    static FlagProvider getInstance() {
        return INSTANCE;
    }

    <T> T getValue(Flag<T> flag) {
        return flag.defaultValue;
    }
}

final class FlagStore extends FlagProvider {
    private static final FlagStore INSTANCE = new FlagStore();

    static FlagStore getInstance() {
        return INSTANCE;
    }
}

final class FlagValue {
    static FlagValue forKey(String key) {
        return new FlagValue();
    }
}

final class FlagMap {
    FlagMap(Map<String, Object> flags) {
    }
}

abstract class BaseDisplayChecker {
    abstract boolean isMultiWindowActive(Activity activity, Configuration config);
}

final class SystemUtils {
    private static final SystemUtils INSTANCE = new SystemUtils();

    static SystemUtils getInstance() {
        return INSTANCE;
    }
}

final class DimensionUtils {
    static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

final class WindowUtils {
    static DisplayMetrics getDisplayMetrics(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}

final class DisplayUtils {
    private static final DisplayUtils INSTANCE = new DisplayUtils();

    static DisplayUtils getInstance() {
        return INSTANCE;
    }

    static void initialize() {
    }

    static void ensureInitialized() {
    }
}

final class AdLog {
    static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

final class SdkLog {
    static void log(String message) {
        Log.i("Ads", message);
    }
}

class LoadError extends Exception {
}

final class ErrorMonitor {
    static void reportError(String message, LoadError error) {
        Log.w("Ads", message, error);
    }
}

interface ResultFunction {
    Object computeCacheKey(Object input);
}

final class CacheEntry {
    CacheEntry(Object key, Object requestInfo, Object value) {
    }
}

/** Loads a cache key for a request; its request and pending result are what the fallback uses. */
final class CacheKeyLoader {
    final Object requestInfo;
    final AsyncResult<Object> pendingResult;

    CacheKeyLoader(Object requestInfo, AsyncResult<Object> pendingResult) {
        this.requestInfo = requestInfo;
        this.pendingResult = pendingResult;
    }

    static void setCacheEntry(CacheKeyLoader loader, CacheEntry entry) {
    }

    static Object getRequestInfo(CacheKeyLoader loader) {
        return loader.requestInfo;
    }

    static AsyncResult<Object> getPendingResult(CacheKeyLoader loader) {
        return loader.pendingResult;
    }
}

interface ReflectionContext {
    Object getArgument();

    /** The hidden method the two names stand for, looked up by whoever can read them. */
    Method getMethod(String className, String methodName);
}

interface SignalsBuilder {
    void setValue(Long value);
}

abstract class ReflectiveTask {
    final ReflectionContext context;
    final SignalsBuilder builder;
    final Method method;

    ReflectiveTask(ReflectionContext context, String className, String methodName, SignalsBuilder builder,
                   int timeoutInSeconds, int periodInHours) {
        this.context = context;
        this.builder = builder;
        this.method = context.getMethod(className, methodName);
    }

    abstract void execute() throws IllegalAccessException, java.lang.reflect.InvocationTargetException;
}

interface SignalListener {
    void onSignal();
}

interface EngineOwner {
    void close();
}

interface ScriptEngine {
    void invoke(String method, JSONObject arguments);
}

/** A held script engine: runs work once it is ready and is released by closing its owner. */
class EngineReference {
    final EngineOwner owner;
    final ScriptEngine engine;

    EngineReference(EngineOwner owner, ScriptEngine engine) {
        this.owner = owner;
        this.engine = engine;
    }

    static EngineOwner getOwner(EngineReference reference) {
        return reference.owner;
    }

    void execute(Runnable onReady, Runnable onFailure) {
        (engine != null ? onReady : onFailure).run();
    }

    void release() {
        owner.close();
    }
}

interface EngineHost {
    EngineReference acquire(Object options);
}

interface InputConverter<I> {
    JSONObject convert(I input) throws org.json.JSONException;
}

interface OutputConverter<O> {
}

interface ScriptInvoker<I, O> extends AsyncConverter<I, O> {
    AsyncResult<O> invoke(I arg);
}

/** Where a script's reply would find its handler by the call's id; no script engine replies here. */
final class ScriptCallbacks {
    static final ScriptCallbacks registry = new ScriptCallbacks();

    void register(String id, ScriptResultHandler handler) {
    }
}

final class ScriptResultHandler {
    ScriptResultHandler(ServiceInvoker invoker, EngineReference engine, SettableResult result) {
    }
}

final class ScriptInvokeTask implements Runnable {
    final ServiceInvoker invoker;
    final EngineReference engine;
    final Object input;
    final SettableResult result;

    ScriptInvokeTask(ServiceInvoker invoker, EngineReference engine, Object input, SettableResult result) {
        this.invoker = invoker;
        this.engine = engine;
        this.input = input;
        this.result = result;
    }

    @Override
    public void run() {
        ServiceInvoker.invokeScript(invoker, engine, engine.engine, input, result);
    }
}

final class ScriptFailureTask implements Runnable {
    final SettableResult result;
    final EngineReference engine;

    ScriptFailureTask(ServiceInvoker invoker, SettableResult result, EngineReference engine) {
        this.result = result;
        this.engine = engine;
    }

    @Override
    public void run() {
        result.setException(new ScriptEngineException("Script engine unavailable"));
        engine.release();
    }
}

interface AdUnitListener {
}

interface AdUnit<A extends AdUnitListener> {
}

class AdService {
}

class RequestCallbacks {
}

class RequestOptions {
}

class RequestSettings {
}

interface RequestStore<U> {
}

interface ServiceRequestSpec<U extends AdUnit<A>, A extends AdUnitListener> {
    Executor getExecutor();

    RequestSettings getSettings();
}

class ServiceClient {
}

class ServiceResult {
    ServiceResult(ServiceClient client, int code) {
    }
}

class RankedOwner {
}

class SignalBundle {
    int n;
}

interface BaseContract {
}

final class ContractInitializer {
}

final class PendingTask<T> {
}

interface ObjectConsumer {
    void accept(Object o);
}

interface AdReceiver {
    void receive(Object payload);
}

class AdSource {
    Object payload;
}

final class TimeoutSettings {
    final AtomicBoolean activeFlag = new AtomicBoolean();
}

interface TimeoutOwner {
    Clock clock();

    TimeoutSettings settings();
}

/** What a DelayedTask times out for: its handler, its owner, and what to do on timeout or cancel. */
abstract class TimeoutHost {
    final Handler handler;
    final TimeoutOwner owner;

    TimeoutHost(Handler handler, TimeoutOwner owner) {
        this.handler = handler;
        this.owner = owner;
    }

    static Handler handler(TimeoutHost host) {
        return host.handler;
    }

    abstract void onCancelled();

    abstract void onTimeout(long startTime, long delayMillis);
}

final class TimeoutRunnable implements Runnable {
    final DelayedTask task;
    final long startTime;
    final long delayMillis;

    TimeoutRunnable(DelayedTask task, long startTime, long delayMillis) {
        this.task = task;
        this.startTime = startTime;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        task.host.onTimeout(startTime, delayMillis);
    }
}

interface WorkerCallback {
    void onEvent(int index, long timestamp);
}

final class WorkerHost {
    WorkerCallback callback;

    static WorkerCallback getCallback(WorkerHost host) {
        return host.callback;
    }
}

class ConfigSource {
}

final class JsonResult {
    JsonResult(JSONObject json) {
    }
}

interface EventCallback {
    void onResult(String eventId);
}

interface EventIdService {
    void generateEventId(EventCallback callback);
}

final class AnalyticsManager {
    EventIdService service;

    static EventIdService getService(AnalyticsManager manager) {
        return manager.service;
    }
}

abstract class BackgroundTask {
    BackgroundTask(AnalyticsManager owner, boolean needsService) {
    }

    abstract void runInBackground();

    abstract void notifyCallback();
}

/** Values stored under keys, parsed from their JSON text form. */
abstract class KeyedValues<K, V> {
    static java.util.HashMap parse(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            java.util.HashMap<Integer, Long> map = new java.util.HashMap<>();
            for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(Integer.valueOf(key), json.isNull(key) ? null : json.getLong(key));
            }
            return map;
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    abstract java.util.HashMap<K, V> toMap();
}
