/*
 * Holds nothing: the constructor accepts a config owner and a bundle and ignores both.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

public class BundleHolder {
    public BundleHolder(@RecentlyNonNull ConfigOwner configOwner,
                        @RecentlyNonNull Bundle bundle) {}
}
