/*
 * Holds a LinearLayout container and four ImageButtons, all passed in by the caller because there
 * is no inflate factory; getRoot returns the container.
 */
package welbemex.tordelor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonBarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageButton firstButton;

    @NonNull
    public final ImageButton fourthButton;

    @NonNull
    public final ImageButton secondButton;

    @NonNull
    public final ImageButton thirdButton;

    /**
     * The parameters run first, second, third, fourth, while the fields declare fourthButton
     * before secondButton; each parameter is stored in the field with its own name.
     */
    public ImageButtonBarBinding(@NonNull LinearLayout container,
            @NonNull ImageButton firstButton, @NonNull ImageButton secondButton,
            @NonNull ImageButton thirdButton, @NonNull ImageButton fourthButton) {
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return this.container;
    }

}
