package welbemex.tordelor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a RelativeLayout root holding one icon.
 */
public final class RelativeIconBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView icon;

    public RelativeIconBinding(@NonNull RelativeLayout container, @NonNull ImageView icon) {
        this.container = container;
        this.icon = icon;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return this.container;
    }

}
