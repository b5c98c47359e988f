package welbemex.tordelor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A binding with no view; getRoot always returns null, so callers must not attach its root.
 */
public final class NullRootBinding implements ViewBinding {

    @Override
    public final @Nullable
    View getRoot() {
        return null;
    }

}
