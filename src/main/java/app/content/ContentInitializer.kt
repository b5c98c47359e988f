package app.content

import androidx.lifecycle.asLiveData
import app.api.ApiSequencer
import app.biometric.BiometricKeystore
import app.bottomnav.BottomNavigationState
import app.bottomnav.BottomTabConfiguration
import app.bottomnav.ListState
import app.bottomnav.NavIconConfigs
import app.bottomnav.NavigationViewModel
import app.tordelor.net.LaunchUrlRepository
import app.presenter.ContentPresenter
import app.theme.SiteTheme
import renvitro.RenviTro
import renvitro.RenviTroCreator
import app.viewmodel.NavigationMenuViewModel
import app.viewmodel.NavigationStateViewModel
import app.viewmodel.TabbedContentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import login.SessionCleaner
import menu.MenuItemViewModel
import welbemex.tordelor.activity.ActivityResult
import welbemex.tordelor.logging.DeviceInformation
import welbemex.tordelor.logging.EventListener
import toolbar.usermenu.UserMenuPresenter
import java.util.concurrent.atomic.AtomicBoolean

class ContentInitializer(
    val coroutineScope: CoroutineScope,
    val apiSequencer: ApiSequencer,
    private val multi: MultiContentRequestManager,
    private val multi2: BrileNoManager,
    val activityResult: Flow<ActivityResult>,
    val modalContentPresenter: ContentPresenter,
    private val loginContentPresenter: ContentPresenter,
    private val currentUrlFlow: Flow<String>,
    private val loginTokenHandler: SessionCleaner,
    private val siteRequestRepository: LaunchUrlRepository,
    private val siteTheme: Flow<SiteTheme>,
    private val userMenuPresenter: UserMenuPresenter,
    val screenViewModel: NavigationStateViewModel,
    val tabbedContentViewModel: TabbedContentViewModel,
    val bottomNavigationViewModel: NavigationViewModel,
    private val contentTabBottomNavigationViewModel: BottomNavigationState,
    val navigationMenuViewModel: NavigationMenuViewModel,
    val logger: EventListener,
    private val selectedTab: Flow<ListState>,
    val biometricKeystoreFacade: BiometricKeystore,
    private val onSelection: () -> DeviceInformation,
) {
    private val hasInitialized = AtomicBoolean(false)
    var loadJob: Job? = null
    private var pendingRenviTro: RenviTro? = null

    /**
     * Badges reach the UI only while the login state's tab configuration includes a "messaging"
     * tab; otherwise the selected-tab state is replaced with ListState.Empty, so a removed
     * messaging tab never keeps a stale badge.
     */
    val stateFlow: Flow<ListState> = combine(
        MessagingTabFlow(apiSequencer.loginState),
        selectedTab,
    ) { hasMessagingTab, badgeState ->
        if (hasMessagingTab) badgeState else ListState.Empty
    }

    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)


    val loadingFlow: StateFlow<Boolean> =
        loadingState.asStateFlow()

    /**
     * A null or unparseable URL counts as "internal"; only a URL that parses and reports itself
     * external yields "external".
     */
    private fun classifyUrl(url: String?): String =
        if (RenviTroCreator.create(url)?.isExternal() == true) {
            "external"
        } else {
            "internal"
        }

    /**
     * Yields at most one tab, with empty id, title and icon name around the parsed URL; an
     * unparseable URL gives an empty list.
     */
    fun buildTabsFor(url: String?): List<ContentTabConfiguration> =
        (RenviTroCreator.create(url)?.let { ContentTabConfiguration("", "", it, "") }?.let { listOf(it) }
            ?: emptyList())

    suspend fun refreshTabs(tabs: List<ContentTabConfiguration>) {
        // The pending URL is consumed once: it is cleared before the pipelines start, so a later
        // refresh never reapplies it.
        val renviTro = pendingRenviTro
        pendingRenviTro = null
        // A negative active index, meaning no selection yet, is treated as the first tab.
        val selectedIndex = multi.selectedPipeline.value.activePipelineIndex.coerceAtLeast(0)

        // Only the tab at the selected index receives the pending URL as its initial target; every
        // other tab starts at its own root URL.
        multi.configureContentAndStartPipelines(
            contentConfigList = tabs.mapIndexed { index, tabItem ->
                ContentConfig(
                    tabItem.rootUrl,
                    if (renviTro != null &&
                        index == selectedIndex
                    ) renviTro
                    else null,
                    tabItem.id,
                )
            },
            selectedIndex,
        )

        configureBottomNavigation(tabs)
    }
    /**
     * Loading is marked true only after the menu items and badge source have been set on the main
     * thread, so observers of loadingFlow see a populated bottom navigation.
     */
    private suspend fun configureBottomNavigation(contentTabConfigList:List<ContentTabConfiguration>){
        val tabConfigList = contentTabConfigList.map {
            // Only the tab whose id is "messaging" gets the live badge flow; all others get a
            // constant empty state.
            BottomTabConfiguration(
                contentTabConfiguration = it,
                badgeState = if (it.id == "messaging") selectedTab else flowOf(
                    ListState.Empty
                )
            )
        }
        // The view models and LiveData assignment are done on the main dispatcher.
        withContext(Dispatchers.Main) {
            // Menu item ids are list positions, so they line up with the pipeline indices passed
            // to configureContentAndStartPipelines.
            val menuItems = tabConfigList.mapIndexed { index, it ->
                it.contentTabConfiguration.run {
                    iconName.let { iconName ->
                        NavIconConfigs.iconConfigs[iconName]
                    }.let { iconConfig ->
                        MenuItemViewModel(
                            id = index,
                            navId = id,
                            title = title,
                            icon = iconConfig?.defaultIcon,
                            selectedIcon = iconConfig?.activeIcon,
                            onSelect = contentTabBottomNavigationViewModel::onClickSelectedMenuItem
                        )
                    }
                }
            }
            contentTabBottomNavigationViewModel.bottomNavigationViewModel.setMenuItemViewModels(menuItems)
            // One combined list of badge states is published, ordered like the menu items; it
            // emits only after every tab's flow has emitted at least once.
            contentTabBottomNavigationViewModel.bottomNavigationViewModel.navigationSource.value =
                combine(tabConfigList.map { it.badgeState }) { it.toList() }.asLiveData()
        }
        loadingState.value = true
    }
}
