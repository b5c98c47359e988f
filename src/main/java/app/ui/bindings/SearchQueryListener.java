package app.ui.bindings;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.m_2 {
    public final StringCallback callback;

    public SearchQueryListener(StringCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a() {}

    @Override
    public void onQueryTextSubmit(String query) {
        callback.onQuerySubmitted(query);
    }
}
