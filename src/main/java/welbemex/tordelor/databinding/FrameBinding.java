package welbemex.tordelor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is the FrameLayout itself.
 */
public final class FrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frame;

    public FrameBinding(FrameLayout rootView) {
        this.frame = rootView;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return this.frame;
    }

}
