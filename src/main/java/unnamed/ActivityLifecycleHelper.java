/*
 * Reads named remote values from FeatureFlags and returns each one typed, one method per key. The
 * two model getters parse a JSON string with Gson into a new object on every call.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * The remote values that the screens and ads read, each under its key in FeatureFlags.
 */
public class ActivityLifecycleHelper {

    public long getSplashTimeout() {
        return FeatureFlags.getLong("splashTimeOutInMillisec");
    }

    public long getSplashDelayMillis() {
        return FeatureFlags.getLong("splashDelayInMillisec");
    }

    public int getMaxLaunchCount() {
        // The long is cast to int, so a value outside the int range wraps around and is not
        // capped.
        return (int) FeatureFlags.getLong("maxLaunchCountNoAds");
    }

    public boolean isDelayEnabled() {
        return FeatureFlags.getBoolean("isDelayEnabled");
    }

    public long getAppUpdateDays() {
        return FeatureFlags.getLong("appUpdateDays");
    }

    public long getImageLoadDelay() {
        return FeatureFlags.getLong("imageLoadDelayInMillisec");
    }

    public int getSwipeHintLimit() {
        return (int) FeatureFlags.getLong("swipeHintLimit");
    }

    public AppVersionModel getAppVersionModel() {
        // Gson returns null for a null string and throws on malformed JSON.
        return new Gson().fromJson(FeatureFlags.getString("appVersionModel"), AppVersionModel.class);
    }

    public FacebookAdModel getFacebookAdModel() {
        return new Gson().fromJson(FeatureFlags.getString("fbAdIds"), FacebookAdModel.class);
    }
}
