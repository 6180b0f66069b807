/*
 * Gates an action behind the two external storage permissions. checkPermissions either runs the
 * action at once or parks it in onGranted and sends a system request. The hosting activity must
 * forward its permission result to onRequestPermissionsResult, which runs the parked action only
 * when both permissions are now held.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * Asks for the storage permissions and runs the waiting action once they are granted.
 */
public class PermissionHelper {
    /**
     * Tags this helper's request, so onRequestPermissionsResult can tell its result apart from
     * other requests.
     */
    public static final int REQUEST_CODE = 101;
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Inject
    public ActivityLifecycleHelper activityLifecycleHelper;
    @Inject
    public PreferenceStore preferenceStore;
    public Activity activity;
    /**
     * The action waiting for a grant; null when nothing waits.
     */
    public Runnable onGranted;

    public PermissionHelper(Activity activity) {
        AppClass.getComponent().injectPermissionHelper(this);
        this.activity = activity;
    }

    /**
     * Runtime permissions exist from Android 6.
     */
    public boolean isPermissionCheckNeeded() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public boolean hasPermissions() {
        if (!isPermissionCheckNeeded()) {
            return true;
        }
        // Stops at the first permission that is not granted, so both must be granted for a true
        // result.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs onGranted at once when the permissions are held; otherwise asks for them and runs it
     * from onRequestPermissionsResult once they are granted.
     */
    public void checkPermissions(Runnable onGranted) {
        if (hasPermissions()) {
            onGranted.run();
        } else {
            this.onGranted = onGranted;
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        // Checks the permissions again instead of reading grantResults. onGranted is cleared
        // before the action runs, so a repeated result cannot run it twice.
        if (requestCode == REQUEST_CODE && onGranted != null && hasPermissions()) {
            Runnable action = onGranted;
            onGranted = null;
            action.run();
        } else {
            // Also reached for other request codes and when no action is waiting.
            AnalyticsTracker.logEvent("PermissionNotGranted");
        }
    }
}
