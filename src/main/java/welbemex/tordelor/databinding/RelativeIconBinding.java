/*
 * Builds in code a full-size RelativeLayout with a single ImageView centred in it, and binds both;
 * the icon's background is the snackbar_progress_animation drawable.
 */
package welbemex.tordelor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import welbemex.tordelor.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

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

    /** The splash: an animated icon centered in the parent. */
    public static @NonNull RelativeIconBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        RelativeLayout container = new RelativeLayout(inflater.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView icon = new ImageView(inflater.getContext());
        // The drawable is set as the background, not the image source, so with wrap_content the
        // icon takes its size from this drawable's intrinsic size.
        icon.setBackgroundResource(R.drawable.snackbar_progress_animation);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT takes effect because these RelativeLayout params are passed with
        // addView into the RelativeLayout container.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(icon, params);
        // The icon is already inside the container before the container is optionally attached; a
        // null parent leaves the container detached.
        if (attachToParent && parent != null) {
            parent.addView(container);
        }
        return new RelativeIconBinding(container, icon);
    }
}
