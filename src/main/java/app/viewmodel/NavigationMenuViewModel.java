/*
 * Holds the navigation menu's state as LiveData derived from two flows. The menu data flow becomes
 * menuResponse, which is mapped into menuTitle, menuFooter, menuItems and sectionItems; the menu
 * flow becomes currentSection. Two MediatorLiveData combine these: footerState is fed by menuTitle
 * and footerVisible, and sectionList by sectionItems, currentSection, menuFooter and menuItems.
 * Static helpers build the row view models and choose the drawer action for the footer.
 */
package app.viewmodel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.api.MenuFooter;
import app.api.MenuLink;
import app.api.MenuSearchInput;
import app.api.MenuSection;
import app.api.NavigationMenuApiResponse;
import api.NavigationMenuData;
import app.dependencies.NavigationMenuFlow;
import renvitro.RenviTro;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import app.theme.NavigationMenuTheme;
import toolbar.CloseDrawerAction;
import toolbar.NavigationAction;
import toolbar.NoneAction;
import toolbar.OpenDrawerAction;
import kotlinx.coroutines.flow.Flow;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.FlowLiveDataConversions;

public final class NavigationMenuViewModel extends ViewModel {
	public Flow<NavigationMenuApiResponse> menuData;
	public Flow<NavigationMenuTheme> themeData;
	public final Function1<RenviTro, Unit> linkOpener;
	public final LiveData menuTitle;
	public final LiveData menuFooter;
	public final LiveData menuItems;
	public final LiveData sectionItems;
	public final LiveData currentSection;
	public final MutableLiveData<Boolean> footerVisible;
	public final MediatorLiveData<NavigationAction> footerState;
	public final MediatorLiveData<List<ViewModel>> sectionList;

	public NavigationMenuViewModel(NavigationMenuData navigationMenuData, NavigationMenuFlow navigationMenuFlow, Function1<RenviTro, Unit> menuSelectionHandler) {
		super();
		linkOpener = menuSelectionHandler;
		// asLiveData collects the flow only while the LiveData has active observers. Nothing is
		// read from the menu data until some derived LiveData, such as footerState or sectionList,
		// is observed.
		LiveData menuResponse = Transformations.map(FlowLiveDataConversions.asLiveData(navigationMenuData), NonEmptyFooterMapper.INSTANCE);
		menuTitle = Transformations.map(menuResponse, NonNullFilter.INSTANCE);
		menuFooter = Transformations.map(menuResponse, NavigationItemSelector.INSTANCE);
		menuItems = Transformations.map(menuResponse, FooterLinkMapper.INSTANCE);
		sectionItems = Transformations.map(menuResponse, NavigationChildrenSelector.INSTANCE);
		// Like the menu data, this flow is collected only while currentSection is active.
		currentSection = FlowLiveDataConversions.asLiveData(navigationMenuFlow);
		// Starts with no value, so its mapper in footerState first runs after EnableFlagAction or
		// DisableFlagAction sets it.
		footerVisible = new MutableLiveData<>();
		MediatorLiveData<NavigationAction> footerState = new MediatorLiveData<>();
		EnabledStateMapper enabledStateMapper = new EnabledStateMapper(footerState, this);
		// A MediatorLiveData observes its sources only while it has an active observer itself.
		// footerState stays idle until something observes it.
		footerState.addSource(menuTitle, new LiveDataObserverAdapter(enabledStateMapper));
		ToggleStateMapper toggleStateMapper = new ToggleStateMapper(footerState, this);
		footerState.addSource(footerVisible, new LiveDataObserverAdapter(toggleStateMapper));
		this.footerState = footerState;
		MediatorLiveData<List<ViewModel>> sectionList = new MediatorLiveData<>();
		ViewModelListCombiner viewModelListCombiner = new ViewModelListCombiner(sectionList, this);
		// The four sources are registered one by one. Each mapper receives sectionList and this
		// view model.
		sectionList.addSource(sectionItems, new LiveDataObserverAdapter(viewModelListCombiner));
		SiteThemeMenuMapper siteThemeMenuMapper = new SiteThemeMenuMapper(sectionList, this);
		sectionList.addSource(currentSection, new LiveDataObserverAdapter(siteThemeMenuMapper));
		MenuContentMapper menuContentMapper = new MenuContentMapper(sectionList, this);
		sectionList.addSource(menuFooter, new LiveDataObserverAdapter(menuContentMapper));
		FooterMapper footerMapper = new FooterMapper(sectionList, this);
		sectionList.addSource(menuItems, new LiveDataObserverAdapter(footerMapper));
		this.sectionList = sectionList;
	}

