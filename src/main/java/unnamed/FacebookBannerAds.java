/*
 * Creates three Facebook Audience Network banner views (main bottom, page bottom and medium
 * rectangle), loads them and tracks whether each has loaded. Each view gets a tag when it is
 * created. The listener built for each load reports success or failure, and setLoadState uses the
 * tag to flip the matching flag. reloadAds retries only the views whose flag is false. loadAd is
 * gated by a remote flag and a stored setting, so a load may not start at all.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class FacebookBannerAds extends BannerAdsBase {

    public AdView mainBottomAd;
    public AdView pageBottomAd;
    public AdView mediumRectangleAd;
    public AdListener adListener;
    /**
     * These flags are set by the load listener through setLoadState. False means the view has not
     * loaded yet or its last load failed; resetLoadStates clears all three.
     */
    public boolean mainBottomLoaded, pageBottomLoaded, mediumRectangleLoaded;
    public FacebookAdModel adModel = adConfig.getFacebookAdModel();
    public boolean bottomBannerEnabled;

    /**
     * Only the main and page bottom banners are created and loaded here; the medium rectangle is
     * created on first access.
     */
    public FacebookBannerAds() {
        mainBottomLoaded = false;
        pageBottomLoaded = false;

        createMainBottomAd();
        loadAd(getMainBottomAd());

        createPageBottomAd();
        loadAd(getPageBottomAd());
    }

    /**
     * Static entry point that lets the anonymous listener update the flag for the view it was
     * built for.
     */
    public static void updateLoadState(FacebookBannerAds ads, AdView view, boolean state) {
        ads.setLoadState(view, state);
    }

    /**
     * Each call builds a new listener bound to one view and also stores it in adListener,
     * replacing the previous one.
     */
    public AdListener createListener(final AdView adView) {
        adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError loadAdError) {
                AdEvents.log("Error", true);
                FacebookBannerAds.updateLoadState(FacebookBannerAds.this, adView, false);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AdEvents.log("Loaded", true);
                FacebookBannerAds.updateLoadState(FacebookBannerAds.this, adView, true);
            }

            @Override
            public void onAdClicked(Ad ad) {
                AdEvents.log("Clicked", true);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                AdEvents.log("Impression", true);
            }
        };
        return adListener;
    }

    public AdView getMainBottomAd() {
        if (mainBottomAd == null) {
            createMainBottomAd();
        }
        AppFileHelper.doNothing("getMainBottom:" + mainBottomLoaded);
        return mainBottomAd;
    }

    public AdView getMediumRectangleAd() {
        if (mediumRectangleAd == null) {
            createMediumRectangleAd();
        }
        prepareAdView(mediumRectangleAd);
        return mediumRectangleAd;
    }

    public AdView getPageBottomAd() {
        AppFileHelper.doNothing("GetPageBottom:" + pageBottomLoaded);
        if (pageBottomAd == null) {
            createPageBottomAd();
        }
        // A view that is already attached gets replaced by a fresh one.
        if (pageBottomAd != null && pageBottomAd.getParent() != null) {
            createPageBottomAd();
            // Only a replaced view is loaded here; a view created because the field was null is
            // returned unloaded.
            loadAd(pageBottomAd);
        }
        return pageBottomAd;
    }

    public synchronized void createMainBottomAd() {
        mainBottomAd = new AdView(context, adModel.getMainBBottom(), AdSize.BANNER_HEIGHT_50);
        mainBottomAd.setTag("bannerMainBottom");
    }

    public synchronized void createMediumRectangleAd() {
        mediumRectangleAd = new AdView(context, adModel.getPageBBottom(), AdSize.RECTANGLE_HEIGHT_250);
        mediumRectangleAd.setTag("mediumRectangle");
    }

    public synchronized void createPageBottomAd() {
        pageBottomAd = new AdView(context, adModel.getPageBBottom(), AdSize.BANNER_HEIGHT_50);
        pageBottomAd.setTag("bannerPageBottom");
    }

    public boolean isMainBottomLoaded() {
        return mainBottomLoaded;
    }

    public void loadAd(AdView fbAdView) {
        // Loading requires the remote value fbAdsE to be true and banBottomE to be true (default
        // true).
        if (!FeatureFlags.getBoolean("fbAdsE")) {
            return;
        }

        // The stored setting is read again on every call and kept in bottomBannerEnabled.
        bottomBannerEnabled = PreferenceStore.getBoolean("banBottomE", true);
        AppFileHelper.doNothing("isBanAdsE:" + bottomBannerEnabled);
        if (!bottomBannerEnabled) {
            return;
        }

        if (fbAdView != null) {
            AppFileHelper.doNothing("Load fb ban ad" + (String) fbAdView.getTag());
            // The listener is attached per load, so its callbacks update the flag for exactly this
            // view.
            fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(createListener(fbAdView)).build());
        }
    }

    /**
     * Order is page bottom, medium rectangle, then main bottom. Each getter first recreates a
     * missing view, so the medium rectangle is created here on its first reload.
     */
    public void reloadAds() {
        if (!pageBottomLoaded) {

            loadAd(getPageBottomAd());
        }

        if (!mediumRectangleLoaded) {

            loadAd(getMediumRectangleAd());
        }

        if (!mainBottomLoaded) {
            loadAd(getMainBottomAd());
        }
    }

    public void resetLoadStates() {
        pageBottomLoaded = false;
        mainBottomLoaded = false;
        mediumRectangleLoaded = false;
    }

    /**
     * A null view or an unknown tag changes nothing. For example, a view tagged mediumRectangle
     * with state true sets mediumRectangleLoaded to true.
     */
    public final void setLoadState(AdView adView, boolean state) {
        if (adView != null) {
            String tag = (String) adView.getTag();
            if ("bannerMainBottom".equals(tag)) {
                mainBottomLoaded = state;
            } else if ("bannerPageBottom".equals(tag)) {
                pageBottomLoaded = state;
            } else if ("mediumRectangle".equals(tag)) {
                mediumRectangleLoaded = state;
            }

            AppFileHelper.doNothing((state ? "Loaded:" : "NotLoaded:") + tag);
        }
    }
}
