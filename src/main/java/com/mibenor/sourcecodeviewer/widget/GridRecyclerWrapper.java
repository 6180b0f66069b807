/*
 * Wraps a RecyclerView that fills this FrameLayout, with one inner adapter that reads the items
 * list and leaves creating and binding holders to the subclass. setAdapter picks the layout
 * manager and attaches the adapter; setItems swaps the list and redraws. The list is kept as the
 * same object that was passed in, not copied.
 */
package com.mibenor.sourcecodeviewer.widget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView in a grid of gridColumns() columns, or a list in getListOrientation() when set
 * to AdapterType.LIST. Subclasses make and bind the item holders.
 */
public abstract class GridRecyclerWrapper<T> extends AppRecycler<T> {
    public RecyclerView recyclerView;
    public List<T> items = new ArrayList<>();
    public IRecyclerItemClicked<T> itemClicked;

    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return getGridItemViewHolder(viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A click listener is added only if itemClicked is already set when the row binds, so
            // set it before items are bound. The listener keeps the position and item of this
            // bind.
            T item = items.get(position);
            if (itemClicked != null) {
                holder.itemView.setOnClickListener(view -> itemClicked.onItemClicked(position, item, view));
            }
            bindGridViewHolder(holder, position, item);
        }

        @Override
        public int getItemCount() {
            // Goes through the outer getItemCount, so a subclass that overrides it changes the
            // count the adapter reports.
            return GridRecyclerWrapper.this.getItemCount();
        }
    };

    public GridRecyclerWrapper(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public abstract void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    public abstract RecyclerView.ViewHolder getGridItemViewHolder(int viewType);

    /**
     * Number of columns for the GRID layout; 1 unless a subclass overrides it.
     */
    public int gridColumns() {
        return 1;
    }

    public ListOrientation getListOrientation() {
        return ListOrientation.VERTICAL;
    }

    public int getItemCount() {
        return items.size();
    }

    public void setAdapter(AdapterType adapterType) {
        if (adapterType == AdapterType.LIST) {
            // Maps the widget's own orientation enum onto RecyclerView's constants.
            int orientation = getListOrientation() == ListOrientation.HORIZONTAL
                    ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL;
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), gridColumns()));
        }
        recyclerView.setAdapter(adapter);
    }

    public void setIRecyclerItemClicked(IRecyclerItemClicked<T> itemClicked) {
        this.itemClicked = itemClicked;
    }

    @Override
    public void setItems(List<T> items) {
        this.items = items;
        refreshView();
    }

    public void removeItem(T item) {
        // Changes the list without telling the adapter; call refreshView afterwards so the list
        // redraws.
        items.remove(item);
    }

    /**
     * Redraws the items; a grid is set up on first use when no adapter type was chosen.
     */
    public void refreshView() {
        // With no adapter attached, nothing would draw, so a GRID with gridColumns() columns is
        // set up first.
        if (recyclerView.getAdapter() == null) {
            setAdapter(AdapterType.GRID);
        }
        adapter.notifyDataSetChanged();
    }
}
