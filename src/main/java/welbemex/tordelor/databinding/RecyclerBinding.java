/*
 * Wraps a caller-supplied RecyclerView as a view binding whose only field and root are that same
 * view; there is no inflate factory.
 */
package welbemex.tordelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(RecyclerView rootView) {
        this.recyclerView = rootView;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return this.recyclerView;
    }

}
