package com.mibenor.sourcecodeviewer;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.mibenor.sourcecodeviewer.activities.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class StartDebugTmp {
  @Test
  public void run() {
    SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
    System.out.println("reveal=" + a.splashController.revealAnimator + " delay=" + a.splashController.delayMillis + " scale=" + a.splashController.scalingDelayMillis + " adLoaded=" + a.isAppOpenAdLoaded());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    System.out.println("reveal=" + a.splashController.revealAnimator + " running=" + (a.splashController.revealAnimator != null && a.splashController.revealAnimator.animator.isRunning()) + " scaleX=" + a.titleText.getScaleX());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    System.out.println("scaleX=" + a.titleText.getScaleX() + " next=" + shadowOf(a).getNextStartedActivity() + " finishing=" + a.isFinishing());
  }
}
