// Stand-in for Google Mobile Ads' NativeAdView: the frame a native ad is laid out in.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Lacks setNativeAd and the asset-view setters of the SDK's NativeAdView.
 */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }
}
