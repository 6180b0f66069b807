package unnamed;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds the loaded interstitial until a screen shows it; a closing screen releases it, so the
 * next one loads a fresh ad.
 */
public class SettingsFeature {
    public InterstitialAd interstitialAd;

    public void release() {
        interstitialAd = null;
    }
}
