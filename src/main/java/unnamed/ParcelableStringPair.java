package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringPair extends SafeParcelableBase {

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
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.key, false);
        ParcelWriter.writeString(parcel, 2, this.value, false);
        ParcelWriter.finishHeader(parcel, header);
    }
}
