/*
 * Sends every reporting entry point to one of two Logger.error calls: throwables go through
 * report, plain messages through reportError, and the other methods only forward to those two.
 */
package unnamed;

/**
 * Reports caught errors. No crash-reporting service is served, so each report is written to the
 * log through Logger, with its stack trace.
 */
public class ErrorReporter {

    public static final String TAG = "ErrorReporter";

    public static void report(Throwable throwable) {
        // String.valueOf turns a null message into the text "null" instead of passing null on.
        Logger.error(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void logException(Throwable throwable) {
        report(throwable);
    }

    public static void reportException(Throwable throwable) {
        report(throwable);
    }

    public static void logThrowable(Throwable throwable) {
        report(throwable);
    }

    /**
     * Messages are logged without a stack trace.
     */
    public static void reportError(String message) {
        Logger.error(TAG, message);
    }

    public static void logError(String message) {
        reportError(message);
    }
}
