package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Maps the four layout callbacks onto add, remove, move and change hooks; subclasses must call the
 * dispatch methods when an animation ends.
 */
public abstract class BaseItemAnimator extends RecyclerView.l {
    public boolean supportsChangeAnimations = true;

    @Override
    public boolean f(RecyclerView.c0 viewHolder) {
        // Reuse the holder when change animations are off or it is invalid
        return !supportsChangeAnimations || viewHolder.isInvalid();
    }

    public abstract boolean animateRemoveImpl(RecyclerView.c0 holder);

    public abstract boolean animateAddImpl(RecyclerView.c0 holder);

    public abstract boolean animateChangeImpl(RecyclerView.c0 oldHolder,
                                              RecyclerView.c0 newHolder, int fromLeft, int fromTop,
                                              int toLeft, int toTop);

    public abstract boolean animateMoveImpl(RecyclerView.c0 holder, int fromLeft, int fromTop,
                                            int toLeft, int toTop);

    public void onAddFinished(RecyclerView.c0 item) {
    }

    public void onRemoveFinished(RecyclerView.c0 item) {
    }

    public void onChangeFinished(RecyclerView.c0 item,
                                 boolean oldItem) {
    }

    /**
     * Each finished dispatch runs the subclass hook first, then h; the starting dispatches only
     * run the hook.
     */
    public final void dispatchAddFinished(RecyclerView.c0 item) {
        onAddFinished(item);
        h(item);
    }

    public final void dispatchRemoveFinished(RecyclerView.c0 item) {
        onRemoveFinished(item);
        h(item);
    }

    public final void dispatchChangeFinished(RecyclerView.c0 item,
                                             boolean oldItem) {
        onChangeFinished(item, oldItem);
        h(item);
    }

    public final void dispatchChangeStarting(RecyclerView.c0 item,
                                             boolean oldItem) {
        onChangeStarting(item, oldItem);
    }

    public final void dispatchMoveFinished(RecyclerView.c0 item) {
        onMoveFinished(item);
        h(item);
    }

    public final void dispatchRemoveStarting(RecyclerView.c0 item) {
        onRemoveStarting(item);
    }

    public final void dispatchAddStarting(RecyclerView.c0 item) {
        onAddStarting(item);
    }

    public final void dispatchMoveStarting(RecyclerView.c0 item) {
        onMoveStarting(item);
    }

    public void onChangeStarting(RecyclerView.c0 item,
                                 boolean oldItem) {
    }

    public void onMoveFinished(RecyclerView.c0 item) {
    }

    public void onRemoveStarting(RecyclerView.c0 item) {
    }

    public void onAddStarting(RecyclerView.c0 item) {
    }

    public void onMoveStarting(RecyclerView.c0 item) {
    }

    // Appearance: move from the pre-layout position if known, otherwise add
    @Override
    public boolean a(RecyclerView.c0 viewHolder,
                     RecyclerView.l.c preLayoutInfo, RecyclerView.l.c postLayoutInfo) {

        // Without pre-layout info, or with an unchanged position, the holder is animated as an
        // add. The a and b values are passed on as the left and top arguments.
        if (preLayoutInfo != null) {
            if (preLayoutInfo.a != postLayoutInfo.a || preLayoutInfo.b != postLayoutInfo.b) {

                return animateMoveImpl(viewHolder, preLayoutInfo.a, preLayoutInfo.b,
                        postLayoutInfo.a, postLayoutInfo.b);
            }
        }

        return animateAddImpl(viewHolder);
    }

    // Change between an old and a new holder
    @Override
    public boolean b(RecyclerView.c0 oldHolder, RecyclerView.c0 newHolder,
                     RecyclerView.l.c preLayoutInfo, RecyclerView.l.c postLayoutInfo) {
        final int startLeft = preLayoutInfo.a;
        final int startTop = preLayoutInfo.b;
        final int endLeft;
        final int endTop;
        // For an ignored new holder the end equals the start, so the change has no translation.
        if (newHolder.shouldIgnore()) {
            endLeft = preLayoutInfo.a;
            endTop = preLayoutInfo.b;
        } else {
            endLeft = postLayoutInfo.a;
            endTop = postLayoutInfo.b;
        }
        return animateChangeImpl(oldHolder, newHolder, startLeft, startTop, endLeft,
                endTop);
    }

    // Disappearance: move out if the item is not removed, otherwise remove
    @Override
    public boolean c(RecyclerView.c0 viewHolder,
                     RecyclerView.l.c preLayoutInfo, RecyclerView.l.c postLayoutInfo) {
        final int startLeft = preLayoutInfo.a;
        final int startTop = preLayoutInfo.b;
        final View disappearingItemView = viewHolder.itemView;
        // Without post-layout info the view's current left and top are used as the end point.
        final int endLeft = postLayoutInfo == null ? disappearingItemView.getLeft() : postLayoutInfo.a;
        final int endTop = postLayoutInfo == null ? disappearingItemView.getTop() : postLayoutInfo.b;
        if (!viewHolder.isRemoved() && (startLeft != endLeft || startTop != endTop)) {
            // we need to animate removals that were not due to a layout change
            disappearingItemView.layout(endLeft, endTop,
                    endLeft + disappearingItemView.getWidth(),
                    endTop + disappearingItemView.getHeight());
            return animateMoveImpl(viewHolder, startLeft, startTop,
                    endLeft, endTop);
        } else {
            return animateRemoveImpl(viewHolder);
        }
    }

    // Persistence: move if the position changed, otherwise finish right away
    @Override
    public boolean d(RecyclerView.c0 viewHolder, RecyclerView.l.c preLayoutInfo,
                     RecyclerView.l.c postLayoutInfo) {
        final int startLeft = preLayoutInfo.a;
        final int endLeft = postLayoutInfo.a;
        if (startLeft != endLeft || preLayoutInfo.b != postLayoutInfo.b) {
            return animateMoveImpl(viewHolder,
                    startLeft, preLayoutInfo.b, endLeft, postLayoutInfo.b);
        } else {
            // Nothing to animate, so the move is finished at once and false tells the caller no
            // animation is pending.
            dispatchMoveFinished(viewHolder);
            return false;
        }
    }

}
