/*
 * Static pass-throughs to android.util.Log with no filtering. The short and long names log at the
 * same level (d and debug, i and info, w and warn, e and error), log is one more debug alias, and
 * logWithFlag chooses between error and debug from a boolean.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log: every message goes to android.util.Log under the caller's tag.
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * The flag marks an error: true logs at error level, false at debug level.
     */
    public static void logWithFlag(String tag, String msg, boolean isError) {
        if (isError) {
            Log.e(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Log.e appends the throwable's stack trace to the message.
     */
    public static void error(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
