/*
 * Immutable holder keeping one NativeAdView reference so it can be passed around as a single
 * object.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holder for a {@link NativeAdView}.
 */
public final class NativeAdViewHolder {
    public final NativeAdView adView;

    public NativeAdViewHolder(NativeAdView adView) {
        this.adView = adView;
    }
}
