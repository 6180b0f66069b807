/*
 * Binder interface for sending invalidated table names across processes under Room's
 * IMultiInstanceInvalidationCallback descriptor. Stub is the receiving side: subclasses implement
 * onInvalidated, and onTransact unpacks incoming parcels into that call. Proxy is the sending
 * side: it writes the descriptor and the table array into a parcel and sends it as a one-way
 * transaction. asInterface chooses between them, returning the local object when the binder lives
 * in this process.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void onInvalidated(String[] tables) throws RemoteException;

    abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public Stub() {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        /**
         * Returns null for a null binder, the same-process implementation when queryLocalInterface
         * finds one, and otherwise a Proxy around the remote binder.
         */
        public static MultiInstanceInvalidationCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface queryLocalInterface = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if (queryLocalInterface != null && (queryLocalInterface instanceof MultiInstanceInvalidationCallback)) {
                return (MultiInstanceInvalidationCallback) queryLocalInterface;
            }
            return new Proxy(obj);
        }

        public static MultiInstanceInvalidationCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only FIRST_CALL_TRANSACTION becomes onInvalidated; INTERFACE_TRANSACTION replies
            // with the descriptor, and any other code goes to Binder's default handling.
            if (code != IBinder.FIRST_CALL_TRANSACTION) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            }
            // enforceInterface reads the token that Proxy wrote and throws SecurityException on a
            // mismatch, before the array is read.
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            onInvalidated(data.createStringArray());
            return true;
        }

        public static class Proxy implements MultiInstanceInvalidationCallback {
            public static MultiInstanceInvalidationCallback sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onInvalidated(String[] tables) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    _data.writeStringArray(tables);
                    // FLAG_ONEWAY means no reply parcel and no waiting; if transact reports
                    // failure, the call falls back to the default implementation when one has been
                    // set.
                    if (!this.mRemote.transact(IBinder.FIRST_CALL_TRANSACTION, _data, null, IBinder.FLAG_ONEWAY) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onInvalidated(tables);
                    }
                } finally {
                    // The parcel is recycled even if transact throws.
                    _data.recycle();
                }
            }
        }
    }
}
