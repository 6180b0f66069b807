/*
 * Four methods make up the host's side: three take results as plain values, and getSettings hands
 * the manager a LiveData flag to read instead.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

/**
 * What BillingManager reports to the screen that runs it.
 */
public interface BillingCallbacks {

    void onInitFinished(boolean connected);

    void onPurchaseResult(boolean success);

    void onAcknowledged(ArrayList<String> skus);

    /** True while the purchase screen is open; purchases are then not queried again on resume. */
    LiveData<Boolean> getSettings();
}
