/*
 * Connects the billing client to the screen. The constructor fills the fields, start creates the
 * BillingManager with the product lists, resume binds or refreshes it for the current activity,
 * and stop releases it. BillingManager reports back through the BillingCallbacks methods, which
 * set purchaseScreenOpen, and observers read that flag through getSettings. start must run before
 * resume, stop or onBenefitsAccepted, because all three use billingManager.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.mibenor.sourcecodeviewer.activities.BaseActivity;
import com.mibenor.sourcecodeviewer.common.AppClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The main screen's purchase controller: it runs BillingManager for the app's products, starts
 * the purchase when the benefits dialog is accepted and stores what the store answers.
 */
public class DirectoryWatcher implements BillingCallbacks {
    /**
     * The first entry is the product bought from the benefits dialog.
     */
    public static final List<String> SUBSCRIPTIONS = Arrays.asList("subyearly", "test_weekly");
    public static final List<String> IN_APP_PRODUCTS = Arrays.asList("test_consumable");

    @Inject
    public Gson logger2;
    @Inject
    public ActivityLifecycleHelper activityLifecycleHelper;
    @Inject
    public FileObserverFactory fileObserverFactory;
    @Inject
    public PreferenceStore preferenceStore;
    @Inject
    public DialogHelper dialogHelper;
    @Inject
    public Resources resources;
    @Inject
    public AppClass appClass;

    public BillingManager billingManager;
    /**
     * Starts false; it is set with setValue, so the callbacks below must arrive on the main
     * thread.
     */
    public final MutableLiveData<Boolean> purchaseScreenOpen = new MutableLiveData<>(false);

    public DirectoryWatcher() {
        AppClass.getComponent().injectDirectoryWatcher(this);
    }

    public void start() {
        billingManager = BillingManager.getInstance2(AppClass.getInstance(), SUBSCRIPTIONS, IN_APP_PRODUCTS, this);
    }

    /** Binds the billing client to the screen on its first resume, then queries purchases again. */
    public void resume(Activity activity) {
        // A different activity instance, including the very first one, is bound with init2; the
        // same instance is only resumed.
        if (billingManager.activity != activity) {
            billingManager.init2((BaseActivity) activity);
        } else {
            billingManager.resume();
        }
    }

    public void stop() {
        billingManager.cleanUpOnAppExit2();
    }

    public void onBenefitsAccepted(BaseActivity activity) {
        // Buys "subyearly", the first subscription in the list.
        billingManager.launchPurchaseFlow2(activity, SUBSCRIPTIONS.get(0));
    }

    @Override
    public void onInitFinished(boolean connected) {
        Logger.d(BillingManager.TAG, "billing connected: " + connected);
    }

    @Override
    public void onPurchaseResult(boolean success) {
        // True after a successful purchase result, false after a failed one.
        purchaseScreenOpen.setValue(success);
    }

    @Override
    public void onAcknowledged(ArrayList<String> skus) {
        // An acknowledgement ends the flow whatever onPurchaseResult set: the flag goes back to
        // false, the expired mark is cleared and the success event is posted.
        purchaseScreenOpen.setValue(false);
        PreferenceStore.setSubscriptionExpired(false);
        AppFileHelper.postEvent("insAppPurchaseSubSuccess");
    }

    @Override
    public LiveData<Boolean> getSettings() {
        return purchaseScreenOpen;
    }
}
