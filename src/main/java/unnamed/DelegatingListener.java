/*
 * Listeners are linked with createChild or setDelegate. A linked instance passes each event up to
 * its delegate, so events reach external listeners only at the root of the chain. At the root,
 * each event goes to the listener currently held in the matching atomic slot, which can be
 * replaced at any time through its setter. ListenerUtils.dispatch reads the slot when the event
 * arrives. At the root, onDestroy also releases the shared AdSession before notifying the release
 * listeners.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/*
 * Implements the listener interfaces of all ad formats. Each call is forwarded to the
 * delegate when one is set, otherwise to the listeners registered on this instance.
 */
public final class DelegatingListener
        implements AdFailureListener, AdLoadListener, ChainableListener, AdClickListener, AdDisplayListener, AdRewardListener, AdEventSink {

    /**
     * These slots are used only while delegate is null. A child's own slots are ignored for as
     * long as it has a parent.
     */
    public final AtomicReference<VideoStatusListener> videoStatusListener = new AtomicReference<>();
    public final AtomicReference<InterstitialListener> interstitialListener = new AtomicReference<>();
    public final AtomicReference<VideoListener> videoListener = new AtomicReference<>();
    public final AtomicReference<AdLoadListener> adLoadListener = new AtomicReference<>();
    public final AtomicReference<AdClickListener> adClickListener = new AtomicReference<>();
    public final AtomicReference<RewardListener> rewardListener = new AtomicReference<>();

    /**
     * Parent in the chain. When it is non-null, every forwarding callback below hands the event to
     * it instead of to this instance's slots.
     */
    public DelegatingListener delegate = null;

    public final AdSession session;

    public DelegatingListener(final AdSession session) {
        this.session = session;
    }

    /**
     * Create a DelegatingListener and assign {@code delegate} as its delegation parent.
     */
    public static DelegatingListener createChild(final DelegatingListener delegate) {
        // The child shares the parent's AdSession, so a release triggered from the root's
        // onDestroy affects the session the child was built with.
        DelegatingListener child = new DelegatingListener(delegate.session);
        child.delegate = delegate;

        return child;
    }

    public void setVideoStatusListener(final VideoStatusListener external) {
        videoStatusListener.set(external);
    }
    public void setInterstitialListener(final InterstitialListener external) {
        interstitialListener.set(external);
    }
    public void setVideoPlayListener(final VideoListener external) {
        videoListener.set(external);
    }
    public void setAdListener(final AdLoadListener external) {
        adLoadListener.set(external);
    }
    public void setAdClickListener(final AdClickListener external) {
        adClickListener.set(external);
    }
    public void setRewardListener(final RewardListener external) {
        rewardListener.set(external);
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (delegate != null) {
            delegate.onAdFailedToLoad(errorCode);
        } else {
            // At the root, load failures go to the ad click listener slot, wrapped in a notifier
            // that carries the error code.
            ListenerUtils.dispatch(adClickListener, new FailureCodeNotifier(errorCode));
        }
    }

    /**
     * Pause and resume do nothing and, unlike the other callbacks, are not forwarded to the
     * delegate.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void onAdImpression() {
        if (delegate != null) {
            delegate.onAdImpression();
        } else {
            ListenerUtils.dispatch(adClickListener, AdClickListener::onAdImpression);
        }
    }

    @Override
    public void onAdClicked() {
        if (delegate != null) {
            delegate.onAdClicked();
        } else {
            // At the root a click fans out in this order: the ad click listener's onAdClicked,
            // then the video listener's clicked and opened callbacks.
            ListenerUtils.dispatch(adClickListener, AdClickListener::onAdClicked);
            ListenerUtils.dispatch(videoListener, VideoListener::onVideoClicked);
            ListenerUtils.dispatch(videoListener, VideoListener::onVideoOpened);
        }
    }

    @Override
    public void setDelegate(ChainableListener delegate) {
        // The cast means a delegate of any other ChainableListener type throws ClassCastException.
        // Passing null detaches this instance, so it dispatches to its own slots again.
        this.delegate = (DelegatingListener) delegate;
    }

    @Override
    public void onAdOpened() {
        if (delegate != null) {
            delegate.onAdOpened();
        } else {
            ListenerUtils.dispatch(adClickListener, AdClickListener::onAdOpened);
        }
    }

    @Override
    public void onRewardReceived(final RewardData item) {
        if (delegate != null) {
            delegate.onRewardReceived(item);
        } else {
            ListenerUtils.dispatch(rewardListener, new RewardNotifier(item));
        }
    }

    @Override
    public void onLoadError(AdFailure error) {
        if (delegate != null) {
            delegate.onLoadError(error);
        } else {
            // The same error is delivered twice to the video status listener, first through
            // LoadErrorNotifier and then through LoadErrorDetailNotifier.
            ListenerUtils.dispatch(videoStatusListener, new LoadErrorNotifier(error));
            ListenerUtils.dispatch(videoStatusListener, new LoadErrorDetailNotifier(error));
        }
    }

    @Override
    public void onAdLoaded() {
        if (delegate != null) {
            delegate.onAdLoaded();
        } else {
            ListenerUtils.dispatch(adLoadListener, AdLoadListener::onAdLoaded);
        }
    }

    public void onDestroy() {
        if (delegate != null) {
            delegate.onDestroy();
        } else {
            // Cleanup
            session.release();

            // This runs after session.release, and the interstitial and video listeners are
            // notified of the release in that order.
            ListenerUtils.dispatch(interstitialListener, InterstitialListener::onInterstitialReleased);
            ListenerUtils.dispatch(videoListener, VideoListener::onVideoReleased);
        }
    }

    public void onAdMetadataLoaded(final MetadataItem item) {
        if (delegate != null) {
            delegate.onAdMetadataLoaded(item);
        } else {
            // Metadata reaches the root's video status listener wrapped in a MetadataNotifier.
            ListenerUtils.dispatch(videoStatusListener, new MetadataNotifier(item));
        }
    }

    @Override
    public void onShowError(final AdFailure error) {
        if (delegate != null) {
            delegate.onShowError(error);
        } else {
            ListenerUtils.dispatch(videoListener, new ShowErrorNotifier(error));
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onAdClosed() {
        if (delegate != null) {
            delegate.onAdClosed();
        } else {
            // At the root, closing is reported to the video listener only, not to the ad click
            // listener.
            ListenerUtils.dispatch(videoListener, VideoListener::onVideoClosed);
        }
    }
}
