/*
 * Holds the views of one navigation menu link row, fixed at construction, so callers reach the
 * icon, title and subtitle without looking them up by id. getRoot returns the outer row layout,
 * the view the ViewBinding contract exposes.
 */
package welbemex.tordelor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for one link row of the navigation menu (layout navigation_menu_link_view_model2),
 * made by NavigationLinkInflater: the row, its icon, and its title and subtitle in a text container.
 */
public final class NavigationMenuLinkViewModel2Binding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView menuLinkIcon;

    @NonNull
    public final LinearLayout navMenuTextContainer;

    @NonNull
    public final TextView navmenuItemSubtitle;

    @NonNull
    public final TextView navmenuItemTitle;

    /**
     * Each view must be non-null and is stored as given. The constructor does no lookups, so the
     * caller must pass the views of one inflated row in this parameter order.
     */
    public NavigationMenuLinkViewModel2Binding(@NonNull LinearLayout rootView, @NonNull ImageView menuLinkIcon,
            @NonNull LinearLayout navMenuTextContainer, @NonNull TextView navmenuItemSubtitle,
            @NonNull TextView navmenuItemTitle) {
        this.rootView = rootView;
        this.menuLinkIcon = menuLinkIcon;
        this.navMenuTextContainer = navMenuTextContainer;
        this.navmenuItemSubtitle = navmenuItemSubtitle;
        this.navmenuItemTitle = navmenuItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
