// Stand-in for Google Mobile Ads' MediationNativeAdapter: a marker for native adapters.
package com.google.android.gms.ads.mediation;

/**
 * Declares no requestNativeAd, unlike the SDK's interface.
 */
public interface MediationNativeAdapter {
}
