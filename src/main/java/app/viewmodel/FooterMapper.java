/*
 * Rebuilds the navigation section list when a new MenuFooter arrives. It reads the view model's
 * current section theme, its menuFooter value and its sectionItems. It passes them, together with
 * the new footer, to buildNavigationSections and publishes the resulting list through the
 * mediator.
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

public final class FooterMapper extends Lambda implements Function1 {
    public final MediatorLiveData<List<ViewModel>> liveData;
    public final NavigationMenuViewModel viewModel;

    public FooterMapper(MediatorLiveData<List<ViewModel>> mediatorLiveData, NavigationMenuViewModel screenViewModel) {
        super(1);
        this.liveData = mediatorLiveData;
        this.viewModel = screenViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        MenuFooter menuFooter = (MenuFooter) obj;
        MediatorLiveData<List<ViewModel>> mediatorLiveData = this.liveData;
        NavigationMenuViewModel screenViewModel = this.viewModel;
        // Each of these reads returns null if its source has not emitted yet, and the null is
        // passed on unchanged.
        NavigationMenuTheme navigationMenuTheme = (NavigationMenuTheme) screenViewModel.currentSection.getValue();
        MenuSearchInput menuSearchInput = (MenuSearchInput) screenViewModel.menuFooter.getValue();
        List list = (List) screenViewModel.sectionItems.getValue();
        // The new footer fills the fifth argument here. MenuContentMapper and SiteThemeMenuMapper
        // fill that slot from menuItems instead.
        List buildNavigationSections = NavigationMenuViewModel.buildNavigationSections(screenViewModel, navigationMenuTheme, menuSearchInput, list, menuFooter);
        mediatorLiveData.setValue(buildNavigationSections);
        return Unit.INSTANCE;
    }
}
