/*
 * Static setters that write the given SharedPreferences and SettingsFeature into SplashFeature's
 * fields of those names, for AppComponent.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Sets the injected fields of SplashFeature for AppComponent.
 */
public final class SplashFeature_MembersInjector {

    public static void injectSharedPreferences(SplashFeature instance, SharedPreferences value) {
        instance.sharedPreferences = value;
    }

    public static void injectSettingsFeature(SplashFeature instance, SettingsFeature value) {
        instance.settingsFeature = value;
    }
}
