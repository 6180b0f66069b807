// Stand-in for Google Mobile Ads' AdListener: the banner's load callbacks.
package com.google.android.gms.ads;

/**
 * Lacks onAdClicked, onAdImpression and onAdOpened, which the SDK's AdListener has.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
