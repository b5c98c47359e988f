package app.ui.bindings;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final StringCallback callback;

    public SearchQueryListener(StringCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only submissions are reported; typing is left to the SearchView.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        callback.onQuerySubmitted(query);
        // The callback has handled the query, so the SearchView does not launch its own search.
        return true;
    }
}
