package unnamed;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class JsonObjectCallable implements Callable {

    /**
     * The argument is ignored.
     */
    public JsonObjectCallable(ConfigSource context){
    }

    /**
     * Returns a JsonResult wrapping an empty JSONObject.
     */
    @Override
    public final Object call() {
        // Each call builds a new, empty JSONObject.
        return (new JsonResult(new JSONObject()));
    }
}
