/*
 * Tests for the start of the app. The launcher intent resolves to SplashActivity, and after its
 * wait the splash screen starts either the home screen, when storage is granted, or the permission
 * screen. Each follow-on screen is built from the intent the previous screen recorded, found by
 * nextScreen. The tests then check the home screen's title, drawer header, type grid and
 * other-apps row, and that the permission screen moves on only after a granted result.
 */
package com.mibenor.sourcecodeviewer.activities;

import static com.mibenor.sourcecodeviewer.TestSupport.grantStorage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.TestSupport;
import com.mibenor.sourcecodeviewer.otherapps.OtherAppsHorGridRecycler;
import com.mibenor.sourcecodeviewer.recycleviews.SupportedFilesGridRecycler;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start: the launcher activity, the storage permission screen and the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final TestSupport fresh = new TestSupport();

    @Test
    public void launcherEndsOnHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        grantStorage();
        // Resolved from the manifest's launcher entry, which the next assertion shows is
        // SplashActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("JAVA\nFile Viewer", splash.titleText.getText().toString());
        // After this first start the splash screen has stored 1 under the key SplashActivity.
        assertEquals(1, splash.preferences.getLong("SplashActivity"));

        // Advancing the clock by ten simulated seconds runs the splash screen's delayed step,
        // which starts the next screen and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = nextScreen(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Java Viewer", main.getSupportActionBar().getTitle().toString());
        TextView header = main.navigationView.getHeaderView(0).findViewById(R.id.idTxtNavHeader);
        assertEquals("Java Viewer\n(ver 9)", header.getText().toString());
        SupportedFilesGridRecycler grid = main.folderManager.supportedFilesGrid;
        // The grid has one tile per type that getSupportedFiles returns, and the first tile is
        // JAVA.
        assertEquals(main.exportManager.getSupportedFiles().size(), grid.getItemCount());
        TextView firstType = grid.recyclerView.getChildAt(0).findViewById(R.id.txtFileType);
        assertEquals("JAVA", firstType.getText().toString());
        LinearLayout otherApps = main.findViewById(R.id.linOtherApps);
        assertTrue(otherApps.getChildAt(0) instanceof OtherAppsHorGridRecycler);
    }

    @Test
    public void permissionScreenOpensHomeOnceGranted() {
        // Storage is never granted in this test, so the splash screen sends the user to the
        // permission screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = nextScreen(splash);
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());

        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, next).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // With a denied result nothing is started and the screen stays open.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertNull(nextScreen(activity));
        assertFalse(activity.isFinishing());

        // The permissions are also granted in the shadow application, so any check the activity
        // makes agrees with the granted result passed next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertEquals(MainActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * The next screen of the app the activity started, past the system's permission dialog.
     */
    private static Intent nextScreen(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Started intents with no component, which is how the permission request is recorded, are
        // skipped. The method returns null once none are left.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }
}
