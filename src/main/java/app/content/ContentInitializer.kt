package app.content

import android.app.KeyguardManager
import androidx.lifecycle.asLiveData
import app.api.ApiSequencer
import app.api.LoginApiResponse
import app.api.LoginStatusUpdate
import app.biometric.BiometricKeystore
import app.bottomnav.BottomNavigationState
import app.bottomnav.BottomTabConfiguration
import app.bottomnav.ListState
import app.bottomnav.NavIconConfigs
import app.bottomnav.NavigationViewModel
import app.bottomnav.ResetTabReceiver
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
import login.LoginSessionManager
import login.LoginState
import login.SessionCleaner
import menu.MenuItemViewModel
import welbemex.tordelor.activity.ActivityResult
import welbemex.tordelor.logging.DeviceInformation
import welbemex.tordelor.logging.EventListener
import toolbar.usermenu.UserMenuPresenter
import java.util.concurrent.atomic.AtomicBoolean
import app.api.NavigationMenuApiResponse
import app.api.TabConfiguration
import app.api.UserMenuApiResponse
import app.content.modal.ThemeFlowMapper
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import toolbar.ToolbarItem
import toolbar.ToolbarViewModel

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
    @JvmField val userMenuPresenter: UserMenuPresenter,
    val screenViewModel: NavigationStateViewModel,
    val tabbedContentViewModel: TabbedContentViewModel,
    val bottomNavigationViewModel: NavigationViewModel,
    @JvmField val contentTabBottomNavigationViewModel: BottomNavigationState,
    val navigationMenuViewModel: NavigationMenuViewModel,
    val logger: EventListener,
    private val selectedTab: Flow<ListState>,
    val biometricKeystoreFacade: BiometricKeystore,
    private val onSelection: () -> DeviceInformation,
) {
    private val hasInitialized = AtomicBoolean(false)
    var loadJob: Job? = null
    private var pendingRenviTro: RenviTro? = null

    /** The device information of a log event, as ContentLoggingSuspend reads it. */
    fun interface LogContextProvider { fun current(): DeviceInformation }

    @JvmField
    val logContextProvider = LogContextProvider { onSelection() }

    /** The tab pipelines, under the name the content jobs read. */
    @JvmField
    val contentRepository: MultiContentRequestManager = multi

    /** The tab content coordinator, under the name the content jobs read. */
    @JvmField
    val tabRepository: BrileNoManager = multi2

    @JvmField
    val scope: CoroutineScope = coroutineScope

    /** The current site; a new one closes any modal content. */
    val siteRequests: Flow<String>
        get() = currentUrlFlow

    /** True once the tabs of the latest hello reply are set up (see loadingFlow). */
    val tabSelections: StateFlow<Boolean>
        get() = loadingFlow

    /**
     * Badges reach the UI only while the login state's tab configuration includes a "messaging"
     * tab; otherwise the selected-tab state is replaced with ListState.Empty, so a removed
     * messaging tab never keeps a stale badge.
     */
    val stateFlow: Flow<ListState> = combine(
        MessagingTabFlow(apiSequencer.loginState),
        selectedTab,
    ) { hasMessagingTab, badgeState ->
        if (hasMessagingTab) badgeState else ListState.Empty.instance
    }

    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)


    val loadingFlow: StateFlow<Boolean> =
        loadingState.asStateFlow()

    /**
     * The unread badge of the user-menu toolbar item: there only when no messaging tab shows it.
     */
    @Suppress("UNCHECKED_CAST")
    private val toolbarUserMenuBadgeConfiguration: Flow<ListState> = combine(
        MessagingTabFlow(apiSequencer.loginState),
        selectedTab,
        ToolbarBadgeLambda(3, null) as suspend (Boolean, ListState) -> ListState,
    )

    /**
     * Starts the content, once; later calls do nothing. The screen gets a toolbar; the hello
     * reply then sets up the screen and the tabs (ContentSyncCoroutine). Modal content closes when
     * the site changes; selecting a bottom tab switches to its pipeline, and selecting it again
     * scrolls its page to the top or takes it back to its first page; a cancelled login sets the
     * tabs up again; the bottom navigation follows the active pipeline; the toolbar shows the
     * current tab's image, its navigation button and the user menu item.
     */
    @Suppress("UNCHECKED_CAST")
    fun initialize() {
        if (!hasInitialized.compareAndSet(false, true)) {
            return
        }
        val toolbar = ToolbarViewModel(ThemeFlowMapper(siteTheme), navigationMenuViewModel.footerState, toolbarImage())
        coroutineScope.launch { ContentSyncCoroutine(this@ContentInitializer, toolbar)() }
        coroutineScope.launch { ContentInitFlowCoroutine(this@ContentInitializer)() }
        coroutineScope.launch { ContentInitializerRefreshJob(this@ContentInitializer).run() }
        coroutineScope.launch { ContentInitializerWatchJob(this@ContentInitializer).run() }
        apiSequencer.loginState.filterNotNull()
            .onEach { AuthCancellationMonitor(this)(it) }
            .launchIn(coroutineScope)
        apiSequencer.loginRequestState.filterIsInstance<LoginState.Finished>()
            .mapNotNull { it.loginApiResponse }
            .onEach { applyLoginReply(it) }
            .launchIn(coroutineScope)
        multi.selectedPipeline
            .onEach(InitialTabLambda(this, null) as suspend (PipelineState) -> Unit)
            .launchIn(coroutineScope)
        setToolbarVisibility(toolbar)
        combine(
            apiSequencer.menusResponse.mapNotNull { it?.userMenuApiResponse },
            apiSequencer.menusResponse.map { it?.navigationMenuApiResponse },
            toolbarUserMenuBadgeConfiguration,
            ContentInitializerMenuSuspend(this, null) as suspend (UserMenuApiResponse, NavigationMenuApiResponse?, ListState) -> ToolbarItem,
        ).onEach { ContentInitializerJob(toolbar).run(it) }
            .launchIn(coroutineScope)
    }

    /**
     * The reply of a login request. A login's return URL becomes what the selected tab opens when
     * the hello reply that the login asks for (its login hash changed) sets the tabs up again; it is
     * set first, as that hello is already on its way. LoginSessionManager applies the reply (logout
     * URL, app lock, user attributes, refresh URL, commands); then a logout drops the saved login
     * token, and on a device with a secure lock screen a login keeps its token when the user asked
     * to be remembered and drops it otherwise.
     */
    private fun applyLoginReply(reply: LoginApiResponse) {
        val login = reply.action == LoginApiResponse.Action.LOGIN
        if (login) {
            pendingRenviTro = RenviTroCreator.create(reply.returnUrl)
        }
        logLoginUpdate(reply.action, reply.userUniqueIdentifier, reply.returnUrl)
        LoginSessionManager.INSTANCE.handleLoginResponse(reply) {
            val keyguard = loginTokenHandler.context.getSystemService(KeyguardManager::class.java)
            when {
                !login -> SessionCleaner.clearSavedSession(loginTokenHandler, reply)
                keyguard?.isKeyguardSecure != true -> {}
                reply.isRemembered && !reply.token.isNullOrBlank() -> loginTokenHandler.saveLoginToken(reply)
                else -> SessionCleaner.clearSavedSession(loginTokenHandler, reply)
            }
        }
    }

    /**
     * The image of the active tab's navigation bar: the tab's own, or the site's when the tabs
     * are not configured one by one.
     */
    @Suppress("UNCHECKED_CAST")
    private fun toolbarImage(): Flow<RenviTro?> = combine(
        MappedIntegerFlow(multi.selectedPipeline),
        combine(
            ContentTabFlow(apiSequencer.loginState),
            ContentNameFlow(apiSequencer.siteConfigResponse),
            ToolbarImageUrlsLambda(3, null) as suspend (TabConfiguration?, String?) -> List<RenviTro?>,
        ),
        ToolbarImageSuspend(3, null) as suspend (Int, List<RenviTro?>) -> RenviTro?,
    )

    /**
     * Hides the toolbar's navigation button while the site home has no top navigation bar, there
     * is a single tab and it shows its first page.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setToolbarVisibility(toolbar: ToolbarViewModel) {
        combine(
            ToolbarVisibleFlow(apiSequencer.siteConfigResponse),
            ToolbarItemCountFlow(multi.selectedPipeline),
            ToolbarStackSizeLoader(this).currentStackSize(),
            HideToolbarLambda(4, null) as suspend (Boolean, Int, Int) -> Boolean,
        ).onEach(ToolbarVisibilityLambda(toolbar, null) as suspend (Boolean) -> Unit)
            .launchIn(coroutineScope + Dispatchers.Main)
    }

    /** Logs the login or logout of [authority] whose page is [url] (ContentLoggingSuspend). */
    fun logLoginUpdate(action: LoginApiResponse.Action, authority: String?, url: String?) {
        ContentLoggingSuspend(this, null).invoke(LoginStatusUpdate(action, authority), url, null)
    }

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
                it,
                if (it.id == "messaging") selectedTab else flowOf(
                    ListState.Empty.instance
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
                            index,
                            id,
                            title,
                            iconConfig?.defaultIcon,
                            iconConfig?.activeIcon,
                            ResetTabReceiver(1, contentTabBottomNavigationViewModel, BottomNavigationState::class.java, "onClickSelectedMenuItem", "onClickSelectedMenuItem(Lmenu/MenuItemViewModel;)V", 0)
                        )
                    }
                }
            }
            contentTabBottomNavigationViewModel.bottomNavigationViewModel.menuItems.value = menuItems
            // One combined list of badge states is published, ordered like the menu items; it
            // emits only after every tab's flow has emitted at least once.
            contentTabBottomNavigationViewModel.bottomNavigationViewModel.navigationSource.value =
                combine(tabConfigList.map { it.badgeConfiguration }) { it.toList() }.asLiveData()
        }
        loadingState.value = true
    }

    companion object {
        /** The log event's context of a URL: "internal" or "external". */
        @JvmStatic
        fun toLogUrl(initializer: ContentInitializer, url: String?): String = initializer.classifyUrl(url)
    }
}
