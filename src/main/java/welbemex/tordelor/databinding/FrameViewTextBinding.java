/*
 * Has the same shape as FrameTextBinding: a caller-built FrameLayout root with a separator View
 * and a TextView, no factory of its own, and getRoot returning the frame.
 */
package welbemex.tordelor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameViewTextBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView textView;

    /**
     * Argument order is separator, then root, then text.
     */
    public FrameViewTextBinding(@NonNull View separator, @NonNull FrameLayout rootView,
            @NonNull TextView textView) {
        this.frame = rootView;
        this.separator = separator;
        this.textView = textView;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return this.frame;
    }

}
