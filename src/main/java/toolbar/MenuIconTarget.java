/*
 * Picasso target that puts a loaded bitmap onto a toolbar menu item as its icon. The placeholder
 * from onPrepareLoad is shown first. On success the bitmap is wrapped in a BitmapDrawable, then
 * either tinted or cleared of any color filter, and set as the icon. Both success and failure
 * store null under the toolbar's picasso-target view tag, so the toolbar no longer holds this
 * target.
 */
package toolbar;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.adapters.ListenerUtil;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import kotlin.jvm.internal.Intrinsics;

import welbemex.tordelor.R;
import welbemex.tordelor.views.Toolbar;

public final class MenuIconTarget implements Target {
    public final MenuItem menuItem;
    public final Toolbar toolbar;
    /**
     * When true, the loaded icon is tinted with a fixed color; otherwise any color filter is
     * cleared.
     */
    public final boolean tint;

    public MenuIconTarget(Toolbar toolbar, MenuItem menuItem, boolean z) {
        this.toolbar = toolbar;
        this.menuItem = menuItem;
        this.tint = z;
    }

    @Override
    public final void onPrepareLoad(Drawable drawable) {
        this.menuItem.setIcon(drawable);
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
        // Failure leaves the placeholder icon in place and only drops the tracked reference.
        ListenerUtil.trackListener((View) this.toolbar, null, R.id.toolbar_user_menu_picasso_target);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Toolbar toolbar = this.toolbar;
        Drawable drawable = null;
        // A null bitmap leaves drawable null, so the menu icon is removed.
        if (bitmap != null) {
            Resources resources = toolbar.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            Drawable drawable2 = new BitmapDrawable(resources, bitmap);
            if (this.tint) {
                ToolbarBindingAdapters.tintDrawable(drawable2, -16777216);
            } else {
                drawable2.clearColorFilter();
            }
            drawable = drawable2;
        }
        this.menuItem.setIcon(drawable);
        ListenerUtil.trackListener((View) toolbar, null, R.id.toolbar_user_menu_picasso_target);
    }
}
