package unnamed;

import android.os.RemoteException;

import java.io.IOException;

import org.json.JSONException;

/**
 * Converts a value asynchronously.
 */
public interface AsyncConverter<I, O> {
    /**
     * Converts the given object.
     *
     * @param value the value to convert.
     * @return a future composed of the converted object.
     */
    AsyncResult<O> convert(I value) throws RemoteException, IOException, JSONException, AdapterException, ScriptEngineException, RequestException, TransportException;
}
