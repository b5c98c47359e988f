package viewutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View lookup of the view-binding classes.
 */
public final class ChannelFlowAdapter {
    private ChannelFlowAdapter() {
    }

    /** The view with the id in the root's tree (the root included), or null. */
    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
