/*
 * Wraps a single FrameLayout as a view binding; the static factory creates it in code, sized to
 * fill the parent, instead of inflating a resource.
 */
package welbemex.tordelor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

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

    /** An empty frame filling the parent. */
    public static @NonNull FrameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is used only for its Context; no resource is read, so no missing-view error
        // can occur.
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // If attachToParent is true but parent is null, the frame is returned detached instead of
        // failing.
        if (attachToParent && parent != null) {
            parent.addView(frame);
        }
        return new FrameBinding(frame);
    }
}
