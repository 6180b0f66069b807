/*
 * Static setters that write the preferenceStore and adLoadCounter fields of an AppOpenAdManager;
 * each assigns its value as given, with no null check, and the two can run in either order.
 */
package unnamed;

import com.mibenor.sourcecodeviewer.common.ads.AppOpenAdManager;

/**
 * Sets the injected fields of AppOpenAdManager for AppComponent.
 */
public final class AppOpenAdManager_MembersInjector {

    public static void injectPreferenceStore(AppOpenAdManager instance, PreferenceStore value) {
        instance.preferenceStore = value;
    }

    public static void injectAdLoadCounter(AppOpenAdManager instance, AdLoadCounter value) {
        instance.adLoadCounter = value;
    }
}
