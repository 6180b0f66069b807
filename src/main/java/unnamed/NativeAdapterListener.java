/*
 * Callback interface through which a mediation native adapter reports its ad lifecycle: load
 * success or failure, open, close, click, failure to show, a reward earned, and leaving the
 * application. Each callback receives the adapter that raised it, so one listener can tell several
 * adapters apart.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;

@Deprecated
public interface NativeAdapterListener {
    void onAdLoaded(@RecentlyNonNull MediationNativeAdapter mediationAdapter);

    void onAdFailedToLoad(@RecentlyNonNull MediationNativeAdapter mediationAdapter,
                          @RecentlyNonNull AdError adRequestError);

    void onAdOpened(@RecentlyNonNull MediationNativeAdapter mediationAdapter, @RecentlyNonNull AdContent ad);

    void onAdClosed(@RecentlyNonNull MediationNativeAdapter mediationAdapter);

    void onAdClicked(@RecentlyNonNull MediationNativeAdapter mediationAdapter);

    void onAdFailedToShow(@RecentlyNonNull MediationNativeAdapter mediationAdapter, @RecentlyNonNull AdContent ad, @RecentlyNonNull String message);

    void onUserEarnedReward(@RecentlyNonNull MediationNativeAdapter mediationAdapter,@RecentlyNonNull RewardItem item);

    void onAdLeftApplication(@RecentlyNonNull MediationNativeAdapter mediationAdapter);
}
