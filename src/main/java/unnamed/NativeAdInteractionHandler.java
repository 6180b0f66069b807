/*
 * Contract for an object that manages a native ad's views and lifecycle. It covers registering ad
 * views with clickable and non-clickable asset maps, saving and restoring state through a Bundle,
 * routing touches, tracking impressions and building JSON data about the views. Asset maps key
 * views by string name and hold them through WeakReference, so an implementer can find entries
 * whose view has already been collected.
 */
package unnamed;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

/**
 * Interface for native ad interaction handling.
 */
public interface NativeAdInteractionHandler {
    void cleanup();

    /**
     * Returns a boolean result for restoring from the given Bundle; saveState writes into the
     * Bundle it is given.
     */
    boolean restoreState(Bundle state);

    void saveState(Bundle state);

    void setCallback(AdEventCallback callback);

    void unregisterView(View view);

    void onResume();

    void destroy();

    void setAdListener(AdLifecycleListener listener);

    void setVideoListener(VideoEventListener listener);

    void start();

    /**
     * registerForAllViews is passed alongside the two asset maps; what it changes is left to the
     * implementation.
     */
    void registerAdView(View adContainer, Map<String, WeakReference<View>> clickableAssets,
                        Map<String, WeakReference<View>> nonClickableAssets, boolean registerForAllViews);

    void restoreFromBundle(android.os.Bundle args);

    /**
     * Like registerAdView, but also supplies the touch and click listeners to attach.
     */
    void registerListeners(View container,
                           Map<String, WeakReference<View>> clickableAssets,
                           Map<String, WeakReference<View>> nonClickableAssets,
                           View.OnTouchListener touchListener,
                           View.OnClickListener clickListener);

    void reset();

    void stop();

    void reportError(String error);

    /**
     * Receives the touched view, the motion event and a separate media view.
     */
    void handleTouch(View v, MotionEvent e, View mediaView);

    /**
     * createViewData and createClickData take the same root view and asset maps and each return a
     * JSONObject.
     */
    org.json.JSONObject createViewData(View rootView, Map<String, WeakReference<View>> clickable, Map<String, WeakReference<View>> nonClickable);

    void updateViews(View rootView, Map<String, WeakReference<View>> clickable, Map<String, WeakReference<View>> nonClickable);

    boolean hasViewTracking();

    void trackImpression(View rootView, Map<String, WeakReference<View>> nonClickable);

    void registerViews(View container,
                       View mediaView,
                       Map<String, WeakReference<View>> assets,
                       Map<String, WeakReference<View>> clickOverlays,
                       boolean applyDarkColor);

    org.json.JSONObject createClickData(View rootView, Map<String, WeakReference<View>> clickable, Map<String, WeakReference<View>> nonClickable);
}
