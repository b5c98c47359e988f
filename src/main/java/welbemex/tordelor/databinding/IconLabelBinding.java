package welbemex.tordelor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout holding an icon and a label; the container is the root.
 */
public final class IconLabelBinding implements ViewBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    public IconLabelBinding(@NonNull LinearLayout container, @NonNull ImageView icon,
            @NonNull TextView label) {
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return this.container;
    }

}
