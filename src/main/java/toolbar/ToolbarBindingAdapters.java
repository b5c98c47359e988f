package toolbar;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.adapters.ListenerUtil;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeState;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.internal.ToolbarUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import app.bottomnav.ListState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import welbemex.tordelor.R;
import welbemex.tordelor.views.Toolbar;

public final class ToolbarBindingAdapters {

    @BindingAdapter(requireAll = false, value = {"menuItemViewModels", "menuItemDark"})
    public static final void bindMenuItems(Toolbar toolbar, List<ToolbarItem> menuItemViewModels, Boolean menuItemDark) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        Intrinsics.checkNotNullParameter(menuItemViewModels, "menuItemViewModels");
        // Clearing first prevents duplicates when the list is rebound.
        toolbar.getMenu().clear();
        Integer zeroOffset = 0;
        boolean dark = menuItemDark != null ? menuItemDark.booleanValue() : false;
        for (ToolbarItem menuItemViewModel : menuItemViewModels) {
            MenuItem item = toolbar.getMenu().add(menuItemViewModel.title);
            MenuItemClickHandler clickHandler = new MenuItemClickHandler(menuItemViewModel);
            item.setOnMenuItemClickListener(new MenuItemClickAdapter(clickHandler));
            // Ordinals 0, 1, 2 map to MenuItem.SHOW_AS_ACTION_ALWAYS, _IF_ROOM and _NEVER.
            int ordinal = menuItemViewModel.showAsAction.ordinal();
            int showAsAction;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    showAsAction = 0;
                } else {
                    showAsAction = 1;
                }
            } else {
                showAsAction = 2;
            }
            item.setShowAsAction(showAsAction);
            ToolbarItem.Icon icon = menuItemViewModel.icon;
            String url = icon.url;
            int placeholder = icon.placeholder;
            if (url != null) {
                // Icons load at twice the legacy menu icon height, in both dimensions.
                int size = toolbar.getResources().getDrawable(R.drawable.menu_user_legacy).getIntrinsicHeight() * 2;
                MenuIconTarget target = new MenuIconTarget(toolbar, item, dark);
                // Keeps a strong reference to the target while the image loads.
                ListenerUtil.trackListener(toolbar, target, R.id.toolbar_user_menu_picasso_target);
                RequestCreator requestCreator = Picasso.get().load(icon.url);
                requestCreator.resize(size, size);
                // Remote icons need a non-zero placeholder resource, otherwise binding throws.
                if (placeholder == 0) {
                    throw new IllegalArgumentException("Placeholder image resource invalid.");
                }
                requestCreator.placeholder(placeholder);
                requestCreator.into(target);
            } else {
                item.setIcon(placeholder);
            }
            int itemId = item.getItemId();
            ListState badge = menuItemViewModel.badge;
            ListState.Sized count;
            if (badge instanceof ListState.Sized) {
                count = (ListState.Sized) badge;
            } else {
                count = null;
            }
            BadgeDrawable badgeDrawable;
            // Only count badges are drawn; any other badge type leaves the item without one.
            if (count != null) {
                Context context = toolbar.getContext();
                badgeDrawable = BadgeDrawable.create(context);
                int unread_messages_count_content_description = R.plurals.unread_messages_count_content_description;
                badgeDrawable.setContentDescriptionQuantityStringsResource(unread_messages_count_content_description);
                // Negative counts are clamped to 0.
                int max = Math.max(0, count.count);
                // Redraws only when the number changed.
                badgeDrawable.setNumber(max);
                ListenerUtil.trackListener(toolbar, badgeDrawable, R.id.user_menu_badge_drawable);
                // Attaches after layout, since the item view may not exist yet.
                BadgeUtils.attachBadgeDrawable(badgeDrawable, toolbar, itemId);
            } else {
                badgeDrawable = null;
            }
            if (badgeDrawable == null) {
                // Remove a badge that may still be attached to this item's view.
                BadgeDrawable attachedBadge = ListenerUtil.getListener(toolbar, itemId);
                if (attachedBadge != null) {
                    BadgeUtils.detachBadgeDrawable(attachedBadge, toolbar, itemId);
                }
            }
            MenuItemCompat.setContentDescription(item, menuItemViewModel.title);
        }
    }

    @BindingAdapter({"navigationAction", "showNavigationIcon"})
    public static final void bindNavigationIcon(Toolbar toolbar, NavigationAction navigationAction, boolean z) {
        int i;
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        if (navigationAction instanceof BrowserBackAction) {
            i = R.drawable.ic_action_back;
        } else if (navigationAction instanceof CloseAction) {
            i = R.drawable.close_white_24dp;
        } else if (navigationAction instanceof OpenDrawerAction) {
            i = R.drawable.menu;
        } else if (navigationAction instanceof CloseDrawerAction) {
            i = R.drawable.ic_action_back;
        } else if (Intrinsics.areEqual(navigationAction, NoneAction.NONE) || navigationAction == null) {
            i = 0;
            z = false;
        } else {
            // Any other NavigationAction subclass fails here, so new subclasses need a branch.
            throw new NoWhenBranchMatchedException();
        }
        int i2 = (z && i != 0) ? i : 0;
        if (i2 == 0) {
            toolbar.setNavigationIcon((Drawable) null);
        } else {
            toolbar.setNavigationIcon(i2);
        }
    }

    @BindingAdapter({"navigationActionContentDescription"})
    public static final void bindNavigationContentDescription(Toolbar toolbar, NavigationAction navigationAction) {
        int i;
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        if (navigationAction instanceof BrowserBackAction) {
            i = R.string.browser_back;
        } else if (navigationAction instanceof CloseAction) {
            i = R.string.close;
        } else if (navigationAction instanceof OpenDrawerAction) {
            i = R.string.open_drawer;
        } else {
            i = navigationAction instanceof CloseDrawerAction ? R.string.close_drawer : 0;
        }
        toolbar.setNavigationContentDescription(i);
    }

    /**
     * Applies a SRC_ATOP color filter; API 29 and up use blend-mode filters, older ones
     * PorterDuff.
     */
    public static final void tintDrawable(Drawable drawable, int i) {
        BlendModeCompat blendModeCompat = BlendModeCompat.SRC_ATOP;
        int sdkInt = Build.VERSION.SDK_INT;
        ColorFilter colorFilter = null;
        if (sdkInt >= 29) {
            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(i, blendModeCompat);
        } else {
            PorterDuff.Mode porterDuffMode = PorterDuff.Mode.SRC_ATOP;
            if (porterDuffMode != null) {
                colorFilter = new PorterDuffColorFilter(i, porterDuffMode);
            }
        }
        drawable.setColorFilter(colorFilter);
    }
}
