/*
 * Observer for a MediatorLiveData that rebuilds the navigation menu list whenever a new list value
 * arrives. It combines that list with the current values of three other holders on the view model
 * and publishes the result.
 */
package app.viewmodel;

import java.util.List;

import app.api.MenuFooter;
import app.api.MenuSearchInput;
import app.api.NavigationMenuApiResponse;
import app.theme.NavigationMenuTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

public final class ViewModelListCombiner extends Lambda implements Function1 {
    public final MediatorLiveData<List<ViewModel>> liveData;
    public final NavigationMenuViewModel viewModel;

    public ViewModelListCombiner(MediatorLiveData<List<ViewModel>> liveData, NavigationMenuViewModel navigationMenuViewModel) {
        super(1);
        this.liveData = liveData;
        this.viewModel = navigationMenuViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        NavigationMenuViewModel navigationMenuViewModel = this.viewModel;
        // The other three holders are read at call time, not observed here, so a later change to
        // one of them does not rebuild the list through this function.
        List items = NavigationMenuViewModel.buildNavigationSections(navigationMenuViewModel,
                (NavigationMenuTheme) navigationMenuViewModel.currentSection.getValue(),
                (MenuSearchInput) navigationMenuViewModel.menuFooter.getValue(), list,
                (MenuFooter) navigationMenuViewModel.menuItems.getValue());
        // Each call replaces the whole published list with the newly built one.
        liveData.setValue(items);
        return Unit.INSTANCE;
    }
}
