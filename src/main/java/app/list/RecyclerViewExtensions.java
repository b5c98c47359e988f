/*
 * Static helpers that wire a ViewModelAdapter into a RecyclerView.
 */
package app.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView helpers of the view-model lists.
 */
public final class RecyclerViewExtensions {
    private RecyclerViewExtensions() {
    }

    /**
     * Shows the adapter's rows in the list; a list without a layout manager gets a vertical
     * LinearLayoutManager.
     */
    public static void attachAdapter(RecyclerView recyclerView, ViewModelAdapter adapter) {
        // A layout manager that is already set, such as a grid, is kept; a RecyclerView without
        // one lays out no rows.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(adapter);
    }
}
