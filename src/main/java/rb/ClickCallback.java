/*
 * Adapts a View click to a call on one listener, passing a fixed source id so that a single
 * listener can tell which callback fired.
 */
package rb;

import android.view.View;

/**
 * Click listener of a data-binding layout: forwards each click, with the callback's source id, to
 * the binding that created it.
 */
public final class ClickCallback implements View.OnClickListener {
    /** Implemented by the binding that handles the clicks. */
    public interface ClickCallbackListener {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    private final ClickCallbackListener listener;
    private final int sourceId;

    public ClickCallback(ClickCallbackListener listener) {
        // Without an id the source is 0, which every callback made this way shares.
        this(listener, 0);
    }

    public ClickCallback(ClickCallbackListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }
}
