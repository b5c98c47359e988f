package app.ui.bindings;

import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.adapters.ListenerUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import app.resources.IdResources;

public final class DrawerBindingAdapters {

    @BindingAdapter("drawerOpen")
    public static final void setDrawerOpen(DrawerLayout _this, boolean opened) {
        s9.k_2.e(_this, "drawerLayout");
        if (opened) {
            // The drawer opens and closes on the side given by the layout's foreground gravity, so
            // that gravity must match the drawer's edge.
            _this.r(_this.getForegroundGravity());
        } else {
            _this.c(_this.getForegroundGravity());
        }
    }

    @BindingAdapter("drawerOpenChanged")
    public static final void setDrawerOpenChanged(DrawerLayout _this, DrawerOpenListener listener) {
        DrawerLayout.d_2 new_listener;
        s9.k_2.e(_this, "drawerLayout");
        if (listener != null) {
            new_listener = new DrawerLayout.d_2() {
                @Override
                public void a(View view, float slideOffset) {
                    s9.k_2.e(view, "drawerView");
                }

                @Override
                public void b() {
                    return;
                }

                @Override
                public void c(View view) {
                    s9.k_2.e(view, "drawerView");
                    listener.onOpenChanged(true);
                }

                @Override
                public void d(View view) {
                    s9.k_2.e(view, "drawerView");
                    listener.onOpenChanged(false);
                }
            };
        } else {
            new_listener = null;
        }
        // trackListener stores the new listener under this view ID and returns the previous one,
        // so the old listener is removed before adding, and repeated bindings never stack
        // callbacks.
        DrawerLayout.d_2 old_listener = (DrawerLayout.d_2) ListenerUtil.trackListener(_this, new_listener, IdResources.drawerOpenListener);
        // The listener list may still be null if none was ever added.
        if (old_listener != null && _this.w != null) {
            _this.w.remove(old_listener);
        }
        if (new_listener != null) {
            _this.a(new_listener);
        }
    }
}
