/*
 * SafeParcel value describing an SDK version: a formatted version string, its major and minor
 * numbers and two flags. The constructors chain downward. The four-argument form fixes every value
 * except the minor number, the five-argument form builds the string from the numbers, and the last
 * form only assigns fields. writeToParcel writes the five fields under ids 2 to 6.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SdkVersionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SdkVersionInfo> CREATOR = new SdkVersionInfoCreator();
    public String sdkVersion;
    public int versionMajor;
    public int versionMinor;
    public boolean isDebugBuild;
    public boolean isExperimental;

    // Only the minor version is taken over; the major version and flags are fixed.
    public SdkVersionInfo(int versionMajor, int versionMinor, boolean isDebugBuild, boolean isExperimental) {
        this(214106000, versionMinor, true, false, false);
    }

    public SdkVersionInfo(int versionMajor, int versionMinor, boolean isDebugBuild, boolean isExperimental, boolean reserved) {
        // The string is the literal prefix, then major, minor and a final digit that is 0 for a
        // debug build and 1 otherwise. isExperimental and reserved are ignored, and false is
        // passed on instead. For example, major 3, minor 5 and debug true give afma-sdk-a-v3.5.0.
        this(new StringBuilder(36 + (isDebugBuild ? "0" : "1").length()).append("afma-sdk-a-v").append(versionMajor).append(".").append(versionMinor).append(".").append(isDebugBuild ? "0" : "1").toString(), versionMajor, versionMinor, isDebugBuild, false);
    }

    public SdkVersionInfo(String sdkVersion, int versionMajor, int versionMinor, boolean isDebugBuild, boolean isExperimental) {
        this.sdkVersion = sdkVersion;
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        this.isDebugBuild = isDebugBuild;
        this.isExperimental = isExperimental;
    }

    public static SdkVersionInfo getDefaultVersion() {
        // Both numbers are 12451000 and debug is true, so the version string ends in
        // 12451000.12451000.0.
        return new SdkVersionInfo(12451000, 12451000, true, false, false);
    }
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.sdkVersion, false);
        SafeParcelWriter.writeInt(parcel, 3, this.versionMajor);
        SafeParcelWriter.writeInt(parcel, 4, this.versionMinor);
        SafeParcelWriter.writeBoolean(parcel, 5, this.isDebugBuild);
        SafeParcelWriter.writeBoolean(parcel, 6, this.isExperimental);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

}
