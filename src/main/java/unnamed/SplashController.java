/*
 * Drives the splash sequence. The constructor hides the logo at scale zero and registers the
 * activity for pre-draw callbacks. startRevealAnimation then reveals the root layout from its
 * bottom-right corner. When the reveal ends, the logo scales up while the background runs through
 * three colors. After the scaling, a delayed runnable opens the next screen through AppFileHelper,
 * unless a loaded app open ad may take over, the activity is destroyed, or cancelDismiss removed
 * the runnable.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.SplashActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

public class SplashController {
    public static final String TAG = "";
    public SplashActivity splashActivity;
    public LinearLayout rootLayout;
    public View logoView;
    public RevealAnimator revealAnimator;
    @Inject
    public ActivityLifecycleHelper adConfig;
    @Inject
    public PreferenceStore preferences;
    @Inject
    public AppFileHelper mainLauncher;

    public Handler handler;
    public Runnable myRunnable;
    /**
     * The 1200 default is replaced in the constructor by the configured splash delay; it is the
     * wait between the end of logo scaling and the launch.
     */
    public long delayMillis = 1200;
    /**
     * Duration given to the logo scale animation; read from a remote flag and raised at most once
     * by extendTimeout.
     */
    public long scalingDelayMillis;
    public boolean isScalingDelayIncreased = false;
    /**
     * Only the end of the reveal acts, starting the logo scaling and the background color
     * animation together.
     */
    public RevealAnimator.Listener mAnimationListener = new RevealAnimator.Listener() {
        @Override
        public void onAnimationEnd() {
            scheduleDismiss();//at the end scale the imageview and after that start activity
            startBackgroundAnimation(rootLayout);
        }

        @Override
        public void onAnimationStart() {

        }

        @Override
        public void onAnimationCancel() {

        }

        @Override
        public void onAnimationRepeat() {

        }
    };

    /**
     * Injection must come first because adConfig is read below. The runnable captures origIntent
     * so that its extras reach the next screen.
     */
    public SplashController(SplashActivity activity, LinearLayout rootLayout, View logoView, Intent origIntent) {
        AppClass.getAppComponent().injectSplashController(this);
        this.splashActivity = activity;
        this.rootLayout = rootLayout;
        this.logoView = logoView;
        logoView.setScaleX(0);
        logoView.setScaleY(0);
        handler = new Handler();
        myRunnable = new Runnable() {
            @Override
            public void run() {
                launchNextScreen(origIntent);
            }
        };
        getViewTreeObserver().addOnPreDrawListener(activity);
        delayMillis = adConfig.getSplashDelayMillis();
        scalingDelayMillis = FeatureFlags.getLong("splashScalingAniInMillisec");
    }

    /**
     * Removing every callback and message on the handler stops a pending launch. When
     * hasProRanOnce is true and splashDismissFromOpenAd is false, it returns without removing
     * anything, so the launch still happens. With that preference true, which is the default, it
     * logs an event before removing.
     */
    public void cancelDismiss(boolean hasProRanOnce) {
        if (handler != null) {
            Logger.debug(TAG, "myRunnable cancelled");
            if (hasProRanOnce) {
                boolean isScalingOnSuccessToBeDone = preferences.getBoolean("splashDismissFromOpenAd", true);
                if (!isScalingOnSuccessToBeDone) {
                    return;
                }
                AnalyticsTracker.trackEvent("SplashHandlerCancelled");
            }

            // To cancel all Runnables and Messages, null can be passed to removeCallbacksAndMessages().
            handler.removeCallbacksAndMessages(null);
        }
    }

    public View getRootLayout() {
        return rootLayout;
    }

    public ViewTreeObserver getViewTreeObserver() {
        return getRootLayout().getViewTreeObserver();
    }

    /**
     * Adds 500 ms only once, so 800 becomes 1300 and later calls are ignored. It affects the
     * animation only if called before scheduleDismiss reads the value.
     */
    public void extendTimeout() {
        if (isScalingDelayIncreased) {
            return;
        }
        isScalingDelayIncreased = true;
        Logger.debug(TAG, "splashScalingAniInMillisec incSplashTimeout called");
        scalingDelayMillis += 500;//adding 0.5 sec more to existing time
    }

    public final void launchNextScreen(Intent origIntent) {
        mainLauncher.openNextScreen(splashActivity, origIntent);
    }

    /**
     * Interpolates the target's background through three colors in ARGB space over 3000 ms; the
     * listener callbacks do nothing.
     */
    public final void startBackgroundAnimation(View target) {

        ColorAnimator colorAnimation = ColorAnimator.ofArgb(new ArgbEvaluator(),
                ContextCompat.getColor(splashActivity, R.color.green_accent_200),
                ContextCompat.getColor(splashActivity, R.color.colorAmber200),
                ContextCompat.getColor(splashActivity, R.color.splashAnEnd));

        colorAnimation.setDuration(3000); // milliseconds

        colorAnimation.addUpdateListener(new ColorAnimator.UpdateListener() {
            @Override
            public void onAnimationUpdate(ColorAnimator animator) {
                target.setBackgroundColor((int) animator.getAnimatedValue());
            }

        });
        colorAnimation.addListener(new AnimatorBase.Listener() {
            @Override
            public void onAnimationStart(AnimatorBase animator) {

            }

            @Override
            public void onAnimationEnd(AnimatorBase animator) {

            }

            @Override
            public void onAnimationCancel(AnimatorBase animator) {

            }
        });
        colorAnimation.start();
    }

    /**
     * The reveal is centered at the layout's right and bottom coordinates, and its radius grows
     * from 0 to the layout's diagonal. For 1920 by 1080 that is about 2203, which covers the whole
     * layout from that corner. It relies on the layout already being measured, since the sizes are
     * zero before that.
     */
    public void startRevealAnimation() {
        int cx = getRootLayout().getRight();
        int cy = getRootLayout().getBottom();

        float finalRadius = hypotenuse(getRootLayout().getHeight(), getRootLayout().getWidth());

        revealAnimator = RevealAnimatorFactory.create(getRootLayout(), cx, cy, 0, finalRadius);
        revealAnimator.setDuration(600);
        revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        revealAnimator.addListener(mAnimationListener);
        revealAnimator.start();
    }

    public static float hypotenuse(float a, float b) {
        return (float) Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
    }

    public final void scheduleDismiss() {
        ViewAnimations.animateScale(logoView, scalingDelayMillis, new ViewAnimations.Callback() {
            @Override
            public void onAnimationEnd() {
                if (splashActivity == null) {
                    return;
                }
                // Checking isDestroyed keeps a launch from being posted for an activity that is
                // already gone.
                boolean isActivityAlive = !splashActivity.isDestroyed();
                boolean isScalingOnSuccessToBeDone = preferences.getBoolean("splashDismissFromOpenAd", true);
                boolean isAppOpenAdLoaded = splashActivity.isAppOpenAdLoaded();
                // Launching is left to the app open ad when it is loaded and allowed to dismiss the splash.
                if ((isScalingOnSuccessToBeDone && isAppOpenAdLoaded)
                        || (handler == null
                        || myRunnable == null
                        || !isActivityAlive)) {
                    return;
                }
                // The launch waits delayMillis more, and cancelDismiss can still remove it during
                // that time.
                handler.postDelayed(myRunnable, delayMillis);
            }
        });
    }
}
