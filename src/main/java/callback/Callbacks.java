/*
 * Adapts DrawerOpenListener to a binding's OpenChangedListener. Each onOpenChanged call is passed
 * on unchanged together with the fixed sourceId, which lets one listener tell several callbacks
 * apart.
 */
package callback;

import app.ui.bindings.DrawerOpenListener;

/**
 * Drawer open/close listener of a data-binding layout: forwards each change, with the callback's
 * source id, to the binding that created it.
 */
public final class Callbacks implements DrawerOpenListener {
    /** Implemented by the binding that handles the drawer changes. */
    public interface OpenChangedListener {
        void _internalCallbackOpenChanged(int sourceId, boolean value);
    }

    private final OpenChangedListener listener;
    private final int sourceId;

    public Callbacks(OpenChangedListener listener) {
        // Without an explicit id, the callback reports source id 0.
        this(listener, 0);
    }

    public Callbacks(OpenChangedListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onOpenChanged(boolean isOpen) {
        listener._internalCallbackOpenChanged(sourceId, isOpen);
    }
}
