/*
 * Client-side Binder proxy for ISignalGeneratorCreator. newSignalGenerator writes two interfaces
 * and an int into a request parcel and runs transaction 2. It then turns the returned binder into
 * a SignalGenerator: the in-process object when the binder is local, otherwise a
 * SignalGeneratorProxy wrapping it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class SignalGeneratorCreatorProxy extends BaseBinderProxy implements SignalGeneratorCreator {
    public SignalGeneratorCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
    }

    @Override
    public final SignalGenerator newSignalGenerator(IObjectWrapper wrapped, AdapterCreator adapterCreator, int clientVersion) {
        Parcel data = obtainRequest();
        // The write order here must match the order in which the remote side reads its arguments.
        ParcelWriter.writeInterface(data, wrapped);
        ParcelWriter.writeInterface(data, adapterCreator);
        data.writeInt(214106000);
        Parcel reply = transactAndRead(2, data);
        IBinder binder = reply.readStrongBinder();
        // A null binder in the reply yields a null generator.
        SignalGenerator generator = null;
        if (binder != null) {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");
            if (localInterface instanceof SignalGenerator) {
                generator = (SignalGenerator) localInterface;
            } else {
                generator = new SignalGeneratorProxy(binder);
            }
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return generator;
    }
}
