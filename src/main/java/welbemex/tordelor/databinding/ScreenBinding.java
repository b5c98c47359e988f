/*
 * Binds the top-level screen layout, which is inflated with no parent. inflate resolves eight
 * child ids in a fixed order through ChannelFlowAdapter.findChildViewById. It stops at the first
 * null and throws a NullPointerException naming that resource. When every child is present, it
 * wraps the ConstraintLayout root and five of the found views in the binding. The anchor,
 * app_bar_layout and screen_view_model_custom_view lookups must succeed, but those views are not
 * kept in the binding.
 */
package welbemex.tordelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdResources;
import app.resources.LayoutIds;
import util.ChannelFlowAdapter;

import com.google.android.material.appbar.AppBarLayout;

public final class ScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout bottomNavigationContainer;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout navigationMenuContainer;

    @NonNull
    public final DrawerLayout navigationDrawer;

    @NonNull
    public final FrameLayout toolbarContainer;

    public ScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout bottomNavigation,
            @NonNull FrameLayout contentFrame, @NonNull DrawerLayout navigationDrawer,
            @NonNull FrameLayout navigationMenuContainer, @NonNull FrameLayout toolbarContainer) {
        this.rootLayout = rootLayout;
        this.bottomNavigationContainer = bottomNavigation;
        this.contentFrame = contentFrame;
        this.navigationDrawer = navigationDrawer;
        this.navigationMenuContainer = navigationMenuContainer;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return rootLayout;
    }

    public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own width and height attributes are not turned into
        // layout params here, and nothing attaches the root; the caller places the returned root.
        View rootView = inflater.inflate(LayoutIds.screen_view_model, null, false);
        int id;
        // id always holds the id being tried, so breaking out of this labelled block leaves it
        // naming the view that is missing.
        missingId: {
            id = IdResources.anchor;
            // Each lookup passes the id first and the root second, the reverse of the argument
            // order of ViewBindings.findChildViewById.
            View anchor = ChannelFlowAdapter.findChildViewById(id, rootView);
            if (anchor == null) {
                break missingId;
            }

            id = IdResources.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ChannelFlowAdapter.findChildViewById(id,
                    rootView);
            if (appBarLayout == null) {
                break missingId;
            }

            // The bottom_navigation id resolves to a FrameLayout container, which is stored as
            // bottomNavigationContainer; the matching constructor parameter is named
            // bottomNavigation.
            id = IdResources.bottom_navigation;
            FrameLayout bottomNavigationContainer = (FrameLayout) ChannelFlowAdapter.findChildViewById(
                    id, rootView);
            if (bottomNavigationContainer == null) {
                break missingId;
            }

            id = IdResources.content_frame;
            FrameLayout contentFrame = (FrameLayout) ChannelFlowAdapter.findChildViewById(id,
                    rootView);
            if (contentFrame == null) {
                break missingId;
            }

            // navigation_drawer must resolve to a DrawerLayout; a view of another type throws
            // ClassCastException here instead of the missing-view error.
            id = IdResources.navigation_drawer;
            DrawerLayout navigationDrawer = (DrawerLayout) ChannelFlowAdapter.findChildViewById(
                    id, rootView);
            if (navigationDrawer == null) {
                break missingId;
            }

            id = IdResources.navigation_menu_container;
            FrameLayout navigationMenuContainer = (FrameLayout) ChannelFlowAdapter.findChildViewById(
                    id, rootView);
            if (navigationMenuContainer == null) {
                break missingId;
            }

            id = IdResources.screen_view_model_custom_view;
            FrameLayout customView = (FrameLayout) ChannelFlowAdapter.findChildViewById(id, rootView);
            if (customView == null) {
                break missingId;
            }

            id = IdResources.toolbar_container;
            FrameLayout toolbarContainer = (FrameLayout) ChannelFlowAdapter.findChildViewById(id,
                    rootView);
            if (toolbarContainer == null) {
                break missingId;
            }

            // The root is cast only after every lookup has succeeded; the constructor takes
            // navigationDrawer before navigationMenuContainer, which matches this argument order.
            return new ScreenBinding((ConstraintLayout) rootView, bottomNavigationContainer,
                    contentFrame, navigationDrawer, navigationMenuContainer, toolbarContainer);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and it throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
