/*
 * Binder interface that delivers one callback result through onResult.
 */
package unnamed;

import android.os.IInterface;

public interface AidlResultCallback extends IInterface {
    void onResult(CallbackResult result);
}
