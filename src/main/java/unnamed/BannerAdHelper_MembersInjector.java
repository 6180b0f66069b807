/*
 * Static setters for BannerAdHelper's three injected fields, used when the component injects an
 * instance; each assigns the value exactly as passed, without checks.
 */
package unnamed;

/**
 * Sets the injected fields of BannerAdHelper for AppComponent.
 */
public final class BannerAdHelper_MembersInjector {

    public static void injectAdManager(BannerAdHelper instance, AdManager value) {
        instance.adManager = value;
    }

    public static void injectActivityLifecycleHelper(BannerAdHelper instance, ActivityLifecycleHelper value) {
        instance.activityLifecycleHelper = value;
    }

    public static void injectFileUtils(BannerAdHelper instance, FileUtils value) {
        instance.fileUtils = value;
    }
}
