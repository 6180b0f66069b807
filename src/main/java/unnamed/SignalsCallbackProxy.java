/*
 * A binder proxy for the signals callback, which passes its interface descriptor string to
 * BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class SignalsCallbackProxy extends BaseBinderProxy implements SignalsCallback {
  public SignalsCallbackProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.ISignalsCallback");
  }
}
