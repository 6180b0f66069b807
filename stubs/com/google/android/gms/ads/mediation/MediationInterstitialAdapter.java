// Stand-in for Google Mobile Ads' MediationInterstitialAdapter: a marker for interstitial adapters.
package com.google.android.gms.ads.mediation;

/**
 * Declares no requestInterstitialAd or showInterstitial, unlike the SDK's interface.
 */
public interface MediationInterstitialAdapter {
}
