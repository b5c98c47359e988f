/*
 * Binds the navigation menu layout: a ConstraintLayout root holding a RecyclerView of menu items
 * and a BusyBox loading indicator. inflate inflates the resource, attaches it on request, and then
 * resolves the two children through ChannelFlowAdapter.findChildViewById. A null result for either
 * child ends the lookup and throws a NullPointerException naming that resource id.
 */
package welbemex.tordelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.IdResources;
import app.resources.LayoutIds;
import welbemex.tordelor.views.BusyBox;
import util.ChannelFlowAdapter;

public final class NavigationMenuBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BusyBox loadingIndicator;

    public NavigationMenuBinding(@NonNull ConstraintLayout layout,
            @NonNull RecyclerView recyclerView, @NonNull BusyBox loadingIndicator) {
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return this.layout;
    }

    public static NavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params without adding
        // the view; the addView below does the attaching and needs a non-null parent.
        View view = inflater.inflate(LayoutIds.navigation_menu_view_model2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException even when both children exist.
            ConstraintLayout layout = (ConstraintLayout) view;
            id = IdResources.navigation_menu_items;
            RecyclerView recyclerView = (RecyclerView) ChannelFlowAdapter.findChildViewById(id, view);
            if (recyclerView == null) {
                break missingId;
            }

            id = IdResources.navigation_menu_loading_indicator;
            BusyBox loadingIndicator = (BusyBox) ChannelFlowAdapter.findChildViewById(id, view);
            if (loadingIndicator == null) {
                break missingId;
            }

            return new NavigationMenuBinding(layout, recyclerView, loadingIndicator);
        }
        // id still holds the last id tried, which is the one whose view was null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
