/*
 * Binding adapter that shows a list of view models in a RecyclerView through a ViewModelAdapter,
 * reusing the view's adapter when it already is one.
 */
package app.ui.bindings;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ViewModelAdapter;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class RecyclerViewBindingAdapters {
    @BindingAdapter(requireAll = false, value = {"viewModels", "scrollToTopOnChange", "animateChanges"})
    public static final void bindViewModels(RecyclerView recyclerView, List list) {
        Intrinsics.checkNotNullParameter(recyclerView, "view");
        // A null list is treated as empty, so unbinding clears the items.
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // An adapter of any other type is replaced, not updated. On both paths animateChanges is
        // forced to true before the items are set.
        if (!(adapter instanceof ViewModelAdapter)) {
            adapter = null;
        }
        ViewModelAdapter viewModelAdapter = (ViewModelAdapter) adapter;
        if (viewModelAdapter != null) {
            viewModelAdapter.animateChanges = true;
            viewModelAdapter.setItems(list);
            return;
        }
        ViewModelAdapter newAdapter = new ViewModelAdapter();
        newAdapter.animateChanges = true;
        newAdapter.setItems(list);
        recyclerView.setAdapter(newAdapter);
    }
}
