/*
 * Routes banner placement through the static helpers of BaseAds: attaching first detaches the view
 * from any old parent, and destroyAd detaches before destroying, so a view is off screen when it
 * is freed.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.mibenor.sourcecodeviewer.common.AppClass;

/**
 * Base of the Facebook banners: the app context, the ad settings with the placement ids, and
 * putting banner views on and off the screen.
 */
public class BannerAdsBase {
    public Context context;
    public ActivityLifecycleHelper adConfig;

    public BannerAdsBase() {
        context = AppClass.getInstance();
        // The ActivityLifecycleHelper is created here with new, not taken from the component.
        adConfig = new ActivityLifecycleHelper();
    }

    /** Frees the view from its old parent so that a new one can take it. */
    public void prepareAdView(AdView adView) {
        BaseAds.detachFromParent(adView);
    }

    /** The banner becomes the strip's only view. */
    public void attachBanner(LinearLayout container, AdView adView) {
        BaseAds.addBannerView(container, adView, true);
    }

    /** Takes the banner off a closing screen; the view is kept for the next one. */
    public void releaseBanner(AdView adView) {
        // Unlike the AdMob base class, releasing here does not pause the view; it only detaches
        // it.
        prepareAdView(adView);
    }

    public void destroyAd(AdView adView) {
        if (adView != null) {
            prepareAdView(adView);
            adView.destroy();
        }
    }
}
