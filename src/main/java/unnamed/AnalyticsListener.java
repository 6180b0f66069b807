/*
 * Merges the screen-view, event and payload callbacks of two listener interfaces into one
 * analytics receiver.
 */
package unnamed;

import org.json.JSONObject;

public interface AnalyticsListener extends TrackingListener, PayloadListener {
    @Override
    void onScreen(String screenName);

    @Override
    void onTrackEvent(String category, String event);

    @Override
    void onPayload(String name, JSONObject data);
}
