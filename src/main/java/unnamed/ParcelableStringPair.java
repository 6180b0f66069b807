/*
 * Immutable pair of strings written to a Parcel in Google Play services' SafeParcel format.
 * writeToParcel stores the key and the value under field ids 1 and 2, and CREATOR supplies a
 * StringPairCreator for reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableStringPair extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableStringPair> CREATOR =
            new StringPairCreator();
    public final String key;

    public final String value;

    public ParcelableStringPair(String key,
                                String value) {
        this.key = key;
        this.value = value;
    }


    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header opened here is closed by finishObjectHeader after both fields, so the
        // object's size can be recorded around them.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false means a null string is left out instead of being written as an explicit
        // null.
        SafeParcelWriter.writeString(parcel, 1, this.key, false);
        SafeParcelWriter.writeString(parcel, 2, this.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
