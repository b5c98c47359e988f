package app.viewmodel;

import java.util.List;

import app.api.MenuSearchInput;
import app.api.NavigationMenuApiResponse;
import app.theme.NavigationMenuTheme;

/**
 * Rebuilds the navigation menu items whenever a new list arrives and publishes them to the target
 * live data.
 */
public final class ViewModelListCombiner extends s9.l_2 implements r9.l_2 {
    public final androidx.lifecycle.m0_2<List<androidx.lifecycle.i1_2>> liveData;
    public final NavigationMenuViewModel viewModel;

    public ViewModelListCombiner(androidx.lifecycle.m0_2<List<androidx.lifecycle.i1_2>> liveData, NavigationMenuViewModel navigationMenuViewModel) {
        super(1);
        this.liveData = liveData;
        this.viewModel = navigationMenuViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        NavigationMenuViewModel navigationMenuViewModel = this.viewModel;
        // The other inputs are read from their current live-data values, so any of them may be
        // null if nothing has been posted yet.
        List items = NavigationMenuViewModel.buildItems(navigationMenuViewModel,
                (NavigationMenuTheme) navigationMenuViewModel.theme.d(),
                (NavigationMenuApiResponse) navigationMenuViewModel.menuResponse.d(), list,
                (MenuSearchInput) navigationMenuViewModel.searchInput.d());
        liveData.k(items);
        return g9.m_2.a;
    }
}
