/*
 * Decides whether an activity is in multi-window mode, guarded by feature flags. With the check
 * flag off it answers false, with the platform flag on it asks the activity, and otherwise it
 * compares the real display size in pixels with the configuration's screen size plus the status
 * bar.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

@TargetApi(24)
public class SplitScreenDetector extends BaseDisplayChecker {

    /**
     * The bound is inclusive. Example: (1000, 1030, 30) is true and (1000, 1031, 30) is false.
     */
    public static final boolean isWithinTolerance(int value, int target, int tolerance) {
        return Math.abs(value - target) <= tolerance;
    }

    @Override
    public final boolean isMultiWindowActive(Activity activity, Configuration config) {
        ConfigFlag<Boolean> checkEnabledFlag = FeatureFlags.MULTI_WINDOW_CHECK_ENABLED;
        if (!FlagStore.getInstance().getValue(checkEnabledFlag).booleanValue()) {
            return false;
        }

        // Use the platform implementation when enabled
        ConfigFlag<Boolean> platformCheckFlag = FeatureFlags.USE_PLATFORM_MULTI_WINDOW_MODE;
        if (FlagStore.getInstance().getValue(platformCheckFlag).booleanValue()) {
            return activity.isInMultiWindowMode();
        }

        // Fallback: window metrics vs configuration metrics heuristic
        SystemUtils.getInstance();
        // The configuration reports dp, so both sizes are converted to pixels before they are
        // compared with the real display metrics.
        int configDisplayHeight = DimensionUtils.dpToPx(activity, config.screenHeightDp);
        int configDisplayWidth = DimensionUtils.dpToPx(activity, config.screenWidthDp);

        WindowManager wm = (WindowManager) activity.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayUtils.getInstance();

        DisplayMetrics realDisplayMetrics = WindowUtils.getDisplayMetrics(wm);
        int realDisplayHeight = realDisplayMetrics.heightPixels;
        int realDisplayWidth = realDisplayMetrics.widthPixels;

        // Add status bar height if present
        int statusBarHeightId = activity.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        // The status bar height is 0 when the platform dimen resource is not found.
        int statusBarHeight = statusBarHeightId > 0
                ? activity.getResources().getDimensionPixelSize(statusBarHeightId)
                : 0;

        // Example: density 2.0 gives Math.round(2.5) = 3, and a tolerance flag of 10 then gives 30
        // px.
        int deltaPx = (int) Math.round(activity.getResources().getDisplayMetrics().density + 0.5);
        ConfigFlag<Integer> toleranceFlag = FeatureFlags.MULTI_WINDOW_TOLERANCE;
        // Height is checked first. A real height of 2000 against 1900 + 60 = 1960 differs by 40,
        // which is more than 30, so the result is true. When the height fits, the result is
        // whether the width differs beyond the tolerance.
        int toleranceLongPx = deltaPx * FlagStore.getInstance().getValue(toleranceFlag).intValue();

        // Multi-window when the height or the width differs beyond the tolerance
        return isWithinTolerance(
                realDisplayHeight,
                configDisplayHeight + statusBarHeight,
                toleranceLongPx)
                ? !isWithinTolerance(realDisplayWidth, configDisplayWidth, toleranceLongPx)
                : true;
    }
}
