/*
 * Lifecycle callbacks, plus a named event that carries a payload, a category and a name.
 */
package unnamed;

public interface CallbackHandler {

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onEvent(EventPayload event, String category, String eventName);

    void onDestroy();
}
