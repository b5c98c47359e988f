/*
 * Binds a SearchViewModel to a SearchBinding. It applies the theme's background, text style and
 * icon colors and the query hint to the SearchView. It then installs a listener that sends
 * non-blank submitted queries to the view model's onQueryLink.
 */
package app.viewmodel;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;
import app.ui.bindings.SearchViewBindingAdapters;
import kotlinx.coroutines.CoroutineScope;
import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.databinding.SearchBinding;
import app.theme.NavigationMenuTheme;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class SearchViewBinder implements BindingHandler {
	@Override
	public final void bind(CoroutineScope coroutineScope, ViewBinding binding, ViewModel viewModel) {
		SearchBinding searchBinding = (SearchBinding) binding;
		SearchViewModel searchViewModel = (SearchViewModel) viewModel;
		// theme must not be null. buildNavigationSections creates SearchViewModel only when a
		// theme is present.
		NavigationMenuTheme theme = searchViewModel.theme;
		int backgroundColor = theme.headingBackgroundColor;
		SearchView searchView = searchBinding.searchView;
		searchView.setBackgroundColor(backgroundColor);
		searchView.setQueryHint(searchViewModel.queryHint);
		SearchViewBindingAdapters.setTextStyle(searchView, theme.linkColor, theme.linkTextSize, theme.linkSecondaryColor);
		SearchViewBindingAdapters.setIconColor(searchView, theme.headingTextColor);
		SearchQueryListener searchQueryListener = new SearchQueryListener(searchViewModel);
		// The app.viewmodel listener is wrapped in the app.ui.bindings adapter, which is the
		// actual OnQueryTextListener. Binding again replaces the previous listener.
		searchView.setOnQueryTextListener(new app.ui.bindings.SearchQueryListener(searchQueryListener));
	}

	@Override
	public final Koin getKoin() {
		return GlobalContext.INSTANCE.get();
	}
}
