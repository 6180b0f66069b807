/*
 * Base FrameLayout for item lists. It gives subclasses a common setItems entry, plus the enums and
 * click callback that GridRecyclerWrapper uses to choose a layout and report taps.
 */
package com.mibenor.sourcecodeviewer.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A view that shows a list of items; GridRecyclerWrapper is the RecyclerView-backed one.
 */
public abstract class AppRecycler<T> extends FrameLayout {

    public enum AdapterType {
        LIST, GRID
    }

    public enum ListOrientation {
        VERTICAL, HORIZONTAL
    }

    public interface IRecyclerItemClicked<T> {
        void onItemClicked(int position, T item, View view);
    }

    public AppRecycler(Context context) {
        super(context);
    }

    public abstract void setItems(List<T> items);
}
