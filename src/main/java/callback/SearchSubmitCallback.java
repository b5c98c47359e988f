/*
 * Adapts StringCallback to a binding's SearchSubmitListener. Each submitted query is passed on
 * unchanged together with the fixed sourceId, which lets one listener tell several search
 * callbacks apart.
 */
package callback;

import app.ui.bindings.StringCallback;

/**
 * Search submit listener of a data-binding layout: forwards each submitted query, with the
 * callback's source id, to the binding that created it.
 */
public final class SearchSubmitCallback implements StringCallback {
    /** Implemented by the binding that handles the submitted queries. */
    public interface SearchSubmitListener {
        void _internalCallbackOnSubmit(int sourceId, String query);
    }

    private final SearchSubmitListener listener;
    private final int sourceId;

    public SearchSubmitCallback(SearchSubmitListener listener) {
        // Without an explicit id, the callback reports source id 0.
        this(listener, 0);
    }

    public SearchSubmitCallback(SearchSubmitListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onQuerySubmitted(String query) {
        listener._internalCallbackOnSubmit(sourceId, query);
    }
}
