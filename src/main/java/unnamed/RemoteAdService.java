/*
 * Binder interface for a remote ad adapter. It covers initialization, loading of banner,
 * interstitial, rewarded, rewarded interstitial, native, app open and interscroller formats,
 * showing some of them, and lifecycle calls such as pause, resume and destroy. It also has getters
 * for mappers, extras, version info and the ad view. Contexts and views cross the boundary as
 * IObjectWrapper handles.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface RemoteAdService extends IInterface {
    /**
     * The load methods return void, so their outcome can only come back through the listener
     * passed in.
     */
    void loadRewardedAd(IObjectWrapper context, AdRequestParcel request, String adUnitId, AdapterListener listener);

    void showInterstitial();

    void showVideo();

    void initialize(IObjectWrapper context, InitializationCallback callback, List<AdapterConfiguration> configurations);

    /**
     * Unlike loadRewardedAd, this also takes an ad JSON string.
     */
    void loadInterstitialAd(IObjectWrapper context, AdRequestParcel request, String adUnitId, String adJson, AdapterListener listener);

    void loadNativeAd(IObjectWrapper context, AdRequestParcel request, String adUnitId, String adJson, AdapterListener listener, NativeOptionsParcel options, List<String> formats);

    boolean isInitialized();

    void destroy();

    void loadBannerAd(IObjectWrapper context, AdSizeParcel size, AdRequestParcel request, String adUnitId, AdapterListener listener);

    boolean isReady();

    void loadWithJson(AdRequestParcel request, String adUnitId, String adJson);

    void loadRewardedInterstitialAd(IObjectWrapper context, AdRequestParcel request, String adUnitId, AdapterListener listener);

    ContentAdMapper getContentAdMapper();

    void loadBannerAdWithJson(IObjectWrapper context, AdSizeParcel size, AdRequestParcel request, String adUnitId, String adJson, AdapterListener listener);

    InstallAdMapper getInstallAdMapper();

    void initializeRewarded(IObjectWrapper context, AdRequestParcel request, String adUnitId, RewardedVideoListener listener, String userId);

    void showRewardedAd(IObjectWrapper context);

    Bundle getExtras();

    /**
     * Takes a list of ad unit ids instead of a single one.
     */
    void initializeWithUnits(IObjectWrapper context, RewardedVideoListener listener, List<String> adUnitIds);

    void loadAppOpenAd(IObjectWrapper context, AdRequestParcel request, String adUnitId, AdapterListener listener);

    Bundle getInterstitialExtras();

    Bundle getAdapterInfo();

    VideoControls getVideoControls();

    TemplateAd getTemplateAd();

    void setImmersiveMode(boolean immersive);

    NativeAdMapper getNativeAdMapper();

    UnifiedAdMapper getUnifiedAdMapper();

    void showAppOpenAd(IObjectWrapper context);

    VersionInfoParcel getVersionInfo();

    IObjectWrapper getView();

    void setContext(IObjectWrapper context);

    void pause();

    void loadInterscrollerAd(IObjectWrapper context, AdSizeParcel size, AdRequestParcel request, String adUnitId, String adJson, AdapterListener listener);

    VersionInfoParcel getSdkVersionInfo();

    void resume();

    void loadAd(AdRequestParcel request, String adUnitId);
}
