package welbemex.tordelor.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A binding that is only a view group (its root), which the views of its view model go into.
 */
public final class NullRootBinding implements ViewBinding {
    public final ViewGroup root;

    public NullRootBinding(ViewGroup root) {
        this.root = root;
    }

    @Override
    public final @Nullable
    View getRoot() {
        return this.root;
    }

}
