/*
 * Rebuilds the navigation section list when a new MenuSearchInput arrives. It pairs the input with
 * the current section theme, the sectionItems and the MenuFooter held in menuItems, then publishes
 * the built list through the mediator.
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

public final class MenuContentMapper extends Lambda implements Function1 {
    public final MediatorLiveData<List<ViewModel>> liveData;
    public final NavigationMenuViewModel viewModel;

    public MenuContentMapper(MediatorLiveData<List<ViewModel>> mediatorLiveData, NavigationMenuViewModel screenViewModel) {
        super(1);
        this.liveData = mediatorLiveData;
        this.viewModel = screenViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        MenuSearchInput menuSearchInput = (MenuSearchInput) obj;
        MediatorLiveData<List<ViewModel>> mediatorLiveData = this.liveData;
        NavigationMenuViewModel screenViewModel = this.viewModel;
        // Values whose sources have not emitted yet come back as null and are passed through
        // unchanged.
        NavigationMenuTheme navigationMenuTheme = (NavigationMenuTheme) screenViewModel.currentSection.getValue();
        // The incoming search input fills the second argument. FooterMapper and
        // SiteThemeMenuMapper fill that slot from the view model's menuFooter.
        List buildNavigationSections = NavigationMenuViewModel.buildNavigationSections(screenViewModel, navigationMenuTheme, menuSearchInput, (List) screenViewModel.sectionItems.getValue(), (MenuFooter) screenViewModel.menuItems.getValue());
        mediatorLiveData.setValue(buildNavigationSections);
        return Unit.INSTANCE;
    }
}
