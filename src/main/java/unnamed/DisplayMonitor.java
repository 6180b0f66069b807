/*
 * Watches the default display through DisplayManager and pushes it to the target of a
 * DisplayCallback. start() stores the callback, registers for display events and sends the current
 * display at once. onDisplayChanged repeats that push for the default display until stop()
 * unregisters the listener and clears the callback. Display additions and removals are ignored.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayMonitor implements DisplayManager.DisplayListener, DisplayObserver {
    public DisplayCallback callback;
    public final DisplayManager displayManager;

    public static DisplayObserver create(Context pContext) {
        DisplayManager displayManager = (DisplayManager) pContext.getSystemService(Context.DISPLAY_SERVICE);
        // Returns null when the display service is unavailable, so callers must handle a missing
        // observer.
        return displayManager != null ? new DisplayMonitor(displayManager) : null;
    }

    public final Display getDisplay() {
        return this.displayManager.getDisplay(Display.DEFAULT_DISPLAY);
    }

    @Override
    public final void stop() {
        this.displayManager.unregisterDisplayListener(this);
        this.callback = null;
    }

    @Override
    public final void start(DisplayCallback pCallback) {
        this.callback = pCallback;
        this.displayManager.registerDisplayListener(this, HandlerUtils.createHandler(null));
        Display display = this.getDisplay();
        DisplayHelper.updateDisplay(pCallback.target, display);
    }

    @Override
    public final void onDisplayRemoved(int pDisplayId) {
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        // The field is read into a local so that a concurrent stop() clearing it cannot null it
        // between the check and the use.
        DisplayCallback callback = this.callback;
        // Only the default display is tracked.
        if (callback != null && displayId == Display.DEFAULT_DISPLAY) {
            Display display = this.getDisplay();
            DisplayHelper.updateDisplay(callback.target, display);
        }

    }

    @Override
    public final void onDisplayAdded(int pDisplayId) {
    }

    public DisplayMonitor(DisplayManager displayManager) {
        this.displayManager = displayManager;
    }
}
