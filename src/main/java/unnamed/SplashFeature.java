/*
 * track adds one to a per-step counter in PreferenceStore and starts a load. showInterstitialAd
 * shows the interstitial held in SettingsFeature once that counter reaches the remote
 * "intAdEveryOpens" value, then resets the counter. isLoading keeps loads from overlapping.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mibenor.sourcecodeviewer.common.AppClass;

import javax.inject.Inject;

/**
 * The interstitial ad: counts the screens opened at each step and shows the loaded interstitial
 * once a step has been reached the number of times the remote values give. Off once purchased.
 */
public class SplashFeature extends BaseAds {
    @Inject
    public SettingsFeature settingsFeature;
    public boolean isLoading;

    public enum Step {
        ACK_OPEN
    }

    public SplashFeature() {
        // Injection runs here, so settingsFeature is set before any other method runs.
        AppClass.getComponent().injectSplashFeature(this);
    }

    public void track(Step step) {
        // The key joins the prefix with the step's name, for example "intAdCountACK_OPEN".
        String key = "intAdCount" + step;
        PreferenceStore.putInt(key, PreferenceStore.getInt(key, 0) + 1);
        loadInterstitial();
    }

    public boolean showInterstitialAd(Activity activity, Step step) {
        String key = "intAdCount" + step;
        InterstitialAd interstitialAd = settingsFeature.interstitialAd;
        if (!PreferenceStore.areAdsEnabled() || interstitialAd == null
                || PreferenceStore.getInt(key, 0) < FeatureFlags.getLong("intAdEveryOpens")) {
            return false;
        }
        PreferenceStore.putInt(key, 0);
        // Clearing the shared field before show lets the next loadInterstitial fetch a fresh ad.
        settingsFeature.interstitialAd = null;
        interstitialAd.show(activity);
        return true;
    }

    public void loadInterstitial() {
        if (isLoading || settingsFeature.interstitialAd != null || !PreferenceStore.areAdsEnabled()) {
            return;
        }
        isLoading = true;
        loadAdIds();
        InterstitialAd.load(context, adIds.getInterstitial(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                isLoading = false;
                settingsFeature.interstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                // Clearing the flag on failure lets the next track try again.
                isLoading = false;
            }
        });
    }
}
