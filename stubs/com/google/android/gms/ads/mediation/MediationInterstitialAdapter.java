package com.google.android.gms.ads.mediation;

/** Stand-in for the ads SDK's MediationInterstitialAdapter (not served here): a marker for interstitial adapters. */
public interface MediationInterstitialAdapter {
}
