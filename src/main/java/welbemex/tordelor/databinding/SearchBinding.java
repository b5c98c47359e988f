/*
 * Wraps a caller-supplied AppCompat SearchView as a view binding; the view is both the searchView
 * field and the getRoot result, and there is no factory.
 */
package welbemex.tordelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

public final class SearchBinding implements ViewBinding {

    @NonNull
    public final SearchView searchView;

    public SearchBinding(SearchView rootView) {
        this.searchView = rootView;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return this.searchView;
    }

}
