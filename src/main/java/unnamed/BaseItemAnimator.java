/*
 * Adapts RecyclerView's item-animation callbacks to four abstract operations, add, remove, move
 * and change, which subclasses implement. The animate* overrides compare pre- and post-layout
 * positions to pick one of those operations, or, for a persisting item that did not move, to
 * finish at once. Subclasses report progress through the dispatch* methods. The on* hooks are
 * empty, so a subclass overrides only the ones it needs.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ViewHolderFlags;

public abstract class BaseItemAnimator extends RecyclerView.ItemAnimator {
    /**
     * Defaults to true. When set to false, canReuseUpdatedViewHolder returns true for every
     * holder, so RecyclerView may pass the same holder as both old and new to animateChange.
     */
    public boolean supportsChangeAnimations = true;

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Reuse the holder when change animations are off or it is invalid
        return !supportsChangeAnimations || ViewHolderFlags.isInvalid(viewHolder);
    }

    /**
     * Each *Impl result is returned as-is from the matching animate* call. Under ItemAnimator's
     * contract, true asks RecyclerView for a later runPendingAnimations call.
     */
    public abstract boolean animateRemoveImpl(RecyclerView.ViewHolder holder);

    public abstract boolean animateAddImpl(RecyclerView.ViewHolder holder);

    public abstract boolean animateChangeImpl(RecyclerView.ViewHolder oldHolder,
                                              RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop,
                                              int toLeft, int toTop);

    public abstract boolean animateMoveImpl(RecyclerView.ViewHolder holder, int fromLeft, int fromTop,
                                            int toLeft, int toTop);

    /**
     * Empty by default. dispatchAddFinished calls it before RecyclerView is told that the
     * animation ended.
     */
    public void onAddFinished(RecyclerView.ViewHolder item) {
    }

    public void onRemoveFinished(RecyclerView.ViewHolder item) {
    }

    /**
     * oldItem tells which holder of a change pair is being reported, since animateChange hands
     * both holders to animateChangeImpl.
     */
    public void onChangeFinished(RecyclerView.ViewHolder item,
                                 boolean oldItem) {
    }

    /**
     * Each finished dispatch runs the subclass hook first, then dispatchAnimationFinished; the starting dispatches only
     * run the hook.
     */
    public final void dispatchAddFinished(RecyclerView.ViewHolder item) {
        onAddFinished(item);
        dispatchAnimationFinished(item);
    }

    public final void dispatchRemoveFinished(RecyclerView.ViewHolder item) {
        onRemoveFinished(item);
        dispatchAnimationFinished(item);
    }

    public final void dispatchChangeFinished(RecyclerView.ViewHolder item,
                                             boolean oldItem) {
        onChangeFinished(item, oldItem);
        dispatchAnimationFinished(item);
    }

    public final void dispatchChangeStarting(RecyclerView.ViewHolder item,
                                             boolean oldItem) {
        onChangeStarting(item, oldItem);
    }

    public final void dispatchMoveFinished(RecyclerView.ViewHolder item) {
        onMoveFinished(item);
        dispatchAnimationFinished(item);
    }

    public final void dispatchRemoveStarting(RecyclerView.ViewHolder item) {
        onRemoveStarting(item);
    }

    public final void dispatchAddStarting(RecyclerView.ViewHolder item) {
        onAddStarting(item);
    }

    public final void dispatchMoveStarting(RecyclerView.ViewHolder item) {
        onMoveStarting(item);
    }

    /**
     * Only dispatchChangeStarting calls this. The other starting hooks are likewise reached only
     * through their dispatch methods.
     */
    public void onChangeStarting(RecyclerView.ViewHolder item,
                                 boolean oldItem) {
    }

    public void onMoveFinished(RecyclerView.ViewHolder item) {
    }

    public void onRemoveStarting(RecyclerView.ViewHolder item) {
    }

    public void onAddStarting(RecyclerView.ViewHolder item) {
    }

    public void onMoveStarting(RecyclerView.ViewHolder item) {
    }

    // Appearance: move from the pre-layout position if known, otherwise add
    @Override
    public boolean animateAppearance(RecyclerView.ViewHolder viewHolder,
                     RecyclerView.ItemAnimator.ItemHolderInfo preLayoutInfo, RecyclerView.ItemAnimator.ItemHolderInfo postLayoutInfo) {

        // Without pre-layout info, or with an unchanged position, the holder is animated as an
        // add.
        if (preLayoutInfo != null) {
            // Example: pre (0,100) and post (0,300) become a move from (0,100) to (0,300). Equal
            // left and top fall through to an add.
            if (preLayoutInfo.left != postLayoutInfo.left || preLayoutInfo.top != postLayoutInfo.top) {

                return animateMoveImpl(viewHolder, preLayoutInfo.left, preLayoutInfo.top,
                        postLayoutInfo.left, postLayoutInfo.top);
            }
        }

        return animateAddImpl(viewHolder);
    }

    // Change between an old and a new holder
    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                     RecyclerView.ItemAnimator.ItemHolderInfo preLayoutInfo, RecyclerView.ItemAnimator.ItemHolderInfo postLayoutInfo) {
        final int startLeft = preLayoutInfo.left;
        final int startTop = preLayoutInfo.top;
        final int endLeft;
        final int endTop;
        // For an ignored new holder the end equals the start, so the change has no positional
        // part. Example: pre (10,20), post (30,40), ignored, gives start and end (10,20).
        if (ViewHolderFlags.shouldIgnore(newHolder)) {
            endLeft = preLayoutInfo.left;
            endTop = preLayoutInfo.top;
        } else {
            endLeft = postLayoutInfo.left;
            endTop = postLayoutInfo.top;
        }
        return animateChangeImpl(oldHolder, newHolder, startLeft, startTop, endLeft,
                endTop);
    }

    // Disappearance: move out if the item is not removed, otherwise remove
    @Override
    public boolean animateDisappearance(RecyclerView.ViewHolder viewHolder,
                     RecyclerView.ItemAnimator.ItemHolderInfo preLayoutInfo, RecyclerView.ItemAnimator.ItemHolderInfo postLayoutInfo) {
        final int startLeft = preLayoutInfo.left;
        final int startTop = preLayoutInfo.top;
        final View disappearingItemView = viewHolder.itemView;
        // A null postLayoutInfo means there is no post-layout position, so the end falls back to
        // the view's current left and top.
        final int endLeft = postLayoutInfo == null ? disappearingItemView.getLeft() : postLayoutInfo.left;
        final int endTop = postLayoutInfo == null ? disappearingItemView.getTop() : postLayoutInfo.top;
        // Example: a holder that was not removed, with start (0,0) and end (0,500), is laid out at
        // (0,500) and moved. A removed holder is always animated as a remove, even if its position
        // changed.
        if (!ViewHolderFlags.isRemoved(viewHolder) && (startLeft != endLeft || startTop != endTop)) {
            // we need to animate removals that were not due to a layout change
            disappearingItemView.layout(endLeft, endTop,
                    endLeft + disappearingItemView.getWidth(),
                    endTop + disappearingItemView.getHeight());
            // The layout call above puts the view at its end bounds, with its width and height
            // unchanged, before the move is requested.
            return animateMoveImpl(viewHolder, startLeft, startTop,
                    endLeft, endTop);
        } else {
            return animateRemoveImpl(viewHolder);
        }
    }

    // Persistence: move if the position changed, otherwise finish right away
    @Override
    public boolean animatePersistence(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo preLayoutInfo,
                     RecyclerView.ItemAnimator.ItemHolderInfo postLayoutInfo) {
        final int startLeft = preLayoutInfo.left;
        final int endLeft = postLayoutInfo.left;
        if (startLeft != endLeft || preLayoutInfo.top != postLayoutInfo.top) {
            return animateMoveImpl(viewHolder,
                    startLeft, preLayoutInfo.top, endLeft, postLayoutInfo.top);
        } else {
            // No animation will run, so the finish is reported here, and returning false tells
            // RecyclerView that no runPendingAnimations call is needed.
            dispatchMoveFinished(viewHolder);
            return false;
        }
    }

}
