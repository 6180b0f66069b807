/*
 * Every public method ends in logEvent or setScreenName, which hand one line to Logger under TAG.
 * The many named variants only forward their string unchanged.
 */
package unnamed;

/**
 * Records the app's analytics events. No analytics service is served, so each event is written
 * to the log through Logger under the tag "Analytics".
 */
public class AnalyticsTracker {

    public static final String TAG = "Analytics";

    /**
     * The event string is logged exactly as given, with no prefix.
     */
    public static void logEvent(String event) {
        Logger.log(TAG, event);
    }

    /**
     * Despite its name, this only forwards to logEvent.
     */
    public static void logEventAck(String event) {
        logEvent(event);
    }

    public static void trackEvent(String event) {
        logEvent(event);
    }

    public static void logAction(String action) {
        logEvent(action);
    }

    public static void logDialogAction(String action) {
        logEvent(action);
    }

    public static void logDialogShown(String dialog) {
        logEvent(dialog);
    }

    public static void logDialogEvent(String event) {
        logEvent(event);
    }

    public static void logConfirmationEvent(String event) {
        logEvent(event);
    }

    public static void logCopyEvent(String event) {
        logEvent(event);
    }

    public static void logScopedCopyEvent(String event) {
        logEvent(event);
    }

    public static void logShareEvent(String event) {
        logEvent(event);
    }

    public static void logMilestone(String milestone) {
        logEvent(milestone);
    }

    public static void trackFileType(String fileType) {
        logEvent(fileType);
    }

    /**
     * Screen names carry a "screen: " prefix, so logScreen("Main") logs "screen: Main".
     */
    public static void setScreenName(String screen) {
        Logger.log(TAG, "screen: " + screen);
    }

    public static void logScreen(String screen) {
        setScreenName(screen);
    }
}
