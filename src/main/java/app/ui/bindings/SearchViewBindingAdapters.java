package app.ui.bindings;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.BindingAdapter;

public final class SearchViewBindingAdapters {

    @BindingAdapter({"iconColor"})
    public static final void setIconColor(SearchView _this, int color) {
        s9.k_2.e(_this, "view");
        View findViewById = _this.findViewById(p5.f_2.search_edit_frame);
        ImageView imageView = null;
        if (findViewById != null) {
            View findViewById2 = findViewById.findViewById(p5.f_2.search_mag_icon);
            // The magnifier icon is optional; the close button below is assumed present and fails
            // if it is missing.
            if (findViewById2 instanceof ImageView) {
                imageView = (ImageView) findViewById2;
            }
        }
        if (imageView != null) {
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        View findViewById3 = _this.findViewById(f.f_2.search_close_btn);
        s9.k_2.d(findViewById3, "findViewById(...)");
        Drawable drawable = ((ImageView) findViewById3).getDrawable();
        // Mutating the close button drawable directly can affect other users of the same drawable.
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
    }

    @BindingAdapter({"textColor", "textSize", "hintTextColor"})
    public static final void setTextStyle(SearchView _this, Integer color, Float textSize, Integer hintTextColor) {
        s9.k_2.e(_this, "view");
        View findViewById = _this.findViewById(f.f_2.search_src_text);
        s9.k_2.d(findViewById, "findViewById(...)");
        TextView textView = (TextView) findViewById;
        if (color != null) {
            textView.setTextColor(color);
        }
        if (textSize != null) {
            // Unit 0 is pixels, so textSize must already be in pixels, not scaled units.
            textView.setTextSize(0, textSize);
        }
        if (hintTextColor != null) {
            textView.setHintTextColor(hintTextColor);
        }
    }
}
