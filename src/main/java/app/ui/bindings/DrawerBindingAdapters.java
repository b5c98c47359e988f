/*
 * Data binding adapters that open or close a DrawerLayout from a boolean attribute and report its
 * open state back through a DrawerOpenListener. The listener adapter keeps at most one wrapper per
 * layout and replaces the previous wrapper each time the attribute is bound.
 */
package app.ui.bindings;

import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.adapters.ListenerUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import app.resources.IdResources;
import kotlin.jvm.internal.Intrinsics;

public final class DrawerBindingAdapters {

    @BindingAdapter("drawerOpen")
    public static final void setDrawerOpen(DrawerLayout _this, boolean opened) {
        Intrinsics.checkNotNullParameter(_this, "drawerLayout");
        if (opened) {
            // The drawer edge comes from the layout's foreground gravity, so the gravity set on
            // the layout decides which drawer this call opens and closes.
            _this.openDrawer(_this.getForegroundGravity());
        } else {
            _this.closeDrawer(_this.getForegroundGravity());
        }
    }

    @BindingAdapter("drawerOpenChanged")
    public static final void setDrawerOpenChanged(DrawerLayout _this, DrawerOpenListener listener) {
        DrawerLayout.DrawerListener new_listener;
        Intrinsics.checkNotNullParameter(_this, "drawerLayout");
        if (listener != null) {
            // The wrapper reports only completed opens and closes; slide and state changes are
            // ignored.
            new_listener = new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(View view, float slideOffset) {
                    Intrinsics.checkNotNullParameter(view, "drawerView");
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                    return;
                }

                @Override
                public void onDrawerOpened(View view) {
                    Intrinsics.checkNotNullParameter(view, "drawerView");
                    listener.onOpenChanged(true);
                }

                @Override
                public void onDrawerClosed(View view) {
                    Intrinsics.checkNotNullParameter(view, "drawerView");
                    listener.onOpenChanged(false);
                }
            };
        } else {
            new_listener = null;
        }
        // trackListener stores the new wrapper in the view's tags under this ID and returns the
        // wrapper stored before it. A rebind, or a null listener, therefore detaches the previous
        // wrapper instead of stacking a second one on top.
        DrawerLayout.DrawerListener old_listener = (DrawerLayout.DrawerListener) ListenerUtil.trackListener(_this, new_listener, IdResources.drawerOpenListener);
        if (old_listener != null) {
            _this.removeDrawerListener(old_listener);
        }
        if (new_listener != null) {
            _this.addDrawerListener(new_listener);
        }
    }
}
