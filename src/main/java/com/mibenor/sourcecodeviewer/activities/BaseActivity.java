/*
 * Shared scaffolding for every screen. onCreate injects dependencies, registers with the EventBus,
 * applies the saved language and counts opens per screen in preferences. It then inflates the
 * subclass layout into the base layout and starts banner loading before it calls the subclass's
 * initViews. Banners run as a chain: loadBannerAds picks the Facebook or the AdMob path,
 * requestBannerLoad registers local broadcast receivers and asks the ad manager to load, and the
 * loaded or failed broadcast then attaches the AdMob view or falls back to Facebook. The flags
 * isAdmobBannerLoaded, adFree and adsEnabled are shared state that these steps and the lifecycle
 * callbacks both read and overwrite.
 */
package com.mibenor.sourcecodeviewer.activities;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdView;
import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.common.AppClass;

import filetoimage.activities.ConvertedFoldersActivity;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsTracker;
import unnamed.ActivityLifecycleHelper;
import unnamed.AppFileHelper;
import unnamed.BannerAds;
import unnamed.ClickListener;
import unnamed.DialogHelper;
import unnamed.ErrorReporter;
import unnamed.EventMessage;
import unnamed.FacebookBannerAds;
import unnamed.FeatureFlags;
import unnamed.FileUtils;
import unnamed.FragmentHelper;
import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.PdfFeature;
import unnamed.PermissionHelper;
import unnamed.PreferenceStore;
import unnamed.SettingsFeature;
import unnamed.SplashFeature;

