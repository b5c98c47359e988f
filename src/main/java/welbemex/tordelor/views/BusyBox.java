package welbemex.tordelor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Busy indicator shown while content loads (splash screen, navigation menu): an indeterminate
 * progress spinner. Binders only show or hide it, and start its background when that is an
 * AnimationDrawable.
 */
public class BusyBox extends ProgressBar {

    public BusyBox(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public BusyBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public BusyBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
