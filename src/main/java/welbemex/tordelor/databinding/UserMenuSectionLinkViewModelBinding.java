/*
 * Holds the seven views of one user menu link row, fixed at construction. Code that fills a row
 * can reach its title, subtitle, icon, containers and spacing view directly. getRoot returns the
 * outer row layout, as the ViewBinding contract requires.
 */
package welbemex.tordelor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for one link row of the user menu (layout user_menu_section_link_view_model), made
 * by UserMenuSectionLinkInflater: the row, its text container with title and subtitle, the link
 * container, the space shown above a section's first link, and the icon.
 */
public final class UserMenuSectionLinkViewModelBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout navMenuTextContainer;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout userMenuSectionLinkContainer;

    /**
     * Typed as a plain View because it is only a spacer and the binding exposes nothing more
     * specific for it.
     */
    @NonNull
    public final View userMenuSectionLinkHeadingSpace;

    @NonNull
    public final ImageView icon;

    /**
     * The views are stored as given, without lookups. The caller must pass the views of one
     * inflated row in this parameter order, and none may be null.
     */
    public UserMenuSectionLinkViewModelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout navMenuTextContainer,
            @NonNull TextView subtitle, @NonNull TextView title, @NonNull LinearLayout userMenuSectionLinkContainer,
            @NonNull View userMenuSectionLinkHeadingSpace, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.navMenuTextContainer = navMenuTextContainer;
        this.subtitle = subtitle;
        this.title = title;
        this.userMenuSectionLinkContainer = userMenuSectionLinkContainer;
        this.userMenuSectionLinkHeadingSpace = userMenuSectionLinkHeadingSpace;
        this.icon = icon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
