/*
 * Rebuilds the navigation section list when the section theme changes. It pairs the new
 * NavigationMenuTheme with the view model's current menuFooter, sectionItems and menuItems values
 * and publishes the result through the mediator.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import app.api.MenuFooter;
import app.api.MenuSearchInput;
import app.theme.NavigationMenuTheme;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SiteThemeMenuMapper extends Lambda implements Function1 {
    public final MediatorLiveData<List<ViewModel>> liveData;
    public final NavigationMenuViewModel viewModel;

    public SiteThemeMenuMapper(MediatorLiveData<List<ViewModel>> mediatorLiveData, NavigationMenuViewModel screenViewModel) {
        super(1);
        this.liveData = mediatorLiveData;
        this.viewModel = screenViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        NavigationMenuTheme navigationMenuTheme = (NavigationMenuTheme) obj;
        MediatorLiveData<List<ViewModel>> mediatorLiveData = this.liveData;
        NavigationMenuViewModel screenViewModel = this.viewModel;
        // Only the theme comes from the argument. The other three inputs are the latest stored
        // values, which may be null before their sources emit.
        MenuSearchInput menuSearchInput = (MenuSearchInput) screenViewModel.menuFooter.getValue();
        // The argument order is the same as in MenuContentMapper and FooterMapper; only the slot
        // filled from the incoming value differs.
        List buildNavigationSections = NavigationMenuViewModel.buildNavigationSections(screenViewModel, navigationMenuTheme, menuSearchInput, (List) screenViewModel.sectionItems.getValue(), (MenuFooter) screenViewModel.menuItems.getValue());
        mediatorLiveData.setValue(buildNavigationSections);
        return Unit.INSTANCE;
    }
}
