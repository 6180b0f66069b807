// Stand-in for Google Mobile Ads' LoadAdError: why a load failed (the stand-in's loads never fail).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    /**
     * Keeps neither code nor message.
     */
    public LoadAdError(int code, String message) {
    }
}
