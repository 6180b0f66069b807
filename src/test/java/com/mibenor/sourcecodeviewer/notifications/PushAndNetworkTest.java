/*
 * Drives the Firebase message listener service and the main screen's connectivity handling inside
 * Robolectric and checks what they leave behind. The service is built directly and fed messages,
 * and its effects are read from the shadow NotificationManager, the next started activity and
 * PreferenceStore. The connectivity test changes the shadow ConnectivityManager's active network
 * and broadcasts CONNECTIVITY_ACTION. It idles the main looper after each step so the receiver
 * runs before the banner container is checked.
 */
package com.mibenor.sourcecodeviewer.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.TestSupport;
import com.mibenor.sourcecodeviewer.activities.MainActivity;
import com.mibenor.sourcecodeviewer.notifications.service.ViewerMessageListenerService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.PreferenceStore;

/**
 * Push messages (ViewerMessageListenerService) and connectivity changes (NetworkChangeReceiver).
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndNetworkTest {
    @Rule
    public final TestSupport fresh = new TestSupport();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void dataMessagePostsNotificationThatOpensTheApp() throws Exception {
        // Robolectric builds and creates the service but does not bind it, so onMessageReceived
        // and onNewToken are called straight on the instance.
        ViewerMessageListenerService service = Robolectric.buildService(ViewerMessageListenerService.class).create().get();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // This bundle has no plain title or body entries, only prefixed keys, so the service must
        // post nothing for it.
        Bundle notificationOnly = new Bundle();
        notificationOnly.putString("from", "1234");
        notificationOnly.putString("gcm.n.e", "1");
        notificationOnly.putString("gcm.n.title", "Hi");
        service.onMessageReceived(new RemoteMessage(notificationOnly));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // A message with title and body data entries becomes one notification whose title is the
        // title entry and whose big text is the body.
        service.onMessageReceived(new RemoteMessage.Builder("1234@fcm.googleapis.com")
                .addData("title", "New types").addData("body", "Kotlin files open now").build());
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // 12345 is the id the service posts under; getNotification returns null for any other id,
        // so the extras reads below would fail if it changed.
        Notification notification = shadowOf(manager).getNotification(12345);
        assertEquals("New types", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Kotlin files open now", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The notification goes to the default channel named in resources, and that channel must
        // exist under the app's name.
        String channel = app.getString(R.string.default_notification_channel_id);
        assertEquals(channel, notification.getChannelId());
        assertEquals(app.getString(R.string.app_name), manager.getNotificationChannel(channel).getName().toString());
        // Auto-cancel must be set so tapping the notification also removes it.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // Firing the content intent records the activity it starts in the shadow application,
        // where it is read back as the next started activity.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        // The intent that opens MainActivity carries no fromNotification extra.
        assertFalse(main.getIntent().hasExtra("fromNotification"));
    }

    @Test
    public void newTokenIsStored() {
        // A new token is written to PreferenceStore under notificationToken.
        Robolectric.buildService(ViewerMessageListenerService.class).create().get().onNewToken("token-1");
        assertEquals("token-1", PreferenceStore.getString("notificationToken"));
    }

    @Test
    public void connectivityChangeReloadsTheBannerBelowAndroid7() {
        // SDK_INT is forced to M before MainActivity is built, so the activity takes its
        // below-Android-7 path, where the banner reload is driven by the CONNECTIVITY_ACTION
        // broadcasts sent here.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted during setup, so they cannot refill the container after it is
        // cleared.
        shadowOf(Looper.getMainLooper()).idle();
        // With the container empty, a banner later found at child 0 can only come from a reload
        // that a broadcast triggered.
        main.bannerContainer.removeAllViews();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The online network info is kept so it can be restored before the second broadcast.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network means offline, so this broadcast must leave the container empty.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, main.bannerContainer.getChildCount());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Back online, the same broadcast puts fbBannerView back as the first child.
        assertEquals(main.fbBannerView, main.bannerContainer.getChildAt(0));
    }
}
