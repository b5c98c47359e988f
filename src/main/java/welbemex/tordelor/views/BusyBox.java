/*
 * Runs a frame-animated busy indicator only while the view is in a window. The constructor makes
 * sure a background exists, and the attach and detach hooks start and stop it whenever it is an
 * AnimationDrawable.
 */
package welbemex.tordelor.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Busy indicator shown while content loads (splash screen, navigation menu): an image view whose
 * background is a frame animation. A layout may give its own animation-list background; without
 * one the platform's indeterminate progress animation is used. The animation runs while the view
 * is attached to a window (SplashViewBinder also starts it when it binds the splash screen).
 */
public class BusyBox extends AppCompatImageView {

    public BusyBox(Context context) {
        this(context, null);
    }

    public BusyBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BusyBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A background from the layout's attributes is already set by the superclass constructor,
        // so only a view without one gets the platform drawable.
        if (getBackground() == null) {
            setBackgroundResource(android.R.drawable.progress_indeterminate_horizontal);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Drawable background = getBackground();
        // Any other kind of background stays static, because only an AnimationDrawable can be
        // started.
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        Drawable background = getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).stop();
        }
        super.onDetachedFromWindow();
    }
}
