// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime), which
// can't be had from the registry. Own code, written from this project's callers.
package androidx.databinding.adapters;

import android.view.View;

/**
 * Keeps the listener (or other object) that a binding adapter last set on a view, under a tag id,
 * so that the adapter can remove the old one when it sets a new one.
 */
public class ListenerUtil {
    private ListenerUtil() {
    }

    /** Stores {@code listener} on the view under {@code listenerResourceId}; returns the one stored before. */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        T oldValue = (T) view.getTag(listenerResourceId);
        view.setTag(listenerResourceId, listener);
        return oldValue;
    }

    /** The object stored on the view under {@code listenerResourceId}, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T getListener(View view, int listenerResourceId) {
        return (T) view.getTag(listenerResourceId);
    }
}
