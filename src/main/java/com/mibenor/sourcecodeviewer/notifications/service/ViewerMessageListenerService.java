/*
 * Receives Firebase Cloud Messaging messages, logs them, and turns any data payload into a system
 * notification. The constructor requests notificationHelper and preferences from the app
 * component. onMessageReceived hands the data map to the helper to parse into NotificationData,
 * and sendNotification then builds and posts it. onNewToken stores each refreshed registration
 * token under the "notificationToken" preference key.
 */
package com.mibenor.sourcecodeviewer.notifications.service;

import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

import unnamed.Logger;
import unnamed.NotificationData;
import unnamed.FileTreeHelper;
import unnamed.AnalyticsTracker;
import unnamed.PreferenceStore;

public class ViewerMessageListenerService extends FirebaseMessagingService {

    public static final String TAG = ViewerMessageListenerService.class.getSimpleName();

    @Inject
    public FileTreeHelper notificationHelper;
    @Inject
    public PreferenceStore preferences;

    public ViewerMessageListenerService() {
        // Injection runs inside the constructor, so the app component must already exist when the
        // system creates this service.
        AppClass.getAppComponent().injectViewerMessageListenerService(this);
    }

    /**
     * Called when a message is received.
     *
     * @param message the received message
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {

        Logger.info(TAG, "From: " + message.getFrom());
        // This event is tracked for every message received, whether it carries a notification
        // payload, a data payload or neither.
        AnalyticsTracker.trackEvent("RecAppForeground");

        // Check if message contains a notification payload.
        if (message.getNotification() != null) {
            Logger.info(TAG, "Message Notification Body: " + message.getNotification().getBody());
        }

        // Check if message contains a data payload.
        if (message.getData().size() > 0) {
            // Reached only for a non-empty data map; a message carrying only a notification
            // payload is logged above and posts nothing.
            Logger.info(TAG, "Message data payload: " + message.getData());
            sendNotification(notificationHelper.parseNotification(message.getData()));
        }

        Logger.debug(TAG, "onMessageReceived : end");
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.info("Token : ", "received");

        // The token is saved only when the store was injected; otherwise the refresh is just
        // logged.
        if (preferences != null) {
            preferences.putString("notificationToken", token);
        }
    }

    public final void sendNotification(NotificationData notificationData) {
        Logger.debug("sendNotification : ", "start");
        // The channel id comes from a string resource, so every notification built here goes to
        // that one channel.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId);
        notificationBuilder
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(notificationData.getTitle())
                .setContentText(notificationData.getBody());

        // BigTextStyle lets the expanded notification show the full body, while the content text
        // set above is what shows when it is collapsed.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(notificationData.getBody());
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // Auto-cancel removes the notification once the user taps it and the content intent fires.
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(FileTreeHelper.createContentIntent(this, notificationData));

        // The id is fixed at 12345, so a new notification replaces one from this method that is
        // still shown instead of stacking beside it.
        FileTreeHelper.getNotificationManager(this, notificationData).notify(12345, notificationBuilder.build());
        Logger.debug("sendNotification : ", "end");
    }
}
