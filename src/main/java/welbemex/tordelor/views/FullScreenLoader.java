/*
 * Builds the overlay entirely in code. Every constructor ends in the three-argument one, which
 * makes the frame clickable and adds one BusyBox, centred at its natural size.
 */
package welbemex.tordelor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Loading overlay that covers a whole screen (layout activity_full_screen_plugin): a frame that
 * takes every touch while shown, with a busy indicator in its centre. Shown and hidden through its
 * visibility.
 */
public class FullScreenLoader extends FrameLayout {

    public FullScreenLoader(Context context) {
        this(context, null);
    }

    public FullScreenLoader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Touches on the overlay must not reach the content being loaded underneath.
        setClickable(true);
        // The BusyBox gets no attributes, so it always falls back to the platform's indeterminate
        // animation.
        BusyBox busyBox = new BusyBox(context);
        addView(busyBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
