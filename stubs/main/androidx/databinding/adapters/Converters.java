// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-adapters), which
// can't be had from the registry. Own code, written from this project's callers.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

import androidx.databinding.BindingConversion;

/** Conversions applied where a binding expression's type differs from the attribute's. */
public class Converters {
    private Converters() {
    }

    /** A color int used where a drawable is expected becomes a drawable of that color. */
    @BindingConversion
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
