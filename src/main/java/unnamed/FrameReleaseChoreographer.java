/*
 * All choreographer work runs on one handler thread. The constructor queues the creation of the
 * Choreographer there, and register and unregister post count changes to the same queue, which
 * handleMessage processes in order. Because the creation message is queued first, the
 * choreographer is already set when any count change uses it. While the count is positive, doFrame
 * records each frame time and re-posts itself with a 500 ms delay, so lastFrameTimeNs is refreshed
 * about twice a second rather than on every frame.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;

import java.util.Objects;

/**
 * Tracks the latest choreographer frame time on a dedicated thread, with reference-counted
 * registration.
 */
public final class FrameReleaseChoreographer implements Choreographer.FrameCallback, Handler.Callback {

    public static final FrameReleaseChoreographer INSTANCE = new FrameReleaseChoreographer();
    /**
     * Sentinel meaning no frame time is known; it is set again when the last client unregisters.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    public final HandlerThread handlerThread;
    public final Handler handler;

    public Choreographer choreographer;
    public int referenceCount;
    /**
     * Written on the handler thread and volatile, so other threads can read the latest value
     * without locking.
     */
    public volatile long lastFrameTimeNs;

    private FrameReleaseChoreographer() {
        lastFrameTimeNs = TIME_UNSET;
        handlerThread = new HandlerThread("ExoPlayer:FrameReleaseChoreographer");
        handlerThread.start();
        handler = MediaUtil.createHandler(handlerThread.getLooper(), /* callback= */ this);
        // Choreographer.getInstance binds to the calling thread's looper, so it is obtained
        // through the handler rather than directly in the constructor.
        handler.sendEmptyMessage(CREATE_CHOREOGRAPHER);
    }

    /**
     * Returns the singleton instance.
     */
    public static FrameReleaseChoreographer getInstance() {
        return INSTANCE;
    }

    /**
     * Adds a client; the first one starts the frame callbacks.
     */
    public void register() {
        handler.sendEmptyMessage(MSG_INCREMENT_REFERENCE_COUNT);
    }

    /**
     * Removes a client; the last one stops the frame callbacks.
     */
    public void unregister() {
        handler.sendEmptyMessage(MSG_DECREMENT_REFERENCE_COUNT);
    }

    @Override
    public void doFrame(long frameTimeNs) {
        lastFrameTimeNs = frameTimeNs;
        Choreographer choreographer = this.choreographer;
        Objects.requireNonNull(choreographer);
        choreographer.postFrameCallbackDelayed(/* frameCallback= */ this, 500);
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case CREATE_CHOREOGRAPHER:
                choreographer = Choreographer.getInstance();
                return true;
            case MSG_INCREMENT_REFERENCE_COUNT:
                referenceCount++;
                if (referenceCount == 1) {
                    Choreographer choreographer = this.choreographer;
                    Objects.requireNonNull(choreographer);
                    choreographer.postFrameCallback(/* frameCallback= */ this);
                }
                return true;
            case MSG_DECREMENT_REFERENCE_COUNT:
                referenceCount--;
                if (referenceCount == 0) {
                    Choreographer choreographer = this.choreographer;
                    Objects.requireNonNull(choreographer);
                    choreographer.removeFrameCallback(/* frameCallback= */ this);
                    // Reset so that readers do not see a stale time after the callbacks stop.
                    lastFrameTimeNs = TIME_UNSET;
                }
                return true;
            default:
                return false;
        }
    }

    private static final int CREATE_CHOREOGRAPHER = 0;
    private static final int MSG_INCREMENT_REFERENCE_COUNT = 1;
    private static final int MSG_DECREMENT_REFERENCE_COUNT = 2;
}
