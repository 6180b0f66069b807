/*
 * Manages five AdMob banner placements, each a lazily built AdView paired with a loaded flag. A
 * load method reuses the current view once it has loaded. Otherwise it creates a fresh view, tags
 * it with the placement name, gives it a unit id and size, attaches the listener, and requests an
 * ad if the placement switch and the ads-disabled setting allow it. The listener maps the tag back
 * to its flag and sends local broadcasts. The getters load first and then return the view, most of
 * them detached from any earlier parent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.mibenor.sourcecodeviewer.common.AppClass;

public class BannerAds extends BaseAds {

    public String tag = BannerAds.class.getSimpleName();
    public AppClass appClass;
    public AdView mainBanner;
    public AdView pageBanner;
    public AdView splashBottomBanner;
    public AdView osBanner;

    public AdView pageSecLevelBanner;
    public boolean mainLoaded = false;
    public boolean pageLoaded = false;
    public boolean pageSecLevelLoaded;
    public boolean osLoaded;
    public boolean splashBottomLoaded;
    /**
     * Refreshed from PreferenceStore by every load method except loadPageSecLevelBanner, which
     * reuses the last stored value.
     */
    public boolean adsDisabled;


    /**
     * Asks the app component to inject this instance, then caches the application object that
     * serves as context for the main and splash banners.
     */
    public BannerAds() {
        AppClass.getComponent().injectBannerAds(this);
        appClass = AppClass.getInstance();
    }

    /**
     * Clears every loaded flag, so the next call to each load method builds and requests a new
     * AdView instead of returning the cached one.
     */
    public void resetLoadState() {
        osLoaded = false;
        mainLoaded = false;
        pageLoaded = false;
        pageSecLevelLoaded = false;
        splashBottomLoaded = false;
    }

    public void setPageLoaded(boolean pageLoaded) {
        this.pageLoaded = pageLoaded;
    }

    public void setAdListener(final AdView adView) {

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                Logger.e("ads", "onAdFailedToLoad");
                // Only tagged views are mapped to a placement flag; an untagged view leaves every
                // flag unchanged.
                if (adView != null && adView.getTag() != null) {
                    String adViewTag = (String) adView.getTag();
                    Logger.e(tag, "Ad failed to load: " + adViewTag);
                    setAdLoaded(BannerAds.this, false, adView);
                }

                // The failure broadcast goes out only when the view is not attached to a layout,
                // for example a banner that was fetched but not yet shown.
                if(adView!=null&&adView.getParent()==null){
                    Intent intent = new Intent("admobBannerFailedToLoad");
                    LocalBroadcastManager.getInstance(AppClass.getInstance()).sendBroadcast(intent);
                }

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.e("ads", "onAdLoaded");
                if (adView != null && adView.getTag() != null) {
                    String adViewTag = (String) adView.getTag();
                    Logger.e(tag, "Ad loaded:" + adViewTag);
                    setAdLoaded(BannerAds.this, true, adView);
                }
                // Unlike the failure path, the success broadcast is sent whether or not the view
                // has a parent.
                LocalBroadcastManager.getInstance(AppClass.getInstance()).sendBroadcast(new Intent("admobBannerLoaded"));
            }
        });
    }

    public static void setAdLoaded(BannerAds bannerAds, boolean loaded, AdView adView) {
        bannerAds.updateLoadState(loaded, adView);

    }

    /**
     * Sets the flag whose placement name matches the tag; unknown tags and null or untagged views
     * change nothing.
     */
    public final void updateLoadState(boolean isLoaded, AdView adView) {
        if (adView == null || adView.getTag() == null) {
            return;
        }
        String adViewTag = (String) adView.getTag();
        Logger.e(tag, "Ad loaded:" + adViewTag);
        // Tags are always set from these same literals, so identity comparison matches.
        if (adViewTag == "bMain")
            mainLoaded = isLoaded;
        else if (adViewTag == "bPage")
            pageLoaded = isLoaded;
        else if (adViewTag == "bPageSecLevel")
            pageSecLevelLoaded = isLoaded;
        else if (adViewTag == "bOs")
            osLoaded = isLoaded;
        else if (adViewTag == "splashBBottom")
            splashBottomLoaded = isLoaded;

    }

    /**
     * Calls loadAdIds before reading adIds, then picks the unit id for the placement. An unknown
     * name falls back to the main bottom id, so "foo" returns getMainBBottom().
     */
    public final String getAdUnitId(String name) {
        loadAdIds();
        String adunitId = adIds.getMainBBottom();
        switch (name) {
            case "bMain":
                adunitId = adIds.getMainBBottom();
                break;
            case "bPage":
                adunitId = adIds.getPageBBottom();
                break;
            case "bPageSecLevel":
                adunitId = adIds.getPageBBottomSecLevel();
                break;
            case "bOs":
                adunitId = adIds.getBanOnScreen();
                break;
            case "splashBBottom":
                adunitId = adIds.getSplashBBottom();
                break;
        }
        Logger.e(tag, "admob banner name: " + name + " : " + "adunit id:" + adunitId);
        return adunitId;
    }

    public AdView getMainBanner(Activity context) {
        loadMainBanner(context);
        // A view can have only one parent, so the cached banner is detached before a caller adds
        // it to another layout.
        detachFromParent(mainBanner);
        return mainBanner;
    }

    public AdView getOsBanner() {
        loadOsBanner();
        detachFromParent(osBanner);
        return osBanner;
    }

    public AdView getPageSecLevelBanner(Activity context) {
        loadPageSecLevelBanner(context);
        return pageSecLevelBanner;
    }


    public AdView getPageBanner(Activity context) {
        loadPageBanner(context);
        // If the cached page banner is already attached somewhere, the second-level banner is
        // returned instead, so another screen gets its own view.
        if (pageBanner != null && pageBanner.getParent() != null) {
            AdView pageLevelSec = getPageSecLevelBanner(context);
            return pageLevelSec;
        }
        return pageBanner;
    }

    public AdView getSplashBottomBanner(Activity context) {
        loadSplashBottomBanner(context);
        detachFromParent(splashBottomBanner);
        return splashBottomBanner;
    }

    public boolean isMainLoaded() {
        return mainLoaded;
    }

    public boolean isPageLoaded() {
        return pageLoaded;
    }

    public synchronized void loadPageSecLevelBanner(Activity context) {
        // The banBottomE preference defaults to true, so bottom banners load unless it is
        // explicitly turned off.
        boolean loadFlag = PreferenceStore.getBoolean("banBottomE", true);
        // Reuse requires the view to be both loaded and unattached; otherwise a new second-level
        // view replaces the field even if the old one is still on screen.
        if (pageSecLevelBanner != null && pageSecLevelLoaded && pageSecLevelBanner.getParent() == null) {
            Logger.e(tag, "return page bottom sec level not null, loaded & no parent");
            return;
        }
        Logger.e(tag, "load page bottom sec level");
        // this.context is the inherited field, not the Activity parameter; the Activity is used
        // only to compute the smart banner size.
        pageSecLevelBanner = new AdView(this.context);
        pageSecLevelBanner.setTag("bPageSecLevel");
        String adUniqId = getAdUnitId("bPageSecLevel");
        configureAdView(pageSecLevelBanner, appFileHelper.getSmartBannerSize(context), adUniqId);
        setAdListener(pageSecLevelBanner);
        // With loading switched off, the view is still built, configured and cached but never
        // requested, so no listener callback fires and its flag stays false.
        if (loadFlag && !adsDisabled)
            pageSecLevelBanner.loadAd(adRequest);
    }

    public synchronized void loadPageBanner(Activity context) {
        boolean loadFlag = PreferenceStore.getBoolean("banBottomE", true);
        adsDisabled = PreferenceStore.isAdsDisabled();
        // Unlike the second-level banner, a loaded page banner is reused even while attached;
        // getPageBanner handles that case.
        if (pageBanner != null && pageLoaded) {
            Logger.e(tag, "return page banner not null & loaded");
            return;
        }
        Logger.e(tag, "load page banner bottom ");
        pageBanner = new AdView(this.context);
        pageBanner.setTag("bPage");
        String adUniqId = getAdUnitId("bPage");
        configureAdView(pageBanner, appFileHelper.getSmartBannerSize(context), adUniqId);
        setAdListener(pageBanner);
        if (loadFlag && !adsDisabled)
            pageBanner.loadAd(adRequest);
    }

    public void loadOsBanner() {
        // Unlike the bottom banners, this placement stays off unless its remote value is set.
        boolean loadFlag = FeatureFlags.getBoolean("banOsE");
        adsDisabled = PreferenceStore.isAdsDisabled();
        if (osLoaded && osBanner != null) {
            Logger.e(tag, "return  banner os not null & loaded , no parent");
            return;
        } else if (osLoaded && osBanner != null && osBanner.getParent() != null) {
            detachFromParent(osBanner);
            return;
        }
        // Built with the application instance as context and the fixed DateFormats.DEFAULT_SIZE,
        // not a size derived from an Activity.
        osBanner = new AdView(AppClass.getInstance());
        osBanner.setTag("bOs");
        setAdListener(osBanner);

        configureAdView(osBanner, DateFormats.DEFAULT_SIZE, getAdUnitId("bOs"));
        if (loadFlag && !adsDisabled)
            osBanner.loadAd(adRequest);
    }

    public synchronized void loadMainBanner(Activity context) {
        boolean loadFlag = PreferenceStore.getBoolean("banBottomE", true);
        adsDisabled = PreferenceStore.isAdsDisabled();
        // Reuse ignores whether the view is attached, because getMainBanner detaches it after this
        // returns.
        if (mainBanner != null && mainLoaded) {
            Logger.e(tag, "return main banner bottom not null & loaded");
            return;
        }
        Logger.e(tag, "load main banner bottom ");
        mainBanner = new AdView(appClass);
        mainBanner.setTag("bMain");
        String adUniqId = getAdUnitId("bMain");
        configureAdView(mainBanner, appFileHelper.getSmartBannerSize(context), adUniqId);
        setAdListener(mainBanner);
        if (loadFlag && !adsDisabled) {
            mainBanner.loadAd(adRequest);
        }
    }

    public synchronized void loadSplashBottomBanner(Activity context) {
        boolean loadFlag = PreferenceStore.getBoolean("banBottomE", true);
        adsDisabled = PreferenceStore.isAdsDisabled();
        if (splashBottomBanner != null && splashBottomLoaded) {
            Logger.e(tag, "return main banner bottom not null & loaded");
            return;
        }
        Logger.e(tag, "load main banner bottom ");
        splashBottomBanner = new AdView(appClass);
        splashBottomBanner.setTag("splashBBottom");
        String adUniqId = getAdUnitId("splashBBottom");
        configureAdView(splashBottomBanner, appFileHelper.getSmartBannerSize(context), adUniqId);
        setAdListener(splashBottomBanner);
        if (loadFlag && !adsDisabled) {
            splashBottomBanner.loadAd(adRequest);
        }
    }
}
