/*
 * Drives Robolectric's activity controller in a loop, one screen per pass: launch builds the
 * activity, answers its permission request and advances the main looper. The loop then reads the
 * next intent that screen recorded. Between passes it keeps only the current activity and that
 * next intent, and printTexts walks the final view tree depth first.
 */
package com.mibenor.sourcecodeviewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Not a test: starts the app as a device would. Run with {@code mvn -q test -Dtest=AppLauncher}.
 * Launches the manifest's LAUNCHER activity, lets the splash delay pass, follows each activity
 * the current one starts (granting a permission request as the user would), then prints the
 * visible texts of the screen where it stops and writes a PNG (target/screenshots/launch.png, or
 * -Dshot=FILE).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Resolved through the package manager the runner builds from the manifest, so it names the
    // LAUNCHER activity's component.
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
    Activity activity = null;
    // Stops after at most ten screens, so two activities that start each other cannot loop
    // forever; activity ends as the last screen launched.
    for (int screens = 0; intent != null && screens < 10; screens++) {
      activity = launch(intent);
      System.out.println("== " + activity.getClass().getName());
      // getNextStartedActivity removes the intent it returns, so each call yields the following
      // recorded start, or null when none is left.
      intent = shadowOf(activity).getNextStartedActivity();
      // a permission request was answered in launch(): the next screen comes after it
      while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
        // Several permission requests in a row are all skipped here, one per pass of the while
        // loop.
        intent = shadowOf(activity).getNextStartedActivity();
      }
      // An intent with no component is implicit, such as a browser link; launch could not load a
      // class for it, so the walk ends there.
      if (intent != null && intent.getComponent() == null) {
        System.out.println("== leaves the app: " + intent);
        intent = null;
      }
    }

    // The decor view holds the action bar as well as the content, so the printed texts and the
    // image cover the whole window.
    View root = activity.getWindow().getDecorView();
    printTexts(root);
    // Sizes come from the layout pass under w360dp-h640dp-xhdpi: with xhdpi's factor of 2, a decor
    // view filling the screen gives 720 by 1280 pixels.
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    // The shot system property overrides the path; a relative path resolves against the working
    // directory.
    File out = new File(System.getProperty("shot", "target/screenshots/launch.png"));
    // getAbsoluteFile comes first because a bare file name has no parent, and getParentFile would
    // then return null.
    out.getAbsoluteFile().getParentFile().mkdirs();
    try (OutputStream os = new FileOutputStream(out)) {
      // The quality of 100 has no effect for PNG, which is lossless.
      bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    System.out.println("== screenshot " + bmp.getWidth() + "x" + bmp.getHeight() + ": " + out.getAbsolutePath());
  }

  /** Starts the activity the intent names, answers its permission request and lets time pass. */
  @SuppressWarnings("unchecked")
  private static Activity launch(Intent intent) throws Exception {
    // Only explicit intents reach this point; the class is loaded by the name the intent carries,
    // so it must be on the classpath.
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    // setup runs create, start, postCreate, resume and visible, so the screen is laid out before
    // its permission request is read.
    Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
    // Only the latest request is seen: an activity that asked twice before this point gets only
    // its last request answered.
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    if (request != null) {
      // Granting in the shadow application first makes later permission checks agree with the
      // result delivered below.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
      // One GRANTED entry per requested permission, so three permissions give three results and
      // the two arrays match in length.
      int[] results = new int[request.requestedPermissions.length];
      Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
      activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }
    // Ten seconds of simulated main-looper time run delayed posts, such as a splash timer, without
    // real waiting.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    return activity;
  }

  private static void printTexts(View v) {
    // Hidden subtrees are skipped whole, since isShown is false when the view or any of its
    // ancestors is not visible.
    if (!v.isShown()) return;
    // Buttons are TextViews too, so they print their text; a TextView's content description is not
    // printed even when set.
    if (v instanceof TextView) {
      CharSequence t = ((TextView) v).getText();
      if (t != null && t.length() > 0) System.out.println(t);
    } else if (v.getContentDescription() != null && v.getContentDescription().length() > 0) {
      // Views that are not TextViews, such as image buttons, print their content description in
      // brackets instead.
      System.out.println("[" + v.getContentDescription() + "]");
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      // Children are visited in index order, depth first.
      for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
    }
  }
}
