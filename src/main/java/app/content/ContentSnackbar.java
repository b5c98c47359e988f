/*
 * Defines a bottom bar built on the Material BaseTransientBottomBar, whose content can animate in
 * and out with a vertical scale effect supplied by ScaleAnimationCallback.
 */
package app.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.snackbar.ContentViewCallback;
import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class ContentSnackbar extends BaseTransientBottomBar<ContentSnackbar> {
    public static final int DEFAULT = 0;

    public ContentSnackbar(Context context, ViewGroup targetParent, View content, ContentViewCallback contentViewCallback) {
        super(context, targetParent, content, contentViewCallback);
    }

    /**
     * Animates the given view by its vertical scale only; each animator starts on its own once
     * configured, so nothing calls start().
     */
    public static final class ScaleAnimationCallback implements ContentViewCallback {
        public final View view;

        public ScaleAnimationCallback(View view) {
            this.view = view;
        }

        @Override
        public final void animateContentOut(int delay, int duration) {
            view.setScaleY(1f);
            view.animate()
                    .scaleY(0f)
                    .setDuration(duration)
                    .setStartDelay(0);
        }


        @Override
        public final void animateContentIn(int delay, int duration) {
            view.setScaleY(0f);
            view.animate()
                    .scaleY(1f)
                    .setDuration(duration)
                    .setStartDelay(delay);
        }
    }
}
