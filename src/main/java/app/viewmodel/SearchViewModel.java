/*
 * Holds the state for the menu's search row: the search input, the theme, a link callback and a
 * query hint taken from the input's placeholder.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import app.api.MenuSearchInput;
import renvitro.RenviTro;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.theme.NavigationMenuTheme;

public final class SearchViewModel extends ViewModel {
	public final MenuSearchInput searchInput;
	public final NavigationMenuTheme theme;
	public final Function1<RenviTro, Unit> onQueryLink;
	public final String queryHint;

	public SearchViewModel(MenuSearchInput searchInput, NavigationMenuTheme theme, LoadingResetCallback onQueryLink) {
		super();
		this.searchInput = searchInput;
		this.theme = theme;
		this.onQueryLink = onQueryLink;
		String placeholder = searchInput.placeholder;
		// A null placeholder becomes an empty string, so queryHint is never null.
		queryHint = placeholder == null ? "" : placeholder;
	}
}