	// Builds the menu list: search first, then each section header with its links, then the footer.
	// Without a theme the list stays empty.
	public static final List buildNavigationSections(NavigationMenuViewModel navigationMenuViewModel, NavigationMenuTheme navigationMenuTheme, MenuSearchInput menuSearchInput, List sections, MenuFooter footer) {
		// Example: with a theme, a search input, sections of two and one links, and a footer, the
		// result has seven rows. They are search, header, link, link, header, link, footer.
		List empty = EmptyList.INSTANCE;
		ArrayList result = null;
		Object footerViewModel = null;
		if (navigationMenuTheme != null) {
			SearchViewModel searchViewModel;
			if (menuSearchInput != null) {
				// Each row gets its own LoadingResetCallback bound to this view model's openLink.
				// Any row's link reaches the same handler.
				LoadingResetCallback searchLinkOpener = new LoadingResetCallback(1, navigationMenuViewModel, NavigationMenuViewModel.class, "openLink", "openLink(Lmodolabs/tordelor/renvitro/RenviTro;)V", 0);
				searchViewModel = new SearchViewModel(menuSearchInput, navigationMenuTheme, searchLinkOpener);
			} else {
				searchViewModel = null;
			}
			if (footer != null) {
				int linkSelectedColor = navigationMenuTheme.linkSelectedColor;
				int backgroundColor = navigationMenuTheme.headingBackgroundColor;
				int headingTextColor = navigationMenuTheme.headingTextColor;
				// The footer colors are built in the order headingBackgroundColor,
				// linkSelectedColor, headingTextColor.
				NavigationFooterTheme footerColors = new NavigationFooterTheme(backgroundColor, linkSelectedColor, headingTextColor);
				ThemedMenuFooter footerContent = new ThemedMenuFooter(footer, footerColors);
				LoadingResetCallback footerLinkOpener = new LoadingResetCallback(1, navigationMenuViewModel, NavigationMenuViewModel.class, "openLink", "openLink(Lmodolabs/tordelor/renvitro/RenviTro;)V", 0);
				footerViewModel = new FooterViewModel(footerContent, footerLinkOpener);
			}
			Collection searchViewModels = (Collection) (searchViewModel != null ? CollectionsKt.listOf(searchViewModel) : empty);
			Iterable sectionIterable = (Iterable) (sections == null ? empty : sections);
			ArrayList sectionViewModels = new ArrayList<>();
			for (MenuSection menuSection : (Iterable<MenuSection>) sectionIterable) {
				String heading = menuSection.heading;
				SectionHeaderViewModel sectionHeader = new SectionHeaderViewModel(heading, navigationMenuTheme);
				Iterable<MenuLink> links = (Iterable) menuSection.links;
				// For a Collection this gives its size, otherwise 10. The value serves only as the
				// initial capacity.
				int size = CollectionsKt.collectionSizeOrDefault(links, 10);
				ArrayList linkViewModels = new ArrayList<>(size);
				for (MenuLink menuLink : links) {
					LoadingResetCallback itemLinkOpener = new LoadingResetCallback(1, navigationMenuViewModel, NavigationMenuViewModel.class, "openLink", "openLink(Lmodolabs/tordelor/renvitro/RenviTro;)V", 0);
					linkViewModels.add(new NavigationMenuLinkViewModel(menuLink, navigationMenuTheme, itemLinkOpener));
				}
				// Keeps each header directly before its own links. Sections keep their input
				// order.
				CollectionsKt.addAll(sectionViewModels, CollectionsKt.plus((Collection) CollectionsKt.listOf(sectionHeader), linkViewModels));
			}
			ArrayList withSearch = (ArrayList) CollectionsKt.plus(searchViewModels, sectionViewModels);
			result = (ArrayList) CollectionsKt.plus(withSearch, (Iterable) (footerViewModel != null ? CollectionsKt.listOf(footerViewModel) : empty));
			// footerViewModel is reused to mark that a list was built. It is non-null here even
			// without a footer, so the return picks result whenever a theme was given.
			footerViewModel = result;
		}
		return footerViewModel != null ? result : empty;
	}

	/**
	 * Example: enabled and open gives CloseDrawerAction, whose callback sets footerVisible to
	 * false. Enabled and not open gives OpenDrawerAction, setting it to true. Not enabled gives
	 * NoneAction.NONE whatever open is.
	 */
	public static final NavigationAction selectFooterState(NavigationMenuViewModel navigationMenuViewModel, boolean enabled, boolean open) {
		NavigationAction navigationAction;
		if (enabled && open) {
			navigationAction = new CloseDrawerAction(new DisableFlagAction(navigationMenuViewModel));
		}
		else if (enabled && !open) {
			navigationAction = new OpenDrawerAction(new EnableFlagAction(navigationMenuViewModel));
		}
		else {
			navigationAction = NoneAction.NONE;
		}
		return navigationAction;
	}
}
