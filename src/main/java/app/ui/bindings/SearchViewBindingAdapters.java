/*
 * Binding adapters that style the inner views of an appcompat SearchView, found by their appcompat
 * IDs. One tints the search and close icons; the other sets the query field's text color, text
 * size and hint color.
 */
package app.ui.bindings;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.BindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SearchViewBindingAdapters {

    @BindingAdapter({"iconColor"})
    public static final void setIconColor(SearchView _this, int color) {
        Intrinsics.checkNotNullParameter(_this, "view");
        // The magnifier icon is looked up inside the edit frame and tinted only when it is found
        // and is an ImageView.
        View findViewById = _this.findViewById(androidx.appcompat.R.id.search_edit_frame);
        ImageView imageView = null;
        if (findViewById != null) {
            View findViewById2 = findViewById.findViewById(androidx.appcompat.R.id.search_mag_icon);
            if (findViewById2 instanceof ImageView) {
                imageView = (ImageView) findViewById2;
            }
        }
        if (imageView != null) {
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        View findViewById3 = _this.findViewById(androidx.appcompat.R.id.search_close_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        Drawable drawable = ((ImageView) findViewById3).getDrawable();
        // The close icon is tinted with MULTIPLY on its drawable, while the magnifier icon is
        // tinted with SRC_ATOP on the view.
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
    }

    /**
     * With requireAll left at its default, the adapter runs only when all three attributes are
     * bound. Each boxed value may still be null, and a null value leaves that property unchanged.
     */
    @BindingAdapter({"textColor", "textSize", "hintTextColor"})
    public static final void setTextStyle(SearchView _this, Integer color, Float textSize, Integer hintTextColor) {
        Intrinsics.checkNotNullParameter(_this, "view");
        View findViewById = _this.findViewById(androidx.appcompat.R.id.search_src_text);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        TextView textView = (TextView) findViewById;
        if (color != null) {
            textView.setTextColor(color);
        }
        if (textSize != null) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so textSize is taken as raw pixels.
            textView.setTextSize(0, textSize);
        }
        if (hintTextColor != null) {
            textView.setHintTextColor(hintTextColor);
        }
    }
}
