/*
 * Turns a push message's data map into a NotificationData and builds a one-shot PendingIntent that
 * brings MainActivity forward with a marker extra. It also returns a NotificationManager, creating
 * the channel where channels exist. When an activity later receives that intent, processIntent
 * logs an analytics event once and strips the marker, so a second call on the same intent logs
 * nothing. setScreen chooses the name used in that event.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.util.Map;

import javax.inject.Inject;

/**
 * Push notifications: reads a message's data, builds the intent a tap opens, posts through the
 * app's channel, and counts the opens that come from a notification.
 */
public class FileTreeHelper {
    /**
     * The extra that marks an intent as coming from a notification tap; createContentIntent sets
     * it and processIntent consumes it.
     */
    public static final String EXTRA_FROM_NOTIFICATION = "fromNotification";
    @Inject
    public NotificationBuilder notificationBuilder;
    @Inject
    public PreferenceStore preferences;
    @Inject
    public Resources resources;

    public FileTreeHelper() {
        AppClass.getComponent().injectFileTreeHelper(this);
    }
    public String screen;

    public NotificationData parseNotification(Map<String, String> data) {
        // A missing key gives a null title or body.
        return new NotificationData(data.get("title"), data.get("body"));
    }

    public static PendingIntent createContentIntent(Context context, NotificationData notificationData) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in the task,
        // finishing the activities above it, and delivers the intent to it instead of starting a
        // new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_FROM_NOTIFICATION, true);
        // FLAG_ONE_SHOT lets the intent be sent only once, and FLAG_IMMUTABLE keeps its extras
        // from being changed by whoever sends it.
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * @return the notification manager, with the app's channel created on Android 8 and later
     */
    public static NotificationManager getNotificationManager(Context context, NotificationData notificationData) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Called on every request; re-creating a channel with an existing id does not add a
            // second channel. The channel's id and name both come from string resources.
            manager.createNotificationChannel(new NotificationChannel(
                    context.getString(R.string.default_notification_channel_id),
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        return manager;
    }

    /**
     * Counts an open from a notification tap once, under the screen set by setScreen.
     */
    public void processIntent(Activity activity, Intent intent) {
        // The extra is removed before logging, so a later call with the same Intent object does
        // not count the open twice.
        if (intent != null && intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)) {
            intent.removeExtra(EXTRA_FROM_NOTIFICATION);
            // The event name ends with the screen set by setScreen, or with the activity's simple
            // class name when none is set; for example, with no screen set, MainActivity gives
            // "NotificationOpenMainActivity".
            AnalyticsTracker.logEvent("NotificationOpen" + (screen != null ? screen : activity.getClass().getSimpleName()));
        }
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }
}
