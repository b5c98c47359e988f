/*
 * Layout listener that applies a saved scale type to an image view after the view's next layout.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;

public final class OnLayoutChangeRestorer implements View.OnLayoutChangeListener {
    public final ImageView.ScaleType scaleType;
    public final ImageView imageView;

    public OnLayoutChangeRestorer(ImageView.ScaleType scaleType, ImageView imageView) {
        this.scaleType = scaleType;
        this.imageView = imageView;
    }

    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removing itself first makes the listener fire only once; a null scale type leaves the
        // view unchanged.
        view.removeOnLayoutChangeListener(this);
        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        }
    }
}
