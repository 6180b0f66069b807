/*
 * Sends ad requests out to the registered request listeners. Each request method wraps the given
 * context in an action for one format (interstitial, native or banner) and passes it to the
 * inherited forEachListener.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class AdRequestFactory extends ListenerSetBase<AdRequestListener> {
    public AdRequestFactory(Set<ListenerEntry<AdRequestListener>> set) {
        super(set);
    }

    public final void requestInterstitial(final Context context) {
        forEachListener(new InterstitialRequestAction(context));
    }

    public final void requestNative(final Context context) {
        forEachListener(new NativeRequestAction(context));
    }

    public final void requestBanner(final Context context) {
        forEachListener(new BannerRequestAction(context));
    }
}
