package app.ui.bindings;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ViewModelAdapter;
import h9.p_2;

import java.util.List;

public final class RecyclerViewBindingAdapters {
    @BindingAdapter(requireAll = false, value = {"viewModels", "scrollToTopOnChange", "animateChanges"})
    public static final void bindViewModels(RecyclerView recyclerView, List list) {
        s9.k_2.e(recyclerView, "view");
        // A null list is treated as empty so the adapter clears its items.
        if (list == null) {
            list = p_2.d;
        }
        RecyclerView.e_2 adapter = recyclerView.getAdapter();
        // An existing ViewModelAdapter is reused so item changes animate; any other adapter is
        // replaced by a new one.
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
