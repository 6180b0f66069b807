/*
 * A Parcelable creator that rebuilds DataParcelable objects from a Parcel and allocates
 * DataParcelable arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataParcelCreator
        implements Parcelable.Creator {

    @Override public final Object[] newArray(int size) {
        return new DataParcelable[size];
    }

    @Override public final Object createFromParcel(Parcel in) {
        return new DataParcelable(in);
    }
}
