/*
 * Callback for an asynchronous result that reports a success value, an error, or completion.
 */
package unnamed;

public interface ResultCallback<T> {

    void onComplete();

    void onSuccess(T t);

    void onError(Throwable err);

}
