/*
 * Prefixes the event name, so log("Loaded", true) records "FbBannerLoaded".
 */
package unnamed;

/**
 * Records the Facebook ad events.
 */
public class AdEvents {

    public static void log(String event, boolean isBanner) {
        AnalyticsTracker.logEvent((isBanner ? "FbBanner" : "FbAd") + event);
    }
}
