/*
 * Generic callback whose only declared method reports a load failure with a non-null AdError.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdError;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface AdLoadCallback<MediationAdT, MediationAdCallbackT> {

    void onFailure(@RecentlyNonNull AdError error);
}
