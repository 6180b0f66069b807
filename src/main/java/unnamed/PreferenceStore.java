/*
 * Static helpers over one SharedPreferences file, named after the package plus "_preferences", for
 * settings, counters and purchase flags. Every getter reads the file afresh through
 * getPreferences. Every setter commits with apply, so the new value is seen in memory at once
 * while the disk write happens later. The ad and premium checks all reduce to isPurchased.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.mibenor.sourcecodeviewer.common.AppClass;

import java.util.Locale;

/**
 * The app's stored settings and counters, in the application's default SharedPreferences file.
 * The purchase state is derived from what the billing code stores: an active (not expired)
 * subscription, or a lifetime purchase token.
 */
public class PreferenceStore {

    public static final String FILES_VIEW_KEY = "isFilesViewSelected";
    public static final String LANGUAGE_KEY = "appLanguage";

    /**
     * Opens the file by name on each call; the platform caches SharedPreferences per name, so the
     * calls share one instance.
     */
    public static SharedPreferences getPreferences() {
        Context context = AppClass.getContext();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    /**
     * Returns 0 for a key that was never written.
     */
    public static long getLong(String key) {
        return getPreferences().getLong(key, 0);
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    /**
     * Returns null for a key that was never written.
     */
    public static String getString(String key) {
        return getPreferences().getString(key, null);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * The chosen language code; the device language until one is chosen.
     */
    public static String getLanguage() {
        // The default is not stored, so a later change of device language still shows here until
        // setLanguage is called.
        return getPreferences().getString(LANGUAGE_KEY, Locale.getDefault().getLanguage());
    }

    public static void setLanguage(String language) {
        putString(LANGUAGE_KEY, language);
    }

    /**
     * True until a purchase query finds an acknowledged subscription.
     */
    public static boolean isSubscriptionExpired() {
        return getBoolean("isSubscriptionExpired", true);
    }

    public static void setSubscriptionExpired(boolean expired) {
        putBoolean("isSubscriptionExpired", expired);
    }

    public static boolean isPurchased() {
        // True when the subscription flag says not expired, or when any lifetime token string is
        // stored. For example, an expired subscription with a stored token still counts as
        // purchased.
        return !isSubscriptionExpired() || getString("inAppLifeTimePrToken") != null;
    }

    /**
     * These four methods are one test seen from each side: a purchase turns ads off and premium
     * on.
     */
    public static boolean isAdsDisabled() {
        return isPurchased();
    }

    public static boolean areAdsEnabled() {
        return !isPurchased();
    }

    public static boolean isPremiumUser() {
        return isPurchased();
    }

    public static boolean isFreeUser() {
        return !isPurchased();
    }

    public static int getLaunchCount() {
        return getInt("launchCount", 0);
    }

    public static void setLaunchCount(int count) {
        putInt("launchCount", count);
    }

    public static void onPermissionScreenOpened() {
        // Reads the count, adds one and writes it back; the count starts from 0.
        putInt("permissionScreenCount", getInt("permissionScreenCount", 0) + 1);
    }

    public static int getSwipeHintCount() {
        return getInt("swipeHintCount", 0);
    }

    public static void setSwipeHintCount(int count) {
        putInt("swipeHintCount", count);
    }

    public static long getLastUpdatePromptTime() {
        // Stays 0 until saveUpdatePromptTime has run once.
        return getLong("lastUpdatePromptTime");
    }

    public static void saveUpdatePromptTime() {
        putLong("lastUpdatePromptTime", System.currentTimeMillis());
    }
}
