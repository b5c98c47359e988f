/*
 * Handles a submitted search query. A non-blank query is appended as a query parameter to the
 * search input's action URL. The result is wrapped in a RenviTroImpl with the shared s_2 functions
 * and passed to the view model's onQueryLink. Null or blank queries do nothing.
 */
package app.viewmodel;

import android.net.Uri;

import app.api.MenuSearchInput;
import app.ui.bindings.StringCallback;
import renvitro.RenviTroImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchQueryListener implements StringCallback {
	public final SearchViewModel viewModel;

	public SearchQueryListener(SearchViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final void onQuerySubmitted(String query) {
		try {
			SearchViewModel viewModel = this.viewModel;
			if (query != null) {
				// Example: a query of only spaces counts as blank and becomes null. The method
				// then returns without building a link.
				if (StringsKt.isBlank(query)) {
					query = null;
				}
				if (query != null) {
					MenuSearchInput searchInput = viewModel.searchInput;
					// Example: action URL "/search", parameter name "q" and query "a b" give
					// "/search?q=a%20b". Uri.Builder encodes the value and keeps any existing
					// parameters.
					String url = Uri.parse(searchInput.actionUrl).buildUpon().appendQueryParameter(searchInput.name, query).toString();
					Function0 getAppUrl = androidx.lifecycle.s_2.a;
					if (getAppUrl != null) {
						Function0 getBaseUrl = androidx.lifecycle.s_2.b;
						if (getBaseUrl != null) {
							if (getAppUrl == null) {
								Intrinsics.throwUninitializedPropertyAccessException("getAppUrl");
								throw null;
							}
							if (getBaseUrl == null) {
								Intrinsics.throwUninitializedPropertyAccessException("getBaseUrl");
								throw null;
							}
							Function0 getApplicationId = androidx.lifecycle.s_2.c;
							if (getApplicationId == null) {
								Intrinsics.throwUninitializedPropertyAccessException("getApplicationId");
								throw null;
							}
							RenviTroImpl renviTro = new RenviTroImpl(url, getAppUrl, getBaseUrl, getApplicationId);
							viewModel.onQueryLink.invoke(renviTro);
							return;
						}
					}
					// Reached when field a or b of s_2 is null. A null field c throws
					// UninitializedPropertyAccessException instead.
					throw new Exception("RenviTroCreator.init() must be called before calling create()");
				}
			}
		} catch (Throwable thrown) {
			// The checked Exception above is rethrown unchanged, because onQuerySubmitted declares
			// none.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