/**
 * Base for every screen: activity_base supplies the toolbar and banner strip, and the subclass
 * layout from getLayoutResId() is inflated into content_detail. Banner choice branches on whether the
 * screen is MainActivity (main banner) or not (page banner).
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Inject public FileUtils fileUtils;
    @Inject public DialogHelper messageHelper;
    public ClickListener clickListener;
    public Toolbar toolbar;
    public LinearLayout bannerContainer;
    public AdView admobBannerView;
    public com.facebook.ads.AdView fbBannerView;
    public PermissionHelper permissionHelper;
    /**
     * Set once in onCreate from hasPermissions(); nothing in this class refreshes it after a
     * permission result arrives.
     */
    public boolean permissionsGranted;
    public FragmentHelper fragmentHelper;
    /**
     * Holds the subclass's simple name, which serves as the log tag and as the preference key for
     * the per-screen open counter.
     */
    public String tag;
    /**
     * Created in onCreate and used to post the delayed AdMob retry; onDestroy clears its queue so
     * a pending retry never runs on a destroyed screen.
     */
    public Handler handler;

    //banner settings
    @Inject public BannerAds adManager;
    @Inject public FacebookBannerAds fbAdManager;
    /**
     * Mirrors the ad manager's load state. loadAdmobBanner, updateAdmobLoadedState and both ad
     * receivers set it, and it decides whether addAdmobBannerBottom schedules a retry and whether
     * onResume reloads.
     */
    public boolean isAdmobBannerLoaded;
    /**
     * onCreate and onResume set this to the inverse of areAdsEnabled(), but loadBannerAds
     * overwrites it with isPurchased(), so its value depends on which of these ran last.
     */
    public boolean adFree;
    public boolean adsEnabled;
    /**
     * Set in onStop and cleared at the end of onResume, so onResume reloads the banner only after
     * a full stop, not after a plain pause.
     */
    public boolean wasStopped = false;
    public boolean useFbBannerOnly;

    @Inject public PdfFeature pdfFeature;
    @Inject public AppFileHelper appFileHelper;
    /**
     * The subclass layout after it is added to content_detail; onCreate passes it to initViews.
     */
    public View contentView;
    @Inject public ActivityLifecycleHelper remoteConfig;
    @Inject public SplashFeature interstitialAds;
    @Inject public SettingsFeature nativeAdManager;
    @Inject public PreferenceStore preferences;

    /**
     * @return layout id of the subclass
     */
    public abstract int getLayoutResId();

    /**
     * onClick forwards to whichever listener was set last; with none set, clicks are dropped.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public boolean shouldShowInterstitial = false;
    public boolean hasFragment;
    public boolean isChildScreen;
    public boolean fromConvertFlow;

    public String getActivityName() {
        return getClass().getSimpleName();
    }

    /**
     * Builds a Locale from the stored language code, makes it the JVM default and pushes a fresh
     * Configuration carrying only that locale into the base context's resources; onCreate calls it
     * before setContentView so inflated layouts use that language.
     */
    public void applyLocale() {

        String language = preferences.getLanguage();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Only request code 89 resumes the AdMob banner view; every other result just goes to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log(tag, "onAckResult");
        if (requestCode == 89) {
            resumeBanner();
        }
    }

    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so every @Inject field, preferences included, is set before any
        // later step here reads it.
        AppClass.getComponent().injectBaseActivity(this);
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy; onEvent receives posted EventMessages on the
        // main thread.
        EventBus.getDefault().register(this);
        interstitialAds.track(SplashFeature.Step.ACK_OPEN);

        applyLocale();

        // A remote value: the Facebook banner is used alone unless it is false.
        useFbBannerOnly = FeatureFlags.getBoolean("isUseFbBanBotOnly");

        setContentView(R.layout.activity_base);
        handler = new Handler();
        tag = getClass().getSimpleName();
        AnalyticsTracker.setScreenName(tag);
        //shared prefs code
        long prefVal = preferences.getLong(tag);
        long newVal = prefVal + 1;
        preferences.putLong(tag, newVal);
        //shared prefs code ends here
        adsEnabled = preferences.areAdsEnabled();
        adFree = !adsEnabled;

        fragmentHelper = new FragmentHelper(this);
        // Creates the helper lazily through getPermissionHelper and takes a one-time snapshot of
        // the permission state.
        permissionHelper = getPermissionHelper();
        permissionsGranted = permissionHelper.hasPermissions();

        FrameLayout fl = findViewById(R.id.content_detail);
        // Inflated with a null root, so the layout's root layout_ attributes are not applied;
        // addView then gives it the frame's default parameters.
        contentView = getLayoutInflater().inflate(getLayoutResId(), null);
        toolbar = findViewById(R.id.toolbar);
        fl.addView(contentView);

        bannerContainer = findViewById(R.id.linBannerAd);
        // Banner loading happens before initViews, so subclass state set in initViews is not yet
        // visible here. shouldShowInterstitial, in contrast, is read after initViews, which lets
        // subclasses set it there.
        loadBannerAds();
        initViews(contentView);
        // The interstitial needs both a subclass opt-in (set during initViews) and ads enabled;
        // otherwise only a log line is written.
        if (shouldShowInterstitial && adsEnabled) {
            interstitialAds.showInterstitialAd(this, SplashFeature.Step.ACK_OPEN);
        } else {
            Logger.log(tag, "no need to show int ad");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow (enabled by setToolbarTitle) finishes the screen; other ids
        // return false and are left unhandled here.
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; go home
                finish();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onDestroy() {
        // Receivers are dropped before the banner views are released, so a late broadcast cannot
        // attach a released view; the unregister helpers catch and report any exception, so
        // teardown continues even if a receiver was never registered.
        EventBus.getDefault().unregister(this);
        unregisterLoadedReceiverNow();
        unregisterFailReceiverNow();
        adManager.releaseBanner(admobBannerView);
        // Only non-main screens with ads on ask the Facebook manager to reload and release the
        // native ads on exit.
        if (!(this instanceof MainActivity)){
            if (adsEnabled) {
                fbAdManager.reloadAds();
                nativeAdManager.release();
            }
        }
        fbAdManager.releaseBanner(fbBannerView);
        // Cancels any pending retryAdmobLoad posted by addAdmobBannerBottom.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(EventMessage pm) {
        if (pm != null) {
            // This local tag shadows the field, so the log call uses this.tag to keep the screen
            // name as the log tag.
            String tag = pm.getType();
            Logger.log(this.tag, "Event Message:" + tag);
            if ("insAppPurchaseSubSuccess".equalsIgnoreCase(tag)) {
                String message = getString(R.string.inappSuccessAllModule);
                messageHelper.showCongratulationsDialog(this, message);
                hideBanner();
            }
            if ("subExpiredAdBottomAds".equalsIgnoreCase(tag)) {
                loadBannerAds();
                if (!adFree) {
                    showBanner();
                }
            }
            if ("pauseBannerAd".equalsIgnoreCase(tag)) {
                pauseBanner();
            }
            if ("resumeBannerAd".equalsIgnoreCase(tag)) {
                resumeBanner();
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the AdMob view while the screen is hidden; onResume resumes it.
        pauseBanner();
    }

    /*
     * Callback received when a permissions request has been completed.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to the helper along with this activity; permissionsGranted is not updated
        // here.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reread on every resume, so a purchase made on another screen hides the banner when the
        // user comes back.
        adsEnabled = preferences.areAdsEnabled();
        adFree = !adsEnabled;
        if (adFree) {
            hideBanner();
        } else {
            showBanner();
        }
        resumeBanner();
        if (admobBannerView != null) {
            if (adsEnabled) {
                // Reloads only after a stop, with no load reported and the view not shown. It
                // passes false, so no fail receiver is registered and a failure on this path does
                // not switch to the Facebook banner.
                if (wasStopped && !isAdmobBannerLoaded && !admobBannerView.isShown()) {
                    requestBannerLoad(false);
                }
            }
        }
        // Reset so a later pause and resume without a stop does not trigger another reload.
        wasStopped = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        // On N and later the system connectivity broadcast is registered on the context; older
        // versions listen for the local "internetStatusChange" broadcast.
        // unregisterConnectivityReceiver uses the same version branch, so the two must stay in
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else {
            LocalBroadcastManager.getInstance(this).registerReceiver(connectivityReceiver,
                    new IntentFilter("internetStatusChange"));
        }
    }

    @Override
    public void onStop() {
        // Unregister Connectivity Receiver
        wasStopped = true;
        unregisterConnectivityReceiver();
        super.onStop();
    }

    /**
     * Lazily creates and caches the helper, so onCreate and later callers share one instance.
     */
    public PermissionHelper getPermissionHelper() {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this);
        }
        return permissionHelper;
    }

    public void hideBanner() {
        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    public void showBanner() {
        if (bannerContainer != null) {
            // Visibility is changed only when the container is not already visible.
            boolean isVisible = bannerContainer.getVisibility() == View.VISIBLE;
            if (!isVisible) {
                bannerContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Falls back to a lookup if the field is still null; a missing toolbar is ignored.
     */
    public void showToolbar() {
        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar);
        }
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same lazy lookup as showToolbar; does nothing when no toolbar view exists.
     */
    public void hideToolbar() {
        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar);
        }
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Installs the toolbar as the support action bar and enables the up arrow, which
     * onOptionsItemSelected turns into finish(); it returns the toolbar, or null if none is found.
     */
    public Toolbar setToolbarTitle(String toolbarTxt) {
        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar);
        }
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(toolbarTxt);
            }
        }
        return toolbar;
    }

    public abstract void initViews(View view);

    /**
     * Returns true for every screen except ConvertedFoldersActivity and its subclasses.
     */
    public boolean isNotConvertedFolders() {
        return !(this instanceof ConvertedFoldersActivity);
    }

    /**
     * Null-safe: before loadAdmobBanner has run there is no view to pause.
     */
    public final void pauseBanner() {
        if (admobBannerView != null) {
            admobBannerView.pause();
        }
    }

    public final void resumeBanner() {
        if (admobBannerView != null) {
            admobBannerView.resume();
        }
    }

    /**
     * The main screen asks isMainLoaded(), while other screens read the manager's pageLoaded field
     * directly.
     */
    public void updateAdmobLoadedState() {
        if (this instanceof MainActivity) {
            isAdmobBannerLoaded = adManager.isMainLoaded();
        } else {
            isAdmobBannerLoaded = adManager.pageLoaded;
        }
    }


    /**
     * Registered only by requestBannerLoad(true). On failure it clears the loaded flag,
     * unregisters itself and falls back to the Facebook banner. Unless Facebook-only mode is on,
     * that fallback requests one more AdMob load with only the loaded receiver.
     */
    public BroadcastReceiver admobFailedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Logger.logWithFlag(tag, " fail receiver" + "onreceive called",
                    false);
            Logger.log("ad**", "admobBannerBottomFailReceiver");
            isAdmobBannerLoaded = false;
            unregisterFailReceiverNow();
            addFbBannerAds();
        }

    };


    /**
     * Unregisters both ad receivers so a single broadcast finishes this load cycle, then refreshes
     * the view from the manager and attaches it. The lock is on the receiver object, not on the
     * activity.
     */
    public BroadcastReceiver admobLoadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Logger.logWithFlag(tag, " loaded receiver" + "onreceive called",
                    false);
            synchronized (this) {
                isAdmobBannerLoaded = true;
                unregisterLoadedReceiverNow();
                unregisterFailReceiverNow();
                loadAdmobBanner();
                addAdmobBannerBottom();

            }
        }

    };

    @SuppressWarnings("deprecation")
    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // broadcast messages about connectivity change
            Bundle extras = intent.getExtras();
            boolean isOk = true;
            if (extras != null) {
                boolean isConnected = NetworkUtils.isConnected(context);
                if (!extras.getBoolean("internetStatus") && !isConnected) {
                    isOk = false;
                }
            }

            if (admobBannerView == null || !admobBannerView.isShown()) {
                if (isOk) {
                    loadBannerAds();
                }
            }
        }
    };


    /**
     * Gets the view if it is missing, clears the container and attaches the AdMob view, which
     * replaces any Facebook banner shown there. While the banner is not loaded, each call posts
     * another retry.
     */
    public final synchronized void addAdmobBannerBottom() {
        Logger.logWithFlag(tag, "onreceive : addAdmobBBottom", false);
        if (admobBannerView == null) {
            loadAdmobBanner();
        }
        if (bannerContainer != null) {
            if (admobBannerView != null) {
                Logger.logWithFlag(tag, "onreceive : inside if", false);
                bannerContainer.removeAllViews();
                adManager.attachBanner(bannerContainer, admobBannerView);
            }
        }
        if (!isAdmobBannerLoaded) {
            // Retries after 3000 ms; retryAdmobLoad rechecks the manager state before it requests
            // anything.
            handler.postDelayed(this::retryAdmobLoad, 3000);
        }
    }

    /**
     * Always refreshes the AdMob view from the manager first, even for purchasers, then returns
     * early when isPurchased() is true.
     */
    public final void loadBannerAds() {
        loadAdmobBanner();

        adFree = preferences.isPurchased();
        if (adFree) {
            Logger.log(tag, "return");
            return;
        }
        if (useFbBannerOnly) {
            AppFileHelper.doNothing("UseFbBanAdsOnly");
            addFbBannerAds();
        } else {
            AppFileHelper.doNothing("NotUseFbBanAdsOnly");
            Logger.logWithFlag(tag, "isAdmobBAdLoaded: " + isAdmobBannerLoaded, false);
            if (admobBannerView != null) {
                addAdmobBannerBottom();
            }
        }
    }

    /**
     * Rereads the manager's state; if the banner is still not loaded, it requests a load with the
     * fail receiver so that a second failure falls back to Facebook.
     */
    private void retryAdmobLoad() {
        // if isAdmobLoaded is false then
        // load admob banner again and once again

        //check if earlier load failed or not
        updateAdmobLoadedState();
        if (!isAdmobBannerLoaded) {
            requestBannerLoad(true);
        }
    }


    /**
     * Chooses the main or page Facebook view by screen type and attaches it. When Facebook-only
     * mode is off, it also requests an AdMob load; on success addAdmobBannerBottom swaps the AdMob
     * view in.
     */
    public final void addFbBannerAds() {
        if (adFree) {
            Logger.log(tag, "return");
            return;
        }
        Logger.log("ad**", "addFbBannerAds()");
        if (this instanceof MainActivity) {
            Logger.log("ad**", "fb main banner is loaded:" + fbAdManager.isMainBottomLoaded());

            fbBannerView = fbAdManager.getMainBottomAd();
            fbAdManager.attachBanner(bannerContainer, fbBannerView);
        } else {
            fbBannerView = fbAdManager.getPageBottomAd();
            Logger.log("ad**", "fb page banner is loaded:" + fbAdManager.isMainBottomLoaded());
            fbAdManager.attachBanner(bannerContainer, fbAdManager.getPageBottomAd());
        }
        if (useFbBannerOnly) {
            return;
        }
        requestBannerLoad(false);
    }

    /**
     * Only fetches the manager's view and its current load state; it does not start a load.
     */
    public final synchronized void loadAdmobBanner() {
        if (this instanceof MainActivity) {
            admobBannerView = adManager.getMainBanner(this);
            isAdmobBannerLoaded = adManager.isMainLoaded();
        } else {
            admobBannerView = adManager.getPageBanner(this);
            isAdmobBannerLoaded = adManager.isPageLoaded();
        }
    }

    /**
     * The loaded receiver is always registered, but the fail receiver only when asked. For page
     * banners the manager's loaded flag is cleared first, so the state reflects this request.
     */
    public final synchronized void requestBannerLoad(boolean requestFailReceiver) {
        registerLoadedReceiver();
        if (requestFailReceiver) {
            registerFailReceiver();
        }
        if (this instanceof MainActivity) {
            adManager.loadMainBanner(this);
        } else {
            adManager.setPageLoaded(false);
            adManager.loadPageBanner(BaseActivity.this);
        }
    }

    public final void registerLoadedReceiver() {
        LocalBroadcastManager.getInstance(BaseActivity.this).registerReceiver(
                admobLoadedReceiver, new IntentFilter("admobBannerLoaded"));
    }

    public final void registerFailReceiver() {
        LocalBroadcastManager.getInstance(BaseActivity.this).registerReceiver(
                admobFailedReceiver, new IntentFilter("admobBannerFailedToLoad"));
    }

    /**
     * Any exception is reported and swallowed so callers such as onDestroy keep running.
     */
    public final void unregisterFailReceiverNow() {
        try {
            LocalBroadcastManager.getInstance(BaseActivity.this)
                    .unregisterReceiver(admobFailedReceiver);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Same swallow-and-report handling as unregisterFailReceiverNow.
     */
    public final void unregisterLoadedReceiverNow() {
        try {
            LocalBroadcastManager.getInstance(BaseActivity.this)
                    .unregisterReceiver(admobLoadedReceiver);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Must mirror the version branch in onStart; a platform receiver unregistered without being
     * registered would throw.
     */
    public final void unregisterConnectivityReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            unregisterReceiver(connectivityReceiver);
        } else {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(connectivityReceiver);
        }
    }
}
