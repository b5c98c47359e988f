package welbemex.tordelor.databinding;

import android.view.View;

import androidx.databinding.BindingConversion;

/**
 * Converts booleans bound to views into visibility values.
 */
public final class VisibilityConverter {

    @BindingConversion
    public static final int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

}
