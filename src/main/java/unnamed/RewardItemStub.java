/*
 * Receiving side of a binder interface for a reward item. It answers two transaction codes by
 * calling the subclass's getType or getAmount and writing the result to the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RewardItemStub extends BinderStub implements RewardItem {
    public RewardItemStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
    }

    public static RewardItem asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
        // A binder from the same process returns its local object directly. Otherwise calls go
        // through a RewardItemProxy.
        return queryLocalInterface instanceof RewardItem ? (RewardItem) queryLocalInterface : new RewardItemProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int flags) {
        int amount;
        String type;
        // Code 1 writes the type string, code 2 writes the amount as an int, and any other code
        // returns false so the transaction stays unhandled here.
        if (code == 1) {
            type = getType();
        } else if (code == 2) {
            amount = getAmount();
            parcel2.writeNoException();
            parcel2.writeInt(amount);
            return true;
        } else {
            return false;
        }
        parcel2.writeNoException();
        parcel2.writeString(type);
        return true;
    }
}
