/*
 * Binds the connectivity message layout: a LinearLayout root holding an icon, a label and a
 * BusyBox. inflate inflates the resource, optionally attaches it, and then looks up each child by
 * id in a fixed order. The first child that is absent stops the lookup, and its resource name goes
 * into a NullPointerException. Otherwise the root and all three children go into the binding.
 */
package welbemex.tordelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welbemex.tordelor.R;
import welbemex.tordelor.views.BusyBox;

public final class IconLabelBinding implements ViewBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final BusyBox busyBox;

    public IconLabelBinding(@NonNull LinearLayout container, @NonNull ImageView icon,
            @NonNull TextView label, @NonNull BusyBox busyBox) {
        this.container = container;
        this.icon = icon;
        this.label = label;
        this.busyBox = busyBox;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return this.container;
    }

    /**
     * Inflates the connectivity message layout (connectivity_message_view_model); it is added to
     * the parent only on request.
     */
    public static IconLabelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.connectivity_message_view_model, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int id;
        // id always holds the id being looked up, so after a break out of this labelled block it
        // names the child that was not found.
        missingId: {
            id = R.id.connectivity_message_icon;
            // ViewBindings.findChildViewById searches under view for the id and yields null when
            // nothing matches.
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.connectivity_message_label;
            TextView label = (TextView) ViewBindings.findChildViewById(view, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.connectivity_message_busy_box;
            BusyBox busyBox = (BusyBox) ViewBindings.findChildViewById(view, id);
            if (busyBox == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after every child is found; a root of another
            // type then throws ClassCastException.
            return new IconLabelBinding((LinearLayout) view, icon, label, busyBox);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
