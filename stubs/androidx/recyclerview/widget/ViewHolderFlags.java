/*
 * Each method calls the holder's same-named check directly.
 */
package androidx.recyclerview.widget;

/** Bridge to RecyclerView.ViewHolder's package-private state checks, which BaseItemAnimator reads. */
public final class ViewHolderFlags {
    private ViewHolderFlags() {
    }

    public static boolean isInvalid(RecyclerView.ViewHolder holder) {
        return holder.isInvalid();
    }

    public static boolean isRemoved(RecyclerView.ViewHolder holder) {
        return holder.isRemoved();
    }

    public static boolean shouldIgnore(RecyclerView.ViewHolder holder) {
        return holder.shouldIgnore();
    }
}
