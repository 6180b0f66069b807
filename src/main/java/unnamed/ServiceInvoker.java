/*
 * invoke acquires an engine reference from the host, schedules an invoke task and a failure task
 * on it, and returns the unset result at once. invokeScript registers a result handler under a
 * fresh random id, then sends the id and the converted arguments as JSON to the named method.
 * Completion is left to that handler. Any exception in that sequence fails the result and releases
 * the engine reference.
 */
package unnamed;

import java.util.UUID;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONObject;

/**
 * Calls a named script method with converted arguments and exposes the outcome as a future.
 */
@ParametersAreNonnullByDefault
public final class ServiceInvoker<I, O> implements ScriptInvoker<I, O> {
    public final EngineHost host;
    public final String methodName;
    public final InputConverter<I> argsConverter;
    public final OutputConverter<O> resultConverter;

    public ServiceInvoker(
            EngineHost host,
            String methodName,
            InputConverter<I> argsConverter,
            OutputConverter<O> resultConverter) {
        this.host = host;
        this.methodName = methodName;
        this.argsConverter = argsConverter;
        this.resultConverter = resultConverter;
    }

    public static OutputConverter getResultConverter(ServiceInvoker serviceInvoker) {
        return serviceInvoker.resultConverter;
    }

    public static void invokeScript(
            ServiceInvoker serviceInvoker,
            EngineReference webView,
            ScriptEngine javascriptEngine,
            Object input,
            SettableResult returnValue) {
        try {
            DisplayUtils.ensureInitialized();
            // The random id links the asynchronous script reply back to this call's handler.
            String id = UUID.randomUUID().toString();
            // The handler is registered before the script is invoked, so a quick reply cannot
            // arrive before its handler exists.
            ScriptCallbacks.registry.register(
                    id,
                    new ScriptResultHandler(serviceInvoker, webView, returnValue));
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("args", serviceInvoker.argsConverter.convert(input));
            javascriptEngine.invoke(serviceInvoker.methodName, json);
        } catch (Exception e) {
            try {
                returnValue.setException(e);
                AdLog.error("Unable to invokeJavascript", e);
            } finally {
                // The release sits in finally, so the engine reference is returned even if setting
                // the exception or logging throws.
                webView.release();
            }
        }
    }

    @Override
    public final AsyncResult<O> invoke(I arg) {
        final SettableResult<O> returnValue = new SettableResult<>();
        final EngineReference webView = host.acquire(null);

        webView.execute(
                new ScriptInvokeTask(
                        this,
                        webView,
                        arg,
                        returnValue),
                new ScriptFailureTask(
                        this,
                        returnValue,
                        webView));
        return returnValue;
    }

    /**
     * Delegates to invoke, so this invoker can be used wherever an async converter is expected.
     */
    @Override
    public final AsyncResult<O> convert(I arg) {
        return invoke(arg);
    }
}
