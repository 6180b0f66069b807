/*
 * Call objects carry one listener method and its argument: each notifier or request action stores
 * a value when built and, when run, invokes one method of its listener interface with it
 * (LoadErrorDetailNotifier passes only the failure's code). ListenerUtils.dispatch makes such a
 * call on the listener an AtomicReference holds and does nothing when it holds null.
 * ListenerSetBase.forEachListener, holding the set's monitor, hands the same call to each entry's
 * own executor, so the listener methods need not have run when the loop returns.
 */
package unnamed;

import android.content.Context;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/*
 * Stand-ins for the ads SDK's listener types: the listener interfaces the library-like listeners
 * implement or forward to, the listener sets that dispatch to every registered listener on its
 * executor, and the notifiers that carry one call to one listener.
 */

/** One call made on one listener. */
interface ListenerCall<T> {
    void call(T listener);
}

final class ListenerUtils {
    /** Makes the call on the listener the reference holds, if any. */
    static <T> void dispatch(AtomicReference<T> reference, ListenerCall<T> call) {
        T listener = reference.get();
        if (listener != null) {
            call.call(listener);
        }
    }
}

/** A listener registered together with the executor its calls run on. */
final class ListenerEntry<T> {
    final T listener;
    final Executor executor;

    ListenerEntry(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}

/** A set of listeners that each call is dispatched to. */
class ListenerSetBase<T> {
    final Set<ListenerEntry<T>> listeners;

    ListenerSetBase(Set<ListenerEntry<T>> listeners) {
        this.listeners = listeners;
    }

    final synchronized void forEachListener(ListenerCall<T> call) {
        for (ListenerEntry<T> entry : listeners) {
            entry.executor.execute(() -> call.call(entry.listener));
        }
    }
}

interface AdRequestListener {
    void requestInterstitial(Context context);

    void requestNative(Context context);

    void requestBanner(Context context);
}

final class InterstitialRequestAction implements ListenerCall<AdRequestListener> {
    final Context context;

    InterstitialRequestAction(Context context) {
        this.context = context;
    }

    @Override
    public void call(AdRequestListener listener) {
        listener.requestInterstitial(context);
    }
}

final class NativeRequestAction implements ListenerCall<AdRequestListener> {
    final Context context;

    NativeRequestAction(Context context) {
        this.context = context;
    }

    @Override
    public void call(AdRequestListener listener) {
        listener.requestNative(context);
    }
}

final class BannerRequestAction implements ListenerCall<AdRequestListener> {
    final Context context;

    BannerRequestAction(Context context) {
        this.context = context;
    }

    @Override
    public void call(AdRequestListener listener) {
        listener.requestBanner(context);
    }
}

interface ConsentListener {
    void onConsentChanged(boolean didConsent);
}

final class ConsentUpdateAction implements ListenerCall<ConsentListener> {
    final boolean didConsent;

    ConsentUpdateAction(boolean didConsent) {
        this.didConsent = didConsent;
    }

    @Override
    public void call(ConsentListener listener) {
        listener.onConsentChanged(didConsent);
    }
}

final class AdFailure {
    final int code;

    AdFailure(int code) {
        this.code = code;
    }
}

class RewardData {
}

class MetadataItem {
}

interface AdSession {
    void release();
}

interface AdFailureListener {
    void onAdFailedToLoad(int errorCode);
}

interface AdLoadListener {
    void onAdLoaded();
}

interface ChainableListener {
    void setDelegate(ChainableListener delegate);
}

interface AdClickListener {
    void onAdFailedToLoad(int errorCode);

    void onAdImpression();

    void onAdClicked();

    void onAdOpened();
}

interface AdDisplayListener {
    void onPause();

    void onResume();

    void onAdClosed();

    void onShowError(AdFailure error);
}

interface AdRewardListener {
    void onRewardReceived(RewardData item);
}

interface AdEventSink {
    void onLoadError(AdFailure error);
}

interface VideoListener {
    void onVideoClicked();

    void onVideoOpened();

    void onVideoClosed();

    void onVideoReleased();

    void onVideoShowError(AdFailure error);
}

interface VideoStatusListener {
    void onLoadError(AdFailure error);

    void onLoadErrorCode(int code);

    void onMetadataLoaded(MetadataItem item);
}

interface InterstitialListener {
    void onInterstitialReleased();
}

interface RewardListener {
    void onReward(RewardData item);
}

final class FailureCodeNotifier implements ListenerCall<AdClickListener> {
    final int errorCode;

    FailureCodeNotifier(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public void call(AdClickListener listener) {
        listener.onAdFailedToLoad(errorCode);
    }
}

final class RewardNotifier implements ListenerCall<RewardListener> {
    final RewardData item;

    RewardNotifier(RewardData item) {
        this.item = item;
    }

    @Override
    public void call(RewardListener listener) {
        listener.onReward(item);
    }
}

final class LoadErrorNotifier implements ListenerCall<VideoStatusListener> {
    final AdFailure error;

    LoadErrorNotifier(AdFailure error) {
        this.error = error;
    }

    @Override
    public void call(VideoStatusListener listener) {
        listener.onLoadError(error);
    }
}

final class LoadErrorDetailNotifier implements ListenerCall<VideoStatusListener> {
    final AdFailure error;

    LoadErrorDetailNotifier(AdFailure error) {
        this.error = error;
    }

    @Override
    public void call(VideoStatusListener listener) {
        listener.onLoadErrorCode(error.code);
    }
}

final class MetadataNotifier implements ListenerCall<VideoStatusListener> {
    final MetadataItem item;

    MetadataNotifier(MetadataItem item) {
        this.item = item;
    }

    @Override
    public void call(VideoStatusListener listener) {
        listener.onMetadataLoaded(item);
    }
}

final class ShowErrorNotifier implements ListenerCall<VideoListener> {
    final AdFailure error;

    ShowErrorNotifier(AdFailure error) {
        this.error = error;
    }

    @Override
    public void call(VideoListener listener) {
        listener.onVideoShowError(error);
    }
}
