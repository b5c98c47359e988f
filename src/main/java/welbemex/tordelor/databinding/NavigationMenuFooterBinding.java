/*
 * Binds the navigation menu footer layout, whose root is itself the TextView; inflate inflates it,
 * optionally attaches it, checks it for null and wraps it.
 */
package welbemex.tordelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

public final class NavigationMenuFooterBinding implements ViewBinding {

    @NonNull
    public final TextView footerText;

    public NavigationMenuFooterBinding(TextView rootView) {
        this.footerText = rootView;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return this.footerText;
    }

    public static NavigationMenuFooterBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params derived from the
        // parent, while attaching is left to the branch that follows.
        View view = inflater.inflate(LayoutIds.navigation_menu_footer_view_model2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView fails here with ClassCastException.
        TextView textView = (TextView) view;
        return new NavigationMenuFooterBinding(textView);
    }

}
