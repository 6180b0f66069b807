/*
 * Shares the loaded interstitial through its public field; SplashFeature fills it after a load and
 * clears it before showing.
 */
package unnamed;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds the loaded interstitial until a screen shows it. A closing screen's release leaves a
 * loaded one in place, so the screen that reaches the count can still show it.
 */
public class SettingsFeature {
    public InterstitialAd interstitialAd;

    public void release() {
    }
}
