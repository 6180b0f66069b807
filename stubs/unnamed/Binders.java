package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

/*
 * Stand-ins for the ads SDK's binder plumbing (stub and proxy bases, the remote interfaces the
 * library-like proxies talk to) and its field-tagged parcel format: ParcelWriter writes a length
 * header and (id, value) fields, and the creators read them back.
 */

/** A local binder object that answers transactions through dispatchTransaction. */
abstract class BinderStub extends Binder implements IInterface {
    final String descriptor;

    BinderStub(String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
            if (dispatchTransaction(code, data, reply, flags)) {
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }

    abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);
}

/** The calling side of a remote interface. */
class BaseBinderProxy implements IInterface {
    final IBinder remote;
    final String descriptor;

    BaseBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    final Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    final Parcel transactAndRead(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}

interface RewardItem extends IInterface {
    String getType();

    int getAmount();
}

final class RewardItemProxy extends BaseBinderProxy implements RewardItem {
    RewardItemProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
    }

    @Override
    public String getType() {
        Parcel reply = transactAndRead(1, obtainRequest());
        String type = reply.readString();
        reply.recycle();
        return type;
    }

    @Override
    public int getAmount() {
        Parcel reply = transactAndRead(2, obtainRequest());
        int amount = reply.readInt();
        reply.recycle();
        return amount;
    }
}

interface AdapterCreator extends IInterface {
}

interface SignalGenerator extends IInterface {
}

interface SignalGeneratorCreator extends IInterface {
    SignalGenerator newSignalGenerator(IObjectWrapper wrapped, AdapterCreator adapterCreator, int clientVersion);
}

final class SignalGeneratorProxy extends BaseBinderProxy implements SignalGenerator {
    SignalGeneratorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.signals.ISignalGenerator");
    }
}

interface SignalsCallback extends IInterface {
}

interface CallbackResult {
}

/** Writes a parcelable as a length header followed by (id, value) fields. */
final class ParcelWriter {
    static int beginHeader(Parcel parcel) {
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value != null || writeNull) {
            parcel.writeInt(id);
            parcel.writeString(value);
        }
    }

    static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(id);
        parcel.writeInt(value);
    }

    static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Reads a header written by beginHeader and returns where the object ends. */
    static int readHeader(Parcel parcel) {
        int size = parcel.readInt();
        return parcel.dataPosition() + size;
    }
}

abstract class SafeParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}

final class StringPairCreator implements Parcelable.Creator<ParcelableStringPair> {
    @Override
    public ParcelableStringPair createFromParcel(Parcel in) {
        String key = null;
        String value = null;
        int end = ParcelWriter.readHeader(in);
        while (in.dataPosition() < end) {
            int id = in.readInt();
            if (id == 1) {
                key = in.readString();
            } else {
                value = in.readString();
            }
        }
        return new ParcelableStringPair(key, value);
    }

    @Override
    public ParcelableStringPair[] newArray(int size) {
        return new ParcelableStringPair[size];
    }
}

final class SdkVersionInfoCreator implements Parcelable.Creator<SdkVersionInfo> {
    @Override
    public SdkVersionInfo createFromParcel(Parcel in) {
        String version = null;
        int[] values = new int[7];
        int end = ParcelWriter.readHeader(in);
        while (in.dataPosition() < end) {
            int id = in.readInt();
            if (id == 2) {
                version = in.readString();
            } else {
                values[id] = in.readInt();
            }
        }
        return new SdkVersionInfo(version, values[3], values[4], values[5] != 0, values[6] != 0);
    }

    @Override
    public SdkVersionInfo[] newArray(int size) {
        return new SdkVersionInfo[size];
    }
}

/** A parcelable whose contents (one Bundle) nothing reads. */
final class DataParcelable {
    DataParcelable(Parcel in) {
    }
}
