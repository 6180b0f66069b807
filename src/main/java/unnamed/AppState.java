/*
 * Tracks the activity lifecycle in static fields shared by all instances: each start raises a
 * counter and each stop lowers it, so a positive count means some activity is started, while a
 * weak reference points at the activity resumed last. That reference is cleared only when the same
 * activity is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Follows the app's activities: the one last resumed, and whether any is started.
 */
public class AppState implements Application.ActivityLifecycleCallbacks {
    public static WeakReference<Activity> activityReference;
    public static int startedCount;

    public static Reference<Activity> getActivityReference() {
        return activityReference;
    }

    public static boolean isAppForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A weak reference still lets the activity be garbage-collected, so readers must check
        // get() for null as well as the field itself.
        activityReference = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Identity comparison keeps an older activity's destruction from clearing the reference to
        // a newer resumed one.
        if (activityReference != null && activityReference.get() == activity) {
            activityReference = null;
        }
    }
}
