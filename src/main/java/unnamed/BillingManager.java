/*
 * Wraps the Play Billing client as a singleton that connects, loads product details and owned
 * purchases, launches purchase flows, and acknowledges or consumes what was bought. init2 binds an
 * activity, seeds the per-SKU states, then either starts a connection or, if already connected,
 * runs the queries; onBillingSetupFinished runs the same queries after a successful connection.
 * Setup failures and foreground disconnects go to scheduleReconnect, which posts retries with a
 * doubling delay on the shared main-thread handler. Purchases from both the purchase listener and
 * the purchase queries pass through processPurchaseList, which checks signatures, updates
 * skuStates and then acknowledges or consumes. init2 must run first, because it builds the client
 * and sets the activity that the connection methods require to be alive.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.magicapps.javaviewer.R;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class BillingManager implements BillingClientStateListener,
        PurchasesUpdatedListener,
        PurchasesResponseListener {

    public static final String TAG = "be8";

    /**
     * These injected helpers are never assigned in this class; they are filled by field injection.
     */
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public AppFileHelper analyticsHelper;
    @Inject
    public PreferenceStore preferences;

    /**
     * This handler is static and shared, and every removeCallbacksAndMessages(null) call here
     * clears all its posts. That keeps at most one reconnect pending at a time.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The field is volatile so the double-checked locking in getInstance2 publishes a fully built
     * instance.
     */
    public static volatile BillingManager instance;
    public final BillingCallbacks callbacks;
    /**
     * The two SKU lists decide how processPurchaseList classifies each product and which SKUs get
     * skuStates entries. hasBillingClientError treats any id missing from subSkuList as a
     * consumable.
     */
    public final List<String> subSkuList;
    public final List<String> inAppSkuList;
    public final Application application;

    // Tracks subscription purchases were queried from the playstore
    public boolean subPurchasesQueried;

    // Tracks in app purchases were queried from the playstore
    public boolean inAppPurchasesQueried;

    /**
     * The client is built once in init2 and reused on every later init2; the connection methods
     * dereference it without a null check.
     */
    public BillingClient billingClient;

    /**
     * The activity set by init2 decides whether startConnection2 and scheduleReconnect do
     * anything, and it hosts the error dialogs.
     */
    public BaseActivity activity;

    // Reconnect milliseconds
    public long reconnectMilliseconds = 1000L;
    /**
     * This flag is set true only by a successful onBillingSetupFinished. It is cleared by a
     * disconnect, by resetBillingState, or by init2 when the client is not ready; init2 and
     * startConnection2 also require isReady() before treating the client as connected.
     */
    public boolean billingConnected = false;

    /**
     * initiateMaps2 sets every configured SKU back to unpurchased on each init2; a SKU with no
     * entry is unknown.
     */
    public final Map<String, SkuState> skuStates = new HashMap<>();

    // Holds the product details by product id
    public HashMap<String, ProductDetails> productDetailsById = new HashMap<>();

    // Indicate whether the app received subscription product detail from PlayStore response
    public boolean subDetailsReceived = false;

    // Indicate whether the app received consumable product detail from PlayStore response
    public boolean consumableDetailsReceived = false;
    /**
     * ackRetryCount allows one automatic re-acknowledge before the failure dialog is shown. It is
     * reset by init2, a successful acknowledge and resetRetryState.
     */
    public int ackRetryCount = 0;
    /**
     * launchRetryCount allows one immediate relaunch after a non-OK launch result.
     */
    public int launchRetryCount = 0;
    /**
     * isConnecting stops a second startConnection call while one is in flight. It is cleared by
     * setup results, disconnects, cleanUpOnAppExit2, resetBillingState and the launch error path.
     */
    public boolean isConnecting = false;


    /**
     * Returns the singleton billing manager.
     */
    public static BillingManager getInstance2(Application application, List<String> subSkuList,
                                              List<String> inAppSkuList, BillingCallbacks callbacks) {
        Logger.d(TAG, "getInstance() start");
        // The unlocked check skips locking once the instance exists, and the locked check stops
        // two threads from both constructing it. Arguments passed after the first call are
        // ignored.
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager(application, subSkuList, inAppSkuList, callbacks);
                }
            }
        }
        Logger.d(TAG, "getInstance() end");
        return instance;
    }

    // Constructor
    public BillingManager(Application app, List<String> subSkuList,
                          List<String> inAppSkuList,
                          BillingCallbacks callbacks) {
        AppState.isAppForeground();
        Logger.d(TAG, "BillingClientWrapper() start");
        AppClass.c().injectBillingManager(this);
        this.application = app;
        this.subSkuList = subSkuList;
        this.inAppSkuList = inAppSkuList;
        this.callbacks = callbacks;
        Logger.d(TAG, "BillingClientWrapper() end");
    }


    public void init2(BaseActivity activity) {
        Logger.d(TAG, "init() start");
        this.activity = activity;
        ackRetryCount = 0;
        // The listener is this object, so every purchase update reaches onPurchasesUpdated, with
        // pending purchases enabled.
        if (this.billingClient == null) {
            billingClient = BillingClient.newBuilder(this.application).enablePendingPurchases()
                    .setListener(this).build();
        }
        // Seeding happens before any query, because updatePurchaseState and updateSkuState skip
        // SKUs that have no entry.
        initiateMaps2(inAppSkuList);
        initiateMaps2(subSkuList);
        // Either a not-ready client or a cleared flag forces a new connection, and
        // onInitFinished(false) is reported first. The queries then run from
        // onBillingSetupFinished; the connected branch below runs them directly and does not call
        // onInitFinished.
        if (!billingClient.isReady() || !billingConnected) {
            billingConnected = false;
            callbacks.onInitFinished(false);
            startConnection2();
        } else {
            queryProductDetails();
            getUserPurchasesAsync();
        }
        Logger.d(TAG, "init() end");
    }

    public void launchPurchaseFlow2(BaseActivity activity, String productDetailId) {
        Logger.d(TAG, "launchPurchaseFlow() start");
        // hasBillingClientError may start a product-details query as a side effect. On error the
        // dialog path also runs init2 and offers a delayed retry.
        if (hasBillingClientError(productDetailId)) {
            isConnecting = false;
            AnalyticsTracker.trackEvent("launchBilFlowClientDiscontd");
            showPurchaseErrorDialog(activity, productDetailId);
            return;
        }

        ProductDetails productDetails = productDetailsById.get(productDetailId);

        // Precondition: the cached details for this id must hold at least one subscription offer,
        // because the token of offer 0 is the one used.
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = Arrays
                .asList(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                        .build());

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList).build();
        BillingResult billingResult = billingClient.launchBillingFlow(activity,
                billingFlowParams);
        Logger.d(TAG, "billing result code :" + billingResult.getResponseCode() +
                " billing result message:" + billingResult.getDebugMessage());
        // Code 0 means OK. On a non-OK result the method retries once by recursion: the count goes
        // from 0 to 1, and a second failure sees 1 and shows the dialog. The count stays at 1
        // until an OK launch or resetRetryState.
        if (billingResult.getResponseCode() == 0) {
            AnalyticsTracker.trackEvent("BillingResultOk");
            launchRetryCount = 0;
            callbacks.onPurchaseResult(true);
        } else {
            AnalyticsTracker.trackEvent("ErrBillingResultNotOk");
            if (launchRetryCount < 1) {
                launchRetryCount = launchRetryCount + 1;
                AnalyticsTracker.trackEvent("ElaunchPurRetry");
                launchPurchaseFlow2(activity, productDetailId);
            } else {
                showPurchaseErrorDialog(activity, productDetailId);
            }
        }
        Logger.d(TAG, "launchPurchaseFlow() end");
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                                   List<Purchase> purchases) {
        Logger.d(TAG, "onPurchaseUpdated() start");
        final int responseCode = billingResult.getResponseCode();
        Logger.d(TAG, "onPurchasesUpdated()  response code : " + responseCode +
                " debugMessage : " + billingResult.getDebugMessage());
        switch (responseCode) {
            case 0: // OK
                AnalyticsTracker.trackEvent("OnPurUpdateResOk");
                // A non-null list clears both queried flags so the next getUserPurchasesAsync
                // re-reads both purchase types. Passing false means an empty list here never marks
                // the subscription expired. The return skips the failure callback below.
                if (purchases != null) {
                    subPurchasesQueried = false;
                    inAppPurchasesQueried = false;
                    processPurchaseList(purchases, false);
                    return;
                }
                Logger.i(TAG, "Null Purchase List Returned from OK response!");
                break;
            case 1: // user canceled
                Logger.d(TAG, "onPurchasesUpdated: User canceled the purchase");
                AnalyticsTracker.trackEvent("OnPurUpdateResUserCancel");
                break;
            case 7: // item already owned
                AnalyticsTracker.trackEvent("OnPurUpdateResAlrOwn");
                Logger.d(TAG, "onPurchasesUpdated: The user already owns this item");
                break;
            case 5: // developer error
                AnalyticsTracker.trackEvent("EOnPurUpdateDevErr");
                Logger.w(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
            default:
                Logger.i(TAG, "BillingResult [" + billingResult.getResponseCode() +
                        "]: " + billingResult.getDebugMessage());
                break;
        }
        // Every non-OK code, and an OK code with a null list, ends here with
        // onPurchaseResult(false).
        callbacks.onPurchaseResult(false);
        Logger.d(TAG, "onPurchaseUpdated() end");
    }

    private void retryLaunchFlow(BaseActivity activity, String productDetailId) {
        // This runs from the delayed post in relaunchPurchaseFlow, so the retry goes through the
        // same hasBillingClientError checks as a first launch.
        AnalyticsTracker.trackEvent("EDiaLaunchBillingFlowRetry");
        launchPurchaseFlow2(activity, productDetailId);
    }

    /**
     * Retry billing service connection with backoff
     */
    public final synchronized void scheduleReconnect() {
        Logger.d(TAG, "retryBillingServiceConnectionWithExponentialBackoff() start");
        // Without a live activity no retry is scheduled, and reconnects stay stopped until init2
        // binds another activity.
        final boolean activityNotAlive = !isActivityAlive();
        if (activityNotAlive) {
            Logger.d(TAG, " not alive");
            return;
        }

        // Clearing the handler first keeps at most one retry queued when failures arrive back to
        // back.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(this::retryConnection, reconnectMilliseconds);
        // The post uses the old delay, which then doubles up to a 900000 ms cap. Delays run 1000,
        // 2000, 4000 … 512000 ms, then 900000 ms on every later attempt; a successful setup resets
        // the delay to 1000.
        reconnectMilliseconds = Math.min(reconnectMilliseconds * 2, 900000L);
        Logger.d(TAG, "reconnectMilliseconds :" + reconnectMilliseconds);
        Logger.d(TAG, "retryBillingServiceConnectionWithExponentialBackoff() end");
    }

    /**
     * Called with the result of querying the subscription purchases
     *
     * @param purchases List of purchases if present
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult,
                                         List<Purchase> purchases) {
        Logger.d(TAG, "onQueryPurchasesResponse() start");
        // This callback serves only the subscription query in getUserPurchasesAsync, because the
        // in-app query has its own listener. Passing true lets an empty subscription result mark
        // the subscription expired.
        subPurchasesQueried = true;
        processPurchaseList(purchases, true);
        Logger.d(TAG, "onQueryPurchasesResponse() end");
    }


    // Handle a result from querying of purchases and report an updated list to the UI/Controller
    public final void processPurchaseList(List<Purchase> purchases, boolean purchasesResult) {
        final Set<String> purchasedSkus = new HashSet<>();
        if (purchases != null && purchases.size() > 0) {
            for (final Purchase purchase : purchases) {
                // isSubs ends up set by the last known SKU of the purchase: an in-app SKU makes it
                // false, and a subscription-only SKU makes it true. A purchase with no known SKU
                // keeps the default of true.
                boolean isSubs = true;
                for (final String sku : purchase.getProducts()) {
                    //Check if purchase is not lifetime
                    if (inAppSkuList.contains(sku) || subSkuList.contains(sku)) {
                        isSubs = !inAppSkuList.contains(sku);
                        purchasedSkus.add(sku);
                    } else {
                        Logger.w(TAG, "Unknown SKU " + sku +
                                ". Check to make sure SKU matches SKUS in the Play developer" +
                                " console.");
                    }
                }
                // Only PURCHASED items are verified and finished; pending or unspecified ones only
                // update skuStates.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    final boolean signatureValid = isSignatureValid(purchase);
                    // A failed signature shows an error dialog and skips the purchase entirely, so
                    // its state is neither updated nor acknowledged.
                    if (!signatureValid) {
                        dialogHelper.showInfoDialog(activity, R.string.error,
                                R.string.inAppVerifySigFailed, null);
                        AnalyticsTracker.trackEvent("ProcessPurSigNotValid");
                        Logger.w(TAG, "Invalid signature on purchase. Check to make sure " +
                                "your public key is correct.");
                        continue;
                    }
                    AnalyticsTracker.trackEvent("ProcessPurSigValid");
                    updatePurchaseState(purchase);
                    // Unacknowledged subscriptions are acknowledged, and unacknowledged in-app
                    // items are consumed. For example, a product from inAppSkuList gives isSubs
                    // false and goes to consumeLifeTimePurchase2. Any already-acknowledged
                    // purchase clears the expired flag.
                    if (!purchase.isAcknowledged()) {
                        if (isSubs) acknowledgePurchase2(purchase);
                        else consumeLifeTimePurchase2(purchase);
                    } else preferences.setSubscriptionExpired(false);
                } else {
                    updatePurchaseState(purchase);
                }
            }
        } else {
            // An empty or null list counts only when it comes from the subscription query. The
            // subscription is then marked expired, and the event and tracking fire only when the
            // flag changes from not expired to expired.
            if (!purchasesResult) return;

            if (!preferences.isSubscriptionExpired()) {
                AppFileHelper.postEvent("subExpiredAdBottomAds");
                AnalyticsTracker.trackEvent("SubsExpired");
            }
            preferences.setSubscriptionExpired(true);
            Logger.i(TAG, "Empty purchase list.");
        }
    }

    public final void checkLifetimePurchases(List<Purchase> purchases){
        if (purchases != null ) {
            for (final Purchase purchase : purchases) {
                ArrayList<String> skus = purchase.getSkus();
                // A null SKU list ends the loop over all remaining purchases, not just this one;
                // empty SKU strings are skipped.
                if(skus == null){
                    Logger.d(TAG, "skusList is null");
                    break;
                }
                for (String sku : skus) {
                    if (TextUtils.isEmpty(sku)) {
                        continue;
                    }
                    Logger.d(TAG, "Lifetime in app sku : " + sku);
                    inAppSkuList.contains(sku);
                }
            }
        }
    }

    /**
     * Acknowledge the purchase to Google Play.
     */
    public final void acknowledgePurchase2(Purchase purchase) {
        // The result arrives asynchronously in handleAcknowledgeResult, which may call this method
        // again for its single retry.
        billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(
                                purchase.getPurchaseToken())
                        .build(), billingResult ->
                        handleAcknowledgeResult(purchase, billingResult));
    }

    /** Query the subscription and consumable product details that were not received yet */
    public final void queryProductDetails() {
        Logger.d(TAG, "queryProductDetailsAvlForPurchase() start");

        // Query the subscription products
        if (!subDetailsReceived) {
            // The product ids here are fixed rather than taken from subSkuList or inAppSkuList.
            // Those lists need the same ids for the productDetailsById lookups in
            // hasBillingClientError and launchPurchaseFlow2 to succeed.
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                    Arrays.asList(
                                            QueryProductDetailsParams.Product.newBuilder()
                                                    .setProductId("subyearly")
                                                    .setProductType("subs")
                                                    .build(),
                                            QueryProductDetailsParams.Product.newBuilder()
                                                    .setProductId("test_weekly")
                                                    .setProductType("subs")
                                                    .build()
                                    ))
                            .build();

            billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(BillingResult billingResult,
                                                             List<ProductDetails> productDetailsList) {
                            Logger.d(TAG, "details");
                            // Each returned product is cached by its id. The received flag is set
                            // after the loop whatever billingResult's code was, which stops later
                            // subscription queries until a reset clears it.
                            for (ProductDetails pDetails : productDetailsList) {
                                Logger.d(TAG, "id:" + pDetails.getProductId());
                                String id = pDetails.getProductId();
                                productDetailsById.put(id, pDetails);
                            }
                            subDetailsReceived = true;
                        }
                    }
            );
        } else {
            Logger.d(TAG, "Already received subscription product details");
        }

        // Query the in-app product
        if (!consumableDetailsReceived) {
            // Only the single in-app product is requested. Its callback writes into the same map,
            // so ids must not clash with the subscription ids.
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                    Arrays.asList(
                                            QueryProductDetailsParams.Product.newBuilder()
                                                    .setProductId("test_consumable")
                                                    .setProductType("inapp")
                                                    .build()
                                    ))
                            .build();

            billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(BillingResult billingResult,
                                                             List<ProductDetails> productDetailsList) {
                            Logger.d(TAG, "details");
                            for (ProductDetails pDetails : productDetailsList) {
                                Logger.d(TAG, "id:" + pDetails.getProductId());
                                String id = pDetails.getProductId();
                                productDetailsById.put(id, pDetails);
                            }
                            consumableDetailsReceived = true;
                        }
                    }
            );
        } else {
            Logger.d(TAG, "Already received consumable product details");
        }


        Logger.d(TAG, "queryProductDetailsAvlForPurchase() end");

    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Logger.d(TAG, "onBillingSetupFinished() start");
        // Any pending reconnect post is dropped, because this connection attempt has finished
        // whatever its outcome.
        if (mainHandler != null) mainHandler.removeCallbacksAndMessages(null);
        isConnecting = false;
        final int responseCode = billingResult.getResponseCode();
        Logger.i(TAG, "onBillingSetupFinished(): " +
                responseCode + " " + billingResult.getDebugMessage());
        if (responseCode == 0) {
            AnalyticsTracker.trackEvent("BillSetupFinOk");
            // Success resets the backoff and runs the same detail and purchase queries as init2's
            // connected branch; each query is skipped if its flag shows it already ran.
            reconnectMilliseconds = 1000L;
            billingConnected = true;
            queryProductDetails();
            getUserPurchasesAsync();
        } else {
            AnalyticsTracker.trackEvent("BillSetupFinNotOk");
            if (responseCode == 5) {
                // dont  retry if developer ERROR
                return;
            }
            // Any other failure retries with backoff, provided the activity is still alive.
            scheduleReconnect();
        }
        Logger.d(TAG, "onBillingSetupFinished() end");
    }

    private void retryConnection() {
        // This runs on the main thread from mainHandler, and startConnection2 rechecks activity
        // liveness and the isConnecting guard.
        Logger.d(TAG, "retry reconnectMilliseconds" + reconnectMilliseconds);
        startConnection2();
    }

    @Override
    public void onBillingServiceDisconnected() {
        Logger.d(TAG, "onBillingServiceDisconnected() start");
        // Clearing both flags lets the next startConnection2 issue a new connection. In the
        // background nothing is scheduled, so no reconnect happens until init2 or startConnection2
        // is called again.
        isConnecting = false;
        billingConnected = false;
        final boolean foreground = AppState.isAppForeground();
        Logger.d(TAG, "onBillingServiceDisconnected()  is app foreground :"
                + foreground);
        if (foreground) {
            // Schedule to retry with Exponential backoff
            scheduleReconnect();
        } else {
            Logger.d(TAG, "app is in background dont reconnect");
        }
        Logger.d(TAG, "onBillingServiceDisconnected() end");
    }

    /**
     * Query the subscription and in-app purchases that were not queried yet
     */
    public void getUserPurchasesAsync() {
        Logger.d(TAG, "getUserPurchasesAsync start()");
        // Each queried flag is set in its callback, not here, so two calls before any response
        // both send queries. Subscription results go to onQueryPurchasesResponse with true, and
        // in-app results go to the inline listener with false.
        if (!subPurchasesQueried) {
            this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                    .setProductType("subs").build(), this);
        } else Logger.d(TAG, "already got sub user purchases");

        if (!inAppPurchasesQueried) {
            this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                    .setProductType("inapp").build(), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    inAppPurchasesQueried = true;
                    processPurchaseList(list, false);
                }
            });
        } else Logger.d(TAG, "already got consumable user purchases");

        Logger.i(TAG, "Refreshing purchases started.");
    }

    /**
     * Start a connection to the {@link BillingClient} unless it is already connected or connecting.
     */
    public final synchronized void startConnection2() {
        Logger.d(TAG, "startConnection() start");
        // Without a live activity the method returns early. That also means it never touches
        // billingClient before init2 has built it.
        final boolean notAlive = !isActivityAlive();
        if (notAlive) {
            Logger.d(TAG, " not alive");
            return;
        }
        Logger.d(TAG, "startConnection() start");
        // The connection is skipped only when the flag and isReady() agree. Otherwise isConnecting
        // lets just one startConnection call run, and the synchronized method keeps these checks
        // from interleaving with scheduleReconnect.
        final boolean clientReady = this.billingClient.isReady();
        if (billingConnected && clientReady) {
            Logger.d(TAG, " billing client already connected ");
        } else {
            Logger.d(TAG, " billing client not connected ");
            if (!isConnecting) {
                isConnecting = true;
                this.billingClient.startConnection(this);
            } else {
                Logger.d(TAG, "start connection in progress");
            }
        }
        Logger.d(TAG, "startConnection() end");
    }

    /**
     * Called when the app is leaving - stops pending reconnection attempts
     */
    public void cleanUpOnAppExit2() {
        Logger.d(TAG, "cleanUpOnAppExit() start");
        // Only pending reconnects and isConnecting are cleared. billingConnected and the client
        // are kept, so a later init2 reuses the same client.
        isConnecting = false;
        if (mainHandler != null) mainHandler.removeCallbacksAndMessages(null);
        Logger.d(TAG, "cleanUpOnAppExit() end");
    }

    /**
     * Runs an explicit query of purchases on resume
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        Logger.i(TAG, "ON_RESUME");
        // The cast assumes the settings value holds a Boolean or null.
        Boolean isSettings = (Boolean) callbacks.getSettings().getValue();
        subPurchasesQueried = false;
        inAppPurchasesQueried = false;
        // Both queried flags are cleared on every resume, but the query runs only when connected
        // and the settings value is null or false.
        if (billingConnected && (isSettings == null || !isSettings)) {
            getUserPurchasesAsync();
        }
    }


    /**
     * Consume Lifetime purchase.
     */
    public void consumeLifeTimePurchase2(Purchase purchase) {
        Logger.d(TAG, "consumeLifeTimePurchase() start");
        final String purchaseToken = purchase.getPurchaseToken();
        //Store purchaseToken in the preferences
        preferences.putString("inAppLifeTimePrToken", purchaseToken);
        Logger.d(TAG, "purchase token: "+purchaseToken);

        ConsumeParams consumeParams;
        ConsumeResponseListener listener;
        consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();

        listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult,
                                          String s) {
                // On OK the single purchase goes to checkLifetimePurchases, which logs its SKUs. A
                // failure is only logged and not retried.
                if(billingResult.getResponseCode() == 0){
                    Logger.d(TAG, "consume purchase success");
                    List<Purchase> purchaseList = new ArrayList<>();
                    purchaseList.add(purchase);
                    checkLifetimePurchases(purchaseList);
                } else {
                    Logger.d(TAG, "consume purchase failed");
                }
            }
        };
        billingClient.consumeAsync(consumeParams, listener);
        Logger.d(TAG, "consumeLifeTimePurchase() end");
    }


    // **************************************************************
    //               Utility Methods
    // **************************************************************

    private void handleAcknowledgeResult(Purchase purchase,
                                         BillingResult billingResult) {
        final int ackPurResCode = billingResult.getResponseCode();
        Logger.d(TAG, "acknowledgePurchase() ackPurResCode :" + ackPurResCode);
        // On success every product of the purchase becomes PURCHASED_AND_ACKNOWLEDGED (unknown
        // SKUs are skipped by updateSkuState), and the retry count resets.
        if (ackPurResCode == 0) {
            ackRetryCount = 0;
            AnalyticsTracker.trackEvent("PurAckSuc");
            for (String sku : purchase.getProducts()) {
                updateSkuState(sku,
                        SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
            }
            callbacks.onAcknowledged(purchase.getSkus());
        } else {
            AnalyticsTracker.trackEvent("EPurAckFail");
            // When disconnected, init2 reruns with the stored activity, which resets ackRetryCount
            // to 0 and starts an asynchronous connection. billingConnected is still false at the
            // check below, so this path goes straight to the dialog.
            if (!billingConnected) {
                AnalyticsTracker.trackEvent("EPurAckFailClientNotCon");
                init2(activity);
            }
            // With count 0 and a connection, acknowledge runs again and the count becomes 1. A
            // second failure then shows the dialog, whose retry button acknowledges again without
            // checking or changing the count.
            if (ackRetryCount < 1 && billingConnected) {
                acknowledgePurchase2(purchase);
                ackRetryCount++;
            } else {
                AnalyticsTracker.trackEvent("EDiaShownFailAckReceipt");
                dialogHelper.showNumberedDialogRef(new WeakReference<>(activity),
                        R.string.error,
                        R.string.failToAckPur, R.string.retry, () -> {
                            retryAcknowledge(purchase);
                        },
                        R.string.cancel, () -> {
                            AnalyticsTracker.trackEvent("EDiaPurAckFailCancel");
                        }
                );
            }
        }
    }

    private void retryAcknowledge(Purchase purchase) {
        AnalyticsTracker.trackEvent("EDiaPurAckFailRetry");
        acknowledgePurchase2(purchase);
    }

    public boolean canPurchase(String sku) {
        final SkuState skuState = skuStates.get(sku);
        // A SKU with no entry counts as purchasable, as does UNPURCHASED; any other state returns
        // false.
        final boolean result = skuState == null || skuState == SkuState.SKU_STATE_UNPURCHASED;
        Logger.d(TAG, "canPurchase:" + result);
        return result;
    }

    public final void initiateMaps2(List<String> skuList) {
        Logger.d(TAG, "initiateMaps() start");
        // Existing entries are overwritten, and entries for SKUs no longer in the lists are kept.
        for (String sku : skuList) {
            skuStates.put(sku, SkuState.SKU_STATE_UNPURCHASED);
        }
        Logger.d(TAG, "initiateMaps() end");
    }


    public final void updatePurchaseState(Purchase purchase) {
        final List<String> newSkus;
        newSkus = purchase.getProducts();
        for (String sku : newSkus) {
            final SkuState oldSkuState = skuStates.get(sku);
            // SKUs without an entry are skipped, so only SKUs seeded by initiateMaps2 are ever
            // tracked.
            if (oldSkuState == null) {
                Logger.w(TAG, "Unknown SKU " + sku +
                        ". Check to make sure SKU matches SKUS in the Play developer console.");
                continue;
            }
            // Example: a PURCHASED, unacknowledged subscription becomes SKU_STATE_PURCHASED here.
            // It moves to SKU_STATE_PURCHASED_AND_ACKNOWLEDGED once handleAcknowledgeResult sees
            // an OK code.
            switch (purchase.getPurchaseState()) {
                case Purchase.PurchaseState.PENDING:
                    skuStates.put(sku, SkuState.SKU_STATE_PENDING);
                    break;
                case Purchase.PurchaseState.UNSPECIFIED_STATE:
                    skuStates.put(sku, SkuState.SKU_STATE_UNPURCHASED);
                    break;
                case Purchase.PurchaseState.PURCHASED:
                    if (purchase.isAcknowledged()) {
                        skuStates.put(sku, SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
                    } else {
                        skuStates.put(sku, SkuState.SKU_STATE_PURCHASED);
                    }
                    break;
                default:
                    Logger.w(TAG, "Purchase in unknown state: " + purchase.getPurchaseState());
                    break;
            }
        }

    }

    /** Check if the current activity is alive */
    public final boolean isActivityAlive() {
        // This is false until init2 sets an activity, and false again once that activity is
        // finishing or destroyed.
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }


    /** Helper method for showing the error dialog */
    public final void showPurchaseErrorDialog(BaseActivity activity,
                                              String skuId) {
        Logger.d(TAG, "showDialogErrorPurchaseFlow() start");
        // init2 runs before the dialog, which rebinds the manager to this activity and starts a
        // reconnection or detail queries while the dialog is open.
        init2(activity);
        AnalyticsTracker.trackEvent("EDiaShownErrorLaunchBillFlow");
        dialogHelper.showOptionsDialog(activity, R.string.error,
                R.string.inapp_pur_clint_err,
                R.string.retry, () -> {
                    relaunchPurchaseFlow(activity, skuId);
                },
                R.string.contact_us, () -> {
                    AnalyticsTracker.trackEvent("EDiaLaunchBillingFlowContact");
                    new ContactSupportHelper(activity).
                            sendEmail(activity.getString(R.string.contact_email_header));
                },
                R.string.cancel, () -> {
                }, true);
        Logger.d(TAG, "showDialogErrorPurchaseFlow() end");
    }


    private void relaunchPurchaseFlow(BaseActivity activity, String skuId) {
        Toast.makeText(activity, R.string.inAppRetryToast,
                Toast.LENGTH_LONG).show();
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread
        // such as the dialog's click callback. The relaunch follows the toast after 2000 ms.
        new Handler().postDelayed(() -> retryLaunchFlow(activity, skuId),
                2000);
    }

    public final boolean hasBillingClientError(String productDetailId) {
        // Any id not in subSkuList, including an unknown one, is handled as a consumable below.
        final boolean isSubscription = subSkuList.contains(productDetailId);
        Logger.d(TAG, "isErrorWithBillingClient() start");
        // hasError starts true and stays true when the client is null.
        boolean hasError = true;
        if (this.billingClient != null) {
            final boolean billingClientReady = this.billingClient.isReady();
            String r1 = billingClientReady ? "ErrBillFlowClientReady"
                    : "BillFlowClientNotReady";
            AnalyticsTracker.trackEvent(r1);

            r1 = BillingManager.this.billingConnected ? "BillFlowClientConected" :
                    "ErrBillFlowClientNotCon";
            AnalyticsTracker.trackEvent(r1);

            boolean isReceivedProductDetails = false;
            if (isSubscription) {
                // Handle subscription products
                if(!subDetailsReceived){
                    AnalyticsTracker.trackEvent("ErrBillFlowSkuDetNotRec");
                } else {
                    AnalyticsTracker.trackEvent("BillFlowSkuDetRec");
                    ProductDetails productDetail = productDetailsById.get(productDetailId);
                    if (productDetail == null) {
                        r1 = "BillFlowSubProdDetNotFound";
                        AnalyticsTracker.trackEvent(r1);
                        // A missing subscription entry clears subDetailsReceived, so the next
                        // queryProductDetails requests subscriptions again.
                        subDetailsReceived = false;
                    } else {
                        isReceivedProductDetails = true;
                        r1 = "BillFlowSubProdDetFound";
                        AnalyticsTracker.trackEvent(r1);
                    }

                }
            } else {
                // Handle consumable products
                if(!consumableDetailsReceived){
                    r1 = "BillFlowSubProdDetNotFound";
                    AnalyticsTracker.trackEvent(r1);
                    consumableDetailsReceived = false;
                } else {
                    isReceivedProductDetails = true;
                    r1 = "BillFlowConProdDetFound";
                    AnalyticsTracker.trackEvent(r1);
                }
            }

            Logger.d(TAG, "launchBillingFlow()  billing client not null & isReceivedSkyDetails: "
                    + subDetailsReceived);
            // A ready client with missing details starts a new query as a side effect. This call
            // still returns a result based on the flags as they stand now.
            if (billingClientReady && !isReceivedProductDetails) {
                this.queryProductDetails();
            }
            // The error clears only when the client is ready and subscription details have been
            // received. billingConnected feeds only the tracking events here.
            if (billingClientReady && subDetailsReceived) {
                hasError = false;
            }
        }
        Logger.d(TAG, "isErrorWithBillingClient() end");
        return hasError;
    }

    public final boolean isSignatureValid(final Purchase purchase) {
        // Checks the purchase's raw JSON against its signature; processPurchaseList drops
        // PURCHASED items that fail.
        final boolean valid = SignatureVerifier.verify(purchase.getOriginalJson(), purchase.getSignature());
        Log.i(TAG, "isSignatureValid return :" + valid);
        return valid;
    }

    public final void updateSkuState(String sku, SkuState newSkuState) {
        final SkuState oldSkuState = skuStates.get(sku);
        // Only SKUs that already exist are updated, so this never adds an entry.
        if (oldSkuState == null) {
            Logger.w(TAG, "Unknown SKU " + sku +
                    ". Check to make sure SKU matches SKUS in the Play developer console.");
        } else {
            skuStates.put(sku, newSkuState);
        }
    }

    /** Reset mutable state fields & flags */
    public void resetBillingState() {
        Logger.d(TAG, "reInitBillingClientVariables() start");
        // Only connection and query flags are cleared; billingClient, skuStates, cached details
        // and retry counts stay as they are. The next init2 therefore reconnects, since
        // billingConnected is false.
        billingConnected = false;
        isConnecting = false;
        consumableDetailsReceived = false;
        subDetailsReceived = false;
        subPurchasesQueried = false;
        inAppPurchasesQueried = false;
        Logger.d(TAG, "reInitBillingClientVariables() end");
    }

    /* Reset the states of the fields responsible for retries */
    public void resetRetryState(){
        ackRetryCount = 0;
        launchRetryCount = 0;
        // Clearing subDetailsReceived makes the next queryProductDetails request subscription
        // details again, while consumable details stay cached.
        subDetailsReceived = false;
    }
}
