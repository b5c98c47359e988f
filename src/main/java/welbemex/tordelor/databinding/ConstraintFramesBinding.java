/*
 * Holds a ConstraintLayout root and two FrameLayout children, left and right, all supplied by the
 * caller because there is no inflate factory; the constructor is the only way to build one, and
 * getRoot returns rootLayout.
 */
package welbemex.tordelor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintFramesBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    public ConstraintFramesBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame) {
        this.rootLayout = rootLayout;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return this.rootLayout;
    }

}
