/*
 * Binder stub and proxy bases, remote interfaces and safe-parcel creators. A proxy writes the
 * interface token, transacts, rethrows a remote failure as IllegalStateException and hands back
 * the reply for the caller to read and recycle. A creator reads fields up to the object's end and
 * skips unknown ids.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.dynamic.IObjectWrapper;

/*
 * Stand-ins for the ads SDK's binder plumbing (stub and proxy bases, the remote interfaces the
 * library-like proxies talk to), the binder writer, and the creators that read the safe parcels
 * written with play-services' SafeParcelWriter back with its SafeParcelReader.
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

/** Writes a remote interface into a transaction as its binder. */
final class ParcelWriter {
    static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}

final class StringPairCreator implements Parcelable.Creator<ParcelableStringPair> {
    @Override
    public ParcelableStringPair createFromParcel(Parcel in) {
        String key = null;
        String value = null;
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    key = SafeParcelReader.createString(in, header);
                    break;
                case 2:
                    value = SafeParcelReader.createString(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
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
        int major = 0;
        int minor = 0;
        boolean debugBuild = false;
        boolean experimental = false;
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    version = SafeParcelReader.createString(in, header);
                    break;
                case 3:
                    major = SafeParcelReader.readInt(in, header);
                    break;
                case 4:
                    minor = SafeParcelReader.readInt(in, header);
                    break;
                case 5:
                    debugBuild = SafeParcelReader.readBoolean(in, header);
                    break;
                case 6:
                    experimental = SafeParcelReader.readBoolean(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new SdkVersionInfo(version, major, minor, debugBuild, experimental);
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
