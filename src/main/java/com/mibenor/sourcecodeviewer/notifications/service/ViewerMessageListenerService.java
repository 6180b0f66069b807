package com.mibenor.sourcecodeviewer.notifications.service;

import android.media.RingtoneManager;
import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

import unnamed.e9;
import unnamed.r28;
import unnamed.Logger;
import unnamed.NotificationData;
import unnamed.FileTreeHelper;
import unnamed.AnalyticsTracker;
import unnamed.PreferenceStore;

/**
 * Receives push messages and token updates. Fields are filled by injection in the constructor, so
 * they are set before any callback runs.
 */
public class ViewerMessageListenerService extends FirebaseMessagingService {

    public static final String TAG = ViewerMessageListenerService.class.getSimpleName();

    @Inject
    public FileTreeHelper notificationHelper;
    @Inject
    public PreferenceStore preferences;

    public ViewerMessageListenerService() {
        AppClass.getAppComponent().inject(this);
    }

    /**
     * Called when a message is received.
     *
     * @param message the received message
     */
    @Override
    public void q(r28 message) {

        // The analytics event below fires for every message, including those with no data payload.
        Logger.info(TAG, "From: " + message.L());
        AnalyticsTracker.trackEvent("RecAppForeground");

        // Check if message contains a notification payload.
        if (message.M() != null) {
            Logger.info(TAG, "Message Notification Body: " + message.M().a());
        }

        // Check if message contains a data payload.
        if (message.K().size() > 0) {
            Logger.info(TAG, "Message data payload: " + message.K());
            sendNotification(notificationHelper.parseNotification(message.K()));
        }

        Logger.debug(TAG, "onMessageReceived : end");
    }

    @Override
    public void s(String token) {
        super.s(token);
        Logger.info("Token : ", "received");

        // Guards against injection having left the store unset. In that case the token is dropped
        // rather than crashing the callback.
        if (preferences != null) {
            preferences.putString("notificationToken", token);
        }
    }

    public final void sendNotification(NotificationData notificationData) {
        Logger.debug("sendNotification : ", "start");
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        e9.e notificationBuilder =
                new e9.e(this, channelId);
        notificationBuilder
                .u(R.drawable.ic_stat_name)
                .k(notificationData.getTitle())
                .j(notificationData.getBody());

        e9.c bigTextStyle = new e9.c();
        bigTextStyle.h(notificationData.getBody());
        notificationBuilder.w(bigTextStyle);
        notificationBuilder.s(0);
        notificationBuilder.f(true);
        notificationBuilder.v(defaultSoundUri);
        notificationBuilder.i(FileTreeHelper.createContentIntent(this, notificationData));

        // Every message uses the same id 12345, so a new notification replaces one still on screen
        // instead of stacking.
        FileTreeHelper.getNotificationManager(this, notificationData).notify(12345, notificationBuilder.b());
        Logger.debug("sendNotification : ", "end");
    }
}
