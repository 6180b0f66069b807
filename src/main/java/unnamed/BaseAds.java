/*
 * Gives the AdMob ad classes a shared base: the application context and one AdRequest built at
 * construction, ad unit ids parsed lazily from a remote flag, and static helpers that move a
 * banner view between containers. The injected fields are left for BaseAds_MembersInjector to
 * fill. Views are always detached from their old parent before being added or destroyed, since an
 * Android view can have only one parent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * Base of the AdMob ad classes: the app context, the ad unit ids, one ad request, and putting
 * banner views on and off the screen.
 */
public class BaseAds {
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public AppFileHelper appFileHelper;
    @Inject
    public PreferenceStore preferenceStore;
    @Inject
    public ActivityLifecycleHelper activityLifecycleHelper;
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public InstallDateChecker installDateChecker;
    @Inject
    public DocumentParser documentParser;

    public Context context = AppClass.getInstance();
    public FacebookAdModel adIds;
    public AdRequest adRequest = new AdRequest.Builder().build();

    public void loadAdIds() {
        // Parsing happens only while adIds is null; if Gson turns the flag text into null, adIds
        // stays null and the next call parses again.
        if (adIds == null) {
            adIds = new Gson().fromJson(FeatureFlags.getString("admobAdIds"), FacebookAdModel.class);
        }
    }

    public void configureAdView(AdView adView, AdSize adSize, String adUnitId) {
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
    }

    public static void detachFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** The banner becomes the strip's only view. */
    public void attachBanner(LinearLayout container, AdView adView) {
        addBannerView(container, adView, true);
    }

    public static void addBannerView(LinearLayout container, View adView, boolean replaceOthers) {
        if (container == null || adView == null) {
            return;
        }
        // Detach first, because addView fails on a view that already has a parent.
        detachFromParent(adView);
        // With replaceOthers false, the banner is appended after the container's existing views
        // instead of replacing them.
        if (replaceOthers) {
            container.removeAllViews();
        }
        container.addView(adView);
    }

    /** Takes the banner off a closing screen; the view is kept for the next one. */
    public void releaseBanner(AdView adView) {
        if (adView != null) {
            // The ad view is paused before it is removed and stays alive for reuse, whereas
            // destroyAd frees it for good.
            adView.pause();
            detachFromParent(adView);
        }
    }

    public void destroyAd(AdView adView) {
        if (adView != null) {
            detachFromParent(adView);
            adView.destroy();
        }
    }
}
