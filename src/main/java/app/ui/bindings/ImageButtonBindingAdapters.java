/*
 * Binding adapter that sets an image button's background to the dark or the light browser button
 * drawable, according to a boolean theme flag.
 */
package app.ui.bindings;

import android.widget.ImageButton;

import androidx.databinding.BindingAdapter;

import app.resources.DrawableResources;

public final class ImageButtonBindingAdapters {

    @BindingAdapter({"iconStyleDark"})
    public static final void setIconStyleDark(ImageButton imageButton, boolean darkTheme) {
        imageButton.setBackgroundResource(darkTheme ? DrawableResources.bg_browser_btn_dk : DrawableResources.bg_browser_btn);
    }
}
