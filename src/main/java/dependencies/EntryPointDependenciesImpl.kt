/*
 * Builds and holds the application's object graph, keeping its services in lazy properties that
 * accessor methods return as one shared instance each. Hot flows created here (activity results,
 * site state, navigation events, plugin requests) connect the services, and collectors run in
 * GlobalScope for the life of the process. The four init blocks run in declaration order and force
 * several lazies during construction. They forward foreground status, observe location requests,
 * register the global API callbacks and collect plugin results. createContentLoader builds, for
 * each content stack, the ordered chain of page and web URL handlers, while initialize() and
 * start() finish setup after construction.
 */
package dependencies

import android.content.Context
import android.content.pm.PackageManager
import api.ApiRequestRunner
import api.AppDataRepository
import api.ResponseCache
import auth.TokenManager
import biometrics.BiometricAuthenticator
import biometrics.BiometricSupport
import communicate.CommunicateRepository
import communicate.communicateGetRequest
import content.CompositeContentHandler
import content.ConnectivityMonitor
import content.ContentCoordinator
import content.ContentDownloader
import content.ContentHandler
import content.ContentLoadState
import content.ContentLoader
import content.ContentPipeline
import app.content.ContentRequest
import content.ExternalUrlOpener
import app.content.PipelineState
import content.TabContentCoordinator
import content.TabSwitchCoordinator
import content.WebContentLoader
import content.WebContentRequest
import content.stack.ContentStack
import contentstack.StackEventBus
import contentstack.StackItem
import core.AppServices
import core.CallbackPair
import app.tordelor.net.LaunchUrlRepository
import core.LinkInfo
import core.ResponseParser
import downloads.DownloadNotifier
import downloads.DownloadStorage
import externallogin.ExternalLoginContentPresenter
import externallogin.ExternalLoginHandler
import app.ralletec.LogoutRenviTroContentRequestHandler
import intents.ActivityIntentResolver
import intents.BasicIntentResolver
import intents.ChooserIntentResolver
import intents.FallbackIntentResolver
import intents.IntentResolver
import intents.IntentResolverChain
import garlelix.BridgeLogHandler
import garlelix.BridgeNavigationHandler
import garlelix.BridgeReadyHandler
import garlelix.LocationRequestHandler
import garlelix.PageStateChangeHandler
import renvitro.RenviTro
import renvitro.RenviTroImpl
import renvitro.MenuItemTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import menu.MenuController
import menu.MenuLinkClickHandler
import messages.MessageDisplayer
import welbemex.tordelor.R
import welbemex.tordelor.activity.ActivityLifecycleMonitor
import app.dependencies.ForegroundActivityGetter
import navigation.NavigationStrategyProvider
import content.isConnected
import content.open
import content.startDownload
import kotlinx.coroutines.flow.filterIsInstance
import welbemex.tordelor.activity.ActivityResult
import app.tordelor.net.HttpRequestParams
import kotlinx.coroutines.flow.takeWhile
import welbemex.tordelor.location.LocationProviderLocationRepository
import welbemex.tordelor.location.LocationRequestConfig
import renvitro.href
import app.content.ContentRequestHolder
import app.tordelor.net.LocationSwitch
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import welbemex.tordelor.logging.DeviceMetadataRepository
import welbemex.tordelor.logging.LoggingConfiguration
import app.dependencies.CurrentActivityGetter
import androidx.lifecycle.asFlow
import app.bottomnav.ListState
import download.DownloadManagerFacade
import welbemex.tordelor.activity.ForegroundObserver
import welbemex.tordelor.activity.ForegroundStatusAction
import welbemex.tordelor.application.TordelorApplication
import welbemex.tordelor.applock.AppLockRepository
import welbemex.tordelor.applock.AppLockRepository2
import welbemex.tordelor.applock.AppLockTimer
import welbemex.tordelor.applock.AppLockUi
import welbemex.tordelor.location.BestServiceLocationProvider
import welbemex.tordelor.location.LocationProvider
import welbemex.tordelor.location.LocationProviderImpl
import welbemex.tordelor.location.LocationRequestObserver
import welbemex.tordelor.logging.DefaultLogger
import welbemex.tordelor.logging.DeferredLogger
import welbemex.tordelor.logging.LogWriter
import welbemex.tordelor.logging.Logger
import welbemex.tordelor.logging.LoggerHolder
import welbemex.tordelor.logging.LoggingConfig
import welbemex.tordelor.network.NetworkStatus
import welbemex.tordelor.network.networkStatusFlow
import navigation.NavigationBadges
import navigation.NavigationController
import navigation.NavigationItems
import navigation.NavigationState
import pluginresults.PluginManager
import pluginresults.PluginRequest
import pluginresults.PluginResultAction
import app.plugin.PluginResultHandler
import plugins.CommunicatePluginHandler
import plugins.PluginHandlerChain
import plugins.currentStackEntry
import config.AppConfig
import preferences.SiteStateObserver
import presentation.ContentPresenter
import presentation.PresenterRegistry
import requests.PluginUrl
import resources.ResourceProvider
import signout.SignOutCoordinator
import signout.SignOutManager
import signout.SignOutState
import signout.SignOutTask
import siteconfig.SiteConfig
import stack.ContentStackManager
import tabs.TabBarController
import tabs.TabBarState
import tabs.TabSignal
import urlhandlers.ActivityUrlHandler
import urlhandlers.AuthChallengeCheck
import urlhandlers.AuthChallengeHandler
import urlhandlers.AuthGateHandler
import urlhandlers.CallbackUrlHandler
import urlhandlers.ConfigUrlHandler
import urlhandlers.DownloadUrlHandler
import urlhandlers.ExternalAppHandler
import urlhandlers.NativePluginHandler
import urlhandlers.PhoneHandler
import urlhandlers.SettingsUrlHandler
import urlhandlers.TabSwitchHandler
import urlhandling.CompositeUrlHandler
import urlhandling.UrlHandler
import views.BottomNavigationProvider
import webhandlers.WebActivityHandler
import webhandlers.WebDefaultHandler
import webhandlers.WebDownloadHandler
import webhandlers.WebIntentHandler
import webhandlers.WebPluginHandler
import webhandlers.WebStackHandler

class EntryPointDependenciesImpl(application: TordelorApplication) : EntryPointDependencies {
    /**
     * Under LoggerHolder.lock, the first instance creates a DefaultLogger and stores it, and any
     * later instance reuses the stored one, so all graphs log through one logger.
     */
    private val logger: Logger = synchronized(LoggerHolder.lock) {
        LoggerHolder.instance ?: DefaultLogger().also { LoggerHolder.instance = it }
    }

    init {
        // A lambda is passed rather than a writer, so context and loggingConfig(), which are set
        // up further down in declaration order, are not read by this line itself.
        AppServices.logger = DeferredLogger({ LogWriter.create(context, loggingConfig()) }, logger)
    }

    @JvmField
    val context: Context = application.applicationContext

    private val lifecycleMonitor by lazy { ActivityLifecycleMonitor() }

    /**
     * GlobalScope is never cancelled, so every collector launched here outlives activities and
     * runs until the process ends.
     */
    private val coroutineScope: CoroutineScope = GlobalScope

    init {
        // The init blocks are placed after the lazies they reach. Kotlin creates property
        // delegates in declaration order, so moving a lazy below an init block that forces it
        // would leave its delegate unset at that moment.
        val monitor = activityMonitor()
        val foregroundObserver = ForegroundObserver(monitor)
        // Each foreground status change from the lifecycle monitor is handed to the
        // ForegroundObserver for the whole process lifetime.
        monitor.activityForegroundStatus
            .onEach(ForegroundStatusAction(foregroundObserver, null))
            .launchIn(coroutineScope)
    }

    private val resourceProvider by lazy { ResourceProvider(context.resources) }

    /**
     * An unbounded extra buffer means emit never suspends and tryEmit always succeeds. There is no
     * replay, though, so a collector that subscribes late misses results emitted before it
     * arrived.
     */
    private val activityResult = MutableSharedFlow<Any>(extraBufferCapacity = Int.MAX_VALUE)

    private val presenters by lazy { PresenterRegistry() }

    /**
     * With no buffer, emit suspends until every current subscriber has received the value. When
     * there are no subscribers, the value is dropped at once.
     */
    internal val refreshEvents = MutableSharedFlow<Any>()

    /**
     * The location provider sees activity results through activityResult and asks the monitor for
     * the current activity each time it needs one.
     */
    private val locationProvider: LocationProvider by lazy {
        LocationProviderImpl(
            BestServiceLocationProvider(
                context,
                activityMonitor(),
                activityResult
            ),
            activityMonitor()::getActivity
        )
    }

    private val configPrefs by lazy {
        // Manifest meta-data and the private shared preferences are both handed to
        // LaunchUrlRepository. createLocationRepository opens preferences under the same name
        // argument, so both use one store.
        val meta = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData
        val prefs = context.getSharedPreferences(null as String?, Context.MODE_PRIVATE)
        LaunchUrlRepository(meta, prefs)
    }

    /**
     * Tokens come from the application through ApplicationTokenSource and are kept in
     * TokenStorage. appData reads them through getToken.
     */
    private val tokenProvider by lazy { TokenManager(ApplicationTokenSource(application), TokenStorage) }

    /**
     * Starts as null. As a StateFlow it conflates, so setting an equal value again does not notify
     * collectors.
     */
    private val currentSiteState = MutableStateFlow<Any?>(null)

    private val internalCommands = MutableSharedFlow<Any>()
    /**
     * Also passed to PageStateChangeHandler in each content loader, so page state changes from web
     * content reach the data repository over this flow.
     */
    private val navigationEvents = MutableSharedFlow<RenviTro>()

    private val messageDisplayer by lazy {
        MessageDisplayer(activityMonitor()::getActivity, null)
    }

    private val appData by lazy {
        // Besides shared flows and services, the repository gets callbacks into this instance.
        // These cover building location repositories, waiting for connectivity and reading tokens.
        // Forcing appData therefore also forces apiRequestRunner, locationProvider and
        // configPrefs.
        AppDataRepository(
            context,
            coroutineScope,
            resources(),
            apiRequestRunner,
            locationProvider,
            configPrefs,
            currentSiteState,
            internalCommands,
            navigationEvents,
            CreateLocationRepositoryReference(
                2, this, EntryPointDependenciesImpl::class.java, "createLocationRepository",
                "createLocationRepository(Lmodolabs/tordelor/location/LocationRequestConfig;J)Lmodolabs/tordelor/location/LocationProviderLocationRepository;",
                0
            ),
            messageDisplayer,
            ApiCallbacks(this),
            RequireInternetConnectionReference(
                1, this, EntryPointDependenciesImpl::class.java, "requireInternetConnectionWithMessage",
                "requireInternetConnectionWithMessage(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
            ),
            tokenProvider::getToken
        )
    }

    /**
     * Holds the cached API responses whose keys loadAppContentAfterSignOut removes.
     */
    private val responseCache by lazy { ResponseCache(CachePreferencesProvider) }

    /**
     * siteConfigs() returns this one instance, so the tab bar, badges, navigation items,
     * presenters and coordinator all read the same site config flow.
     */
    private val siteConfigFlow: Flow<SiteConfig> by lazy { SiteConfigFlow(appDataRepository().siteConfig) }

    private val tabBarState by lazy { TabBarState(TabConfigFlow(siteConfigs()), isLoggedInState()) }

    private val tabBarController by lazy { TabBarController(tabBarState) }

    private val navigationBadges by lazy {
        val badgeCounts = appDataRepository().badgeCounts
        // Badge counts from the repository are combined with badge settings from the site config.
        NavigationBadges(badgeCounts, BadgeConfigFlow(siteConfigs()), BadgeCallback(this))
    }

    private val navigationItems by lazy { NavigationItems(siteConfigs()) }

    private val navigation by lazy { NavigationState() }

    private val responseParser by lazy { ResponseParser() }

    /**
     * The response parser is shared with webContentLoader, so API and web content responses are
     * parsed by one object.
     */
    private val apiRequestRunner by lazy { ApiRequestRunner(responseParser, messageDisplayer) }

    private val downloadNotifier by lazy { DownloadNotifier(context) }

    private val downloadStorage by lazy { DownloadStorage(context, resources()) }

    private val contentDownloader by lazy {
        // Reads bottomNavigationProvider, which is declared further down. That is safe only
        // because this lazy is first forced after that delegate exists.
        ContentDownloader(context, coroutineScope, DownloadManagerFacade(downloadStorage), downloadNotifier, bottomNavigationProvider)
    }

    private val externalUrlOpener by lazy {
        // The opener receives a getter around the monitor's getActivity, so it uses whichever
        // activity is current when a URL is opened.
        ExternalUrlOpener(coroutineScope, ForegroundActivityGetter(1, activityMonitor(), ActivityLifecycleMonitor::class.java, "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0))
    }

    /**
     * This is a cold flow, so every collector starts its own network status collection from the
     * current activity.
     */
    private val networkStatus: Flow<NetworkStatus> = channelFlow {
        val activity = activityMonitor().getActivity() as Context
        activity.networkStatusFlow().collectLatest { status ->
            delay(1000L)
            send(status)
        }
    }

    private val connectivity by lazy {
        // The monitor runs on the main dispatcher within the process-wide scope.
        ConnectivityMonitor(networkStatus, resources(), coroutineScope + Dispatchers.Main)
    }

    internal val fetchEvents = MutableSharedFlow<Any>()

    internal val switchTabEvents = MutableSharedFlow<Any>()

    private val contentStackManager by lazy {
        // New stacks are built through createContentStack. Creation, closing and reset are
        // reported back to this instance, and the two event buses are handed over as well.
        ContentStackManager(
            coroutineScope,
            CreateContentStackReference(
                2, this, EntryPointDependenciesImpl::class.java, "createContentStack",
                "createContentStack(ZLjava/lang/String;)Lmodolabs/tordelor/content/stack/ContentStack;", 0
            ),
            StackCreatedAction(this),
            StackClosedAction(this),
            primaryStackEvents,
            secondaryStackEvents,
            StackResetAction(this)
        )
    }

    private val pipeline by lazy { ContentPipeline(coroutineScope, contentStackManager) }

    private val bottomNavigationProvider by lazy {
        // Looks for R.id.bottom_navigation through whichever activity the monitor reports at the
        // time.
        BottomNavigationProvider(activityMonitor()::getActivity, R.id.bottom_navigation)
    }

    private val navigationController by lazy {
        // Receives both the fetch and switch-tab event flows, and opens external URLs through
        // externalUrlOpener. The monitor's activity and lifecycle events are passed in as well.
        NavigationController(
            coroutineScope,
            resources(),
            activityMonitor(),
            activityResult,
            bottomNavigationProvider,
            siteConfigs(),
            fetchEvents,
            switchTabEvents,
            externalUrlOpener::open,
            NavigationItemAction(this),
            NavigationReselectAction(this, null),
            activityMonitor().activityAndLifecycleEvent
        )
    }

    private val communicateRepository by lazy {
        // Null communicate requests are filtered out, and the client is read from AppServices when
        // this lazy is first forced.
        val requests = appDataRepository().communicateRequests.filterNotNull()
        val client = AppServices.getClient()
        CommunicateRepository(requests, client::communicateGetRequest)
    }

    private val pluginHandlers by lazy {
        // The chain holds a single handler, CommunicatePluginHandler, and webContentLoader uses
        // it.
        PluginHandlerChain(
            arrayOf(CommunicatePluginHandler(communicateRepository, resources())),
            null
        )
    }

    private val webContentLoader by lazy {
        // One loader is shared by the tab coordinator and both presenters. Downloads go through
        // contentDownloader.startDownload.
        WebContentLoader(
            coroutineScope,
            resources(),
            responseParser,
            bottomNavigationProvider,
            navigationController,
            messageDisplayer,
            contentDownloader::startDownload,
            pluginHandlers
        )
    }

    private val tabContentCoordinator by lazy {
        // Works on the pipeline's tab stacks and receives connectivity through isConnected. Events
        // are published on primaryStackEvents, the same bus the stack manager uses.
        TabContentCoordinator(
            coroutineScope,
            brileNo().tabStacks,
            navigationItems,
            PipelineCallback(this),
            connectivityMonitor().isConnected,
            activityMonitor(),
            webContentLoader,
            messageDisplayer,
            primaryStackEvents
        )
    }

    /**
     * The primary bus is shared by the stack manager and the tab coordinator. The secondary bus
     * below is shared by the stack manager and both presenters.
     */
    private val primaryStackEvents by lazy { StackEventBus(coroutineScope) }

    private val secondaryStackEvents by lazy { StackEventBus(coroutineScope) }

    private val contentHandlers by lazy {
        // contentHandler() returns this composite, built from the tab coordinator followed by the
        // pipeline.
        CompositeContentHandler(arrayOf<ContentHandler>(tabContentCoordinator, brileNo()))
    }

    private val plugins by lazy { PluginManager(coroutineScope) }

    private val tabSwitching by lazy {
        // Forcing this lazy also forces the content coordinator, since tab selections are derived
        // from it.
        val tabSelections = TabSelectionRequests(TabSelectionFlow(contentCoordinator().tabSelections))
        TabSwitchCoordinator(
            coroutineScope,
            appDataRepository().userSession,
            appDataRepository().tabRequests,
            tabSelections,
            RequestSwitchTabReference(
                2, this, EntryPointDependenciesImpl::class.java, "requestSwitchTab",
                "requestSwitchTab(Ljava/lang/Integer;Lmodolabs/tordelor/content/ContentRequest;)V", 0
            )
        )
    }

    private val loggingSettings by lazy {
        // The manifest meta-data is read again here, separately from configPrefs and
        // deviceMetadata.
        val settingsProvider = LoggingSettingsProvider(this)
        val metaData = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData
        LoggingConfig(settingsProvider, metaData)
    }

    private val menuController by lazy {
        // menuLinkClickHandler is declared below this one. Forcing menuController from an init
        // block placed before that declaration would find its delegate unset.
        val onClickMenuLink = menuLinkClickHandler::onClickMenuLink
        MenuController(
            coroutineScope,
            resources(),
            CurrentActivityGetter(1, activityMonitor(), ActivityLifecycleMonitor::class.java, "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0),
            onClickMenuLink,
            MenuOpenAction(this),
            MenuCloseAction(this)
        )
    }

    private val menuLinkClickHandler by lazy {
        // A menu link goes either to the primary presenter or to the secondary presenter. It can
        // also go into the pipeline at the current index.
        MenuLinkClickHandler(
            contentPresenter()::show,
            secondaryPresenter::show,
            brileNo()::addContentRequestToPipelineAtCurrentIndex
        )
    }

    private val intentResolvers by lazy {
        // The resolvers are listed in order: basic, activity, chooser, then fallback. The activity
        // and chooser resolvers report back to this instance through callbacks.
        IntentResolverChain(
            listOf(
                BasicIntentResolver(),
                ActivityIntentResolver(context, IntentRequestCallback(this)),
                ChooserIntentResolver(context, IntentResultCallback(this)),
                FallbackIntentResolver()
            )
        )
    }

    /**
     * Starts as false. Both isLoggedInState() and readyState() return this same flow.
     */
    private val isLoadingFlow by lazy { MutableStateFlow(false) }

    /**
     * Has no buffer, so requestNativeContentFromPlugin suspends until the current subscribers take
     * the request. With no subscribers, the request is dropped.
     */
    private val pluginRequests = MutableSharedFlow<PluginRequest>()

    private val primaryPresenter by lazy {
        // The primary and secondary presenters are two separate objects built from identical
        // arguments, including secondaryStackEvents. Callers tell them apart only by which one
        // they hold.
        ContentPresenter(
            coroutineScope,
            presenterRegistry(),
            siteConfigs(),
            messageDisplayer,
            activityMonitor()::getActivity,
            contentStackManager,
            webContentLoader,
            secondaryStackEvents
        )
    }

    private val secondaryPresenter by lazy {
        ContentPresenter(
            coroutineScope,
            presenterRegistry(),
            siteConfigs(),
            messageDisplayer,
            activityMonitor()::getActivity,
            contentStackManager,
            webContentLoader,
            secondaryStackEvents
        )
    }

    init {
        // Forces appDataRepository() and contentPresenter() during construction. When a site
        // request arrives, a LocationContentTask is launched in the process-wide scope.
        LocationRequestObserver(
            appDataRepository().locationRequests,
            activityMonitor()::getActivity,
            contentPresenter()::show
        ) { site -> coroutineScope.launch(block = LocationContentTask(this, site, null)) }
    }

    private val externalLoginContentPresenter by lazy {
        // Gets the login referrer through a reference to this instance's loginReferrer, and
        // watches activity results to handle the external login return.
        val monitor = activityMonitor()
        val externalLoginRequests = appDataRepository().externalLoginRequests
        ExternalLoginContentPresenter(
            coroutineScope,
            monitor,
            LoginReferrerReference(
                this, EntryPointDependenciesImpl::class.java, "loginReferrer",
                "getLoginReferrer()Lmodolabs/tordelor/renvitro/RenviTro;", 0
            ),
            externalLoginRequests,
            activityResult,
            ExternalLoginAction(this, null)
        )
    }

    private val signOutCoordinator by lazy {
        // Builds the coordinator around the login preferences that AppConfig returns.
        val preferences = AppConfig.getLoginPreferencesV23()
        val monitor = activityMonitor()
        SignOutCoordinator(context, coroutineScope, preferences, monitor::getActivity)
    }

    private val coordinator by lazy {
        // The coordinator takes almost the whole graph, so forcing it builds the pipeline, both
        // presenters, the menu, the tab bar, the badges and the sign-out coordinator.
        ContentCoordinator(
            coroutineScope,
            appDataRepository(),
            brileNo(),
            tabContentCoordinator,
            activityResult.filterIsInstance<ActivityResult>(),
            contentPresenter(),
            secondaryPresenter,
            SiteStateFlow(currentSiteState),
            signOutCoordinator,
            configPrefs,
            siteConfigs(),
            menuController,
            navigationState(),
            navigationItems,
            tabBarState,
            tabBarController,
            navigationBadges,
            LoggerHolder.logger,
            combine(
                merge(flowOf(TabSignal.Initial), ConfigUpdateSignals(appDataRepository().configChanges)),
                MenuUpdateSignals(appDataRepository().menuChanges),
                UpdateSignalCombiner(3, null) as suspend (ListState, Boolean) -> ListState
            ),
            biometricAuthenticator,
            ContentReloadCallback(this)
        )
    }

    private val appLock: AppLockRepository by lazy { AppLockRepository2() }

    private val biometricAuthenticator by lazy { BiometricAuthenticator(BiometricSupport(context)) }

    init {
        // The plugin result handler is created and then forced straight away by .value further
        // down.
        val pluginResultHandler = lazy {
            PluginResultHandler(coroutineScope, PluginContentCallback(this), PluginErrorCallback(this))
        }
        lazy { SiteStateObserver(currentSiteState, SiteStateAction(this, null)) }

        // These are fields of the shared AppServices.callbacks object. Constructing a second
        // instance of this class would overwrite the callbacks registered by the first.
        val callbacks = AppServices.callbacks
        callbacks.redirectToLogin = RedirectToLoginReference(
            1, this, EntryPointDependenciesImpl::class.java, "redirectToLogin",
            "redirectToLogin(Lmodolabs/tordelor/renvitro/RenviTro;)V", 0
        )
        callbacks.onAuthFailure = AuthFailureCallback(this)
        callbacks.connectionHandlers = CallbackPair(RetryCallback(this), CancelCallback(this))
        callbacks.onApiEvent = ApiEventCallback(this)

        val handler = pluginResultHandler.value
        val pluginResults = pluginManager().pluginResults
        // Plugin results are collected in the handler's own coroutine scope rather than in this
        // class's scope.
        pluginResults.onEach(PluginResultAction(handler, null)).launchIn(handler.coroutineScope)

        // Creates the API request runner now instead of on first use.
        apiRequestRunner
    }

    fun createContentLoader(contentStack: ContentStack, callback: ContentLoadCallback?): ContentLoader {
        // A fresh load state is created for each loader. It is shared by the stack URL handler
        // factory, WebStackHandler and the returned ContentLoader.
        val loadState = ContentLoadState()
        val intentResolver = intentResolver()
        val config = configPrefs
        val settings = appDataRepository().sitesResponse
        val monitor = activityMonitor()
        val downloader = contentDownloader
        val stackHandlerFactory = StackUrlHandlerFactory(contentStack, loadState)
        val siteConfigUrls = SiteConfigUrls(siteConfigs())
        val nativeContentRequest = ::requestNativeContentFromPlugin
        val loginReferrer = LoginReferrerGetter(
            this, EntryPointDependenciesImpl::class.java, "loginReferrer",
            "getLoginReferrer()Lmodolabs/tordelor/renvitro/RenviTro;", 0
        )
        // One challenge handler serves both the AuthGateHandler check and the biometric challenge
        // UI in ExternalLoginHandler.
        val authChallengeHandler = AuthChallengeHandler(
            coroutineScope, context, intentResolver, config, settings, monitor, downloader,
            stackHandlerFactory, callback, siteConfigUrls, nativeContentRequest, loginReferrer
        )
        val externalLoginPresenter = externalLoginContentPresenter
        val tabSwitchAction = TabSwitchAction(this)
        val switchTab = SwitchTabReference(
            2, this, EntryPointDependenciesImpl::class.java, "requestSwitchTab",
            "requestSwitchTab(Ljava/lang/Integer;Lmodolabs/tordelor/content/ContentRequest;)V", 0
        )
        val activityUrlHandler = ActivityUrlHandler(coroutineScope, monitor::getActivity, siteConfigUrls)
        // activityUrlHandler appears here and again in the page list. stackHandlerFactory() builds
        // a new stack handler for this composite.
        val preAuthHandlers = CompositeUrlHandler(listOf(activityUrlHandler, stackHandlerFactory()))
        // listOfNotNull drops the callback handler when callback is null. That leaves 11 page
        // handlers instead of 12.
        val pageHandlers = listOfNotNull<UrlHandler>(
            TabSwitchHandler(contentStack, tabSwitchAction, switchTab),
            ConfigUrlHandler(config, coroutineScope),
            SettingsUrlHandler(config, settings, coroutineScope),
            ExternalAppHandler(context),
            AuthGateHandler(preAuthHandlers, AuthChallengeCheck(authChallengeHandler)),
            LogoutRenviTroContentRequestHandler(coroutineScope, intentResolver, ::loadAppContentAfterSignOut) { authority, url ->
                coordinator.logLoginUpdate(app.api.LoginApiResponse.Action.LOGOUT, authority, url)
            },
            ExternalLoginHandler(
                context,
                stackHandlerFactory,
                loginReferrer,
                authChallengeHandler::createBiometricAuthenticationChallengeUi,
                coroutineScope,
                siteConfigUrls,
                externalLoginPresenter,
                intentResolver
            ),
            PhoneHandler(context),
            DownloadUrlHandler(downloader::startDownload),
            activityUrlHandler,
            callback?.let { CallbackUrlHandler(it) },
            NativePluginHandler(coroutineScope, monitor::getActivity, nativeContentRequest)
        )

        // The web-side handlers. The bridge handlers are grouped in their own composite, and
        // PageStateChangeHandler emits on navigationEvents, which the data repository also holds.
        val locationActivity = activityMonitor()::getActivity
        val bridgeNavigationAction = BridgeNavigationAction(this)
        val webMonitor = activityMonitor()
        val webDownloader = contentDownloader
        val webNativeContentRequest = ::requestNativeContentFromPlugin
        val applicationContext = context.applicationContext
        val webActivityAction = WebActivityAction(this)
        val webHandlers = CompositeUrlHandler(
            listOf(
                WebDownloadHandler(webDownloader::startDownload),
                WebPluginHandler(coroutineScope, webMonitor::getActivity, webNativeContentRequest),
                WebStackHandler(contentStack, loadState),
                CompositeUrlHandler(
                    listOf(
                        BridgeReadyHandler(),
                        BridgeNavigationHandler(bridgeNavigationAction),
                        BridgeLogHandler(),
                        PageStateChangeHandler(coroutineScope, navigationEvents),
                        LocationRequestHandler(coroutineScope, locationProvider, locationActivity)
                    )
                ),
                WebActivityHandler(coroutineScope, webActivityAction, webMonitor::getActivity),
                WebDefaultHandler(),
                WebIntentHandler(applicationContext)
            )
        )
        // The page handler composite is listed before the web handler composite.
        return ContentLoader(CompositeUrlHandler(listOf(CompositeUrlHandler(pageHandlers), webHandlers)), loadState)
    }

    fun openMenuItem(item: MenuItemTarget) {
        val source = ContentRequest.Origin.MENU
        // A missing href becomes an empty string rather than null.
        val link = LinkInfo(item.href() ?: "")
        val request = WebContentRequest(item, link, origin = source)
        // The request carries Origin.MENU and is inserted at the pipeline's current index.
        brileNo().addContentRequestToPipelineAtCurrentIndex(request)
    }

    suspend fun requestNativeContentFromPlugin(request: WebContentRequest) {
        // Only the request's URL string is passed on, wrapped in a PluginUrl.
        pluginRequests.emit(PluginRequest(PluginUrl(request.url.urlString())))
    }

    suspend fun awaitTabSelection(index: Int) {
        val selectedTabs = tabBarState.selectedItemId.asFlow()
        // Suspends until SelectedTabFilter emits for this index, then waits another 250 ms before
        // returning.
        SelectedTabFilter(selectedTabs, index).first()
        delay(250L)
    }

    private suspend fun signOutAppLock(list: List<*>) {
        val state = SignOutState()
        val headers = LinkedHashMap<String, String>()
        // Each call starts with a new SignOutState and an empty header map. coroutineScope returns
        // only when the SignOutTask and all of its children have finished.
        coroutineScope(SignOutTask(list, state, headers, null))
    }

    /**
     * Returns at once while the device is online. Offline, it shows the offline message until the
     * connection is back, and then returns, so that the API requests that wait for it go out.
     */
    internal suspend fun requireInternetConnectionWithMessage() {
        // Throws a NullPointerException if ConnectivityManager is unavailable. Any status other
        // than Offline returns at once.
        if (NetworkStatus.current(context.getSystemService(android.net.ConnectivityManager::class.java)!!) != NetworkStatus.Offline) return
        // The message is shown inside async, so the wait for connectivity below starts without
        // waiting for show to return.
        val message = coroutineScope.async {
            messageDisplayer.show(app.snackbar.dismiss.TransientMessageHelper.Config(resources().getString(R.string.error_not_connected_detail)))
        }
        context.networkStatusFlow().first { it != NetworkStatus.Offline }
        // If show has finished, the message it returned is dismissed. If the connection came back
        // before then, the pending show is cancelled instead.
        if (message.isCompleted) message.await().dismiss() else message.cancel()
    }

    private fun loadAppContentAfterSignOut() {
        // Removes the seven cached API responses so that they are fetched again.
        responseCache.remove(
            "generalApiResponseKey", "helloResponseJson", "menusResponseJson",
            "messagingRegistrationResponseJson", "siteConfigResponseJson", "sitesResponseJson",
            "locateSiteResponseJson"
        )
        val repository = appDataRepository()
        // Clearing siteInfo and setting needsReload to true is how this method asks the repository
        // to reload. The logout handler, the app lock, reset() and resetServer() all rely on it.
        repository.siteInfo.value = null
        repository.needsReload.value = true
    }

    override fun setUpAppLock() {
        // The app lock UI gets the user session from the repository. It also gets signOutAppLock
        // and loadAppContentAfterSignOut to run when the lock ends in sign-out.
        AppLockUi(
            context,
            coroutineScope,
            appLock,
            activityMonitor(),
            biometricAuthenticator,
            appDataRepository().userSession,
            ::signOutAppLock,
            ::loadAppContentAfterSignOut
        )
        // The timer shares the same appLock repository and activity monitor as the UI built above.
        AppLockTimer(activityMonitor(), appLock)
    }

    override fun currentRenviTro(): RenviTro? {
        // Returns null when the pipeline has no current entry or that entry has no content stack.
        val entry = currentStackEntry(brileNo().stackState.state.value as PipelineState) ?: return null
        val contentStack = entry.contentStack ?: return null
        val url = (contentStack.currentItem.value as StackItem?)?.request?.target()?.urlString()
        val requests = contentStack.history.items.value as List<*>
        // The parent URL depends on the history size. With 0 entries there is no parent, with 1 it
        // is "none", and with 3 it is the URL of the entry at index 1, the one before the last.
        val parentUrl = when (requests.size) {
            0 -> null
            1 -> "none"
            else -> (requests.getOrNull(requests.size - 2) as ContentRequest?)?.target()?.urlString()
        }
        val getAppUrl = androidx.lifecycle.s_2.a
        val getBaseUrl = androidx.lifecycle.s_2.b
        // Both values must already be set, otherwise an Exception is thrown even when url is null.
        if (getAppUrl == null || getBaseUrl == null) {
            throw Exception("RenviTroCreator.init() must be called before calling create()")
        }
        val renviTro = if (url == null) {
            null
        } else {
            // This third value is checked only when there is a URL to build from.
            val getApplicationId = androidx.lifecycle.s_2.c
                ?: throw UninitializedPropertyAccessException(
                    "lateinit property getApplicationId has not been initialized"
                )
            RenviTroImpl(url, getAppUrl, getBaseUrl, getApplicationId)
        }
        if (renviTro != null && parentUrl != null) {
            // The parent is added only when both a RenviTro and a parent value exist, so an empty
            // history adds no parameter.
            renviTro.addQueryParameter("_renvitro_navigationparent", parentUrl)
        }
        return renviTro
    }

    override fun contentHandler(): ContentHandler = contentHandlers

    /**
     * Every caller, including the alias accessors below, gets the same monitor instance.
     */
    override fun activityMonitor(): ActivityLifecycleMonitor = lifecycleMonitor

    override fun isLoggedInState(): StateFlow<Boolean> = isLoadingFlow

    override fun initializeSignOut() {
        val getGlobalPreferences = Preferences::getGlobalPreferences
        // The lambda reads appLock when SignOutManager calls it, not when it is set here.
        val getAppLock = { appLock }
        // SignOutManager is a shared object, so these assignments apply to the whole process.
        SignOutManager.initialized = true
        SignOutManager.coroutineScope = coroutineScope
        SignOutManager.globalPreferences = getGlobalPreferences
        SignOutManager.appLockProvider = getAppLock
    }

    override fun presenterRegistry(): PresenterRegistry = presenters

    /**
     * Returns the single repository instance, creating it with its dependencies on first call.
     */
    override fun appDataRepository(): AppDataRepository = appData

    override fun tabSwitchCoordinator(): TabSwitchCoordinator = tabSwitching

    override fun pluginManager(): PluginManager = plugins

    /**
     * Forcing this builds the full coordinator graph described at its declaration.
     */
    override fun contentCoordinator(): ContentCoordinator = coordinator

    override fun connectivityMonitor(): ConnectivityMonitor = connectivity

    override fun loggingConfig(): LoggingConfig = loggingSettings

    override fun navigationState(): NavigationState = navigation

    override fun activityResultFlow(): MutableSharedFlow<Any> = activityResult

    fun intentResolver(): IntentResolver = intentResolvers

    fun contentPresenter(): ContentPresenter = primaryPresenter

    fun brileNo(): ContentPipeline = pipeline

    fun resources(): ResourceProvider = resourceProvider

    fun siteConfigs(): Flow<SiteConfig> = siteConfigFlow

    // What the rest of the app calls on the composition root, under the names it uses.

    /** The scope of the process-long collectors, as the older callbacks name it. */
    @JvmField
    val scope: CoroutineScope = GlobalScope

    private val deviceMetadata by lazy {
        // The manifest meta-data is read a third time. It goes with its own
        // LoggingSettingsProvider, separate from the one in loggingSettings.
        val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        DeviceMetadataRepository(LoggingSettingsProvider(this), metaData)
    }

    override fun deviceMetadataRepository(): DeviceMetadataRepository = deviceMetadata

    /**
     * Prepares the graph once the application has set up the RenviTro creator: the sign-out manager
     * gets its scope and stores, and the API layer starts fetching the site's data.
     */
    override fun initialize() {
        // Sign-out is configured before the repository starts fetching.
        initializeSignOut()
        appDataRepository().start()
    }

    /** Starts the app lock, once per process. */
    override fun start() = setUpAppLock()

    /**
     * Each alias returns the same instance as the accessor it calls, so state is shared under both
     * names.
     */
    override fun appLinkHandler(): TabSwitchCoordinator = tabSwitchCoordinator()

    override fun activityLifecycleMonitor(): ActivityLifecycleMonitor = activityMonitor()

    override fun readyState(): StateFlow<Boolean> = isLoggedInState()

    /** Wipes the stored preferences and cookies and reloads the content. */
    override fun reset() {
        // Both AppConfig preference stores are cleared with apply(), which writes to disk in the
        // background.
        AppConfig.getDefaultPreferences().edit().clear().apply()
        AppConfig.getAppPreferences().edit().clear().apply()
        // No callback is given, so cookie removal is not awaited before the reload is requested.
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
        loadAppContentAfterSignOut()
    }

    override fun navigationStateViewModel(): NavigationState = navigationState()

    override fun loggingConfiguration(): LoggingConfiguration = loggingConfig()

    override fun eventFlow(): SharedFlow<Any> = activityResultFlow()

    override fun messageBadgeStore(): PluginManager = pluginManager()

    override fun getActivityTracker(): ActivityLifecycleMonitor = activityMonitor()

    fun getApiSequencer(): AppDataRepository = appDataRepository()

    fun contentDownloader(): ContentDownloader = contentDownloader

    internal fun tabBar(): TabBarState = tabBarState

    /**
     * Selects the tab at [index] (null keeps the current tab), waits until it is selected, then
     * opens [request] in it.
     */
    fun requestSwitchTab(index: Int?, request: ContentRequestHolder) {
        // Runs in the process-wide scope, so the tab switch continues even if the caller goes
        // away.
        coroutineScope.launch {
            if (index != null) {
                // LiveData values must be set on the main thread, hence the switch to
                // Dispatchers.Main. For example, index 2 is set, the code waits until tab 2
                // reports selected plus 250 ms, and then adds the request.
                withContext(Dispatchers.Main) { tabBarState.selectedItemId.value = index }
                awaitTabSelection(index)
            }
            // With a null index the request goes straight into the pipeline at the current tab's
            // index.
            brileNo().addContentRequestToPipelineAtCurrentIndex(request)
        }
    }

    /** A tab's or a modal's back stack, whose navigation groups come from the site config. */
    fun createContentStack(isModal: Boolean, stackId: String): ContentStack = ContentStack(
        coroutineScope,
        NavigationStrategyProvider(
            !isModal,
            { name -> appDataRepository().siteConfigResponse.value?.navigationGroupLinks?.get(name)?.url },
            { appDataRepository().siteConfigResponse.value },
        ),
        stackId,
    )

    /** The login handler chain that a login return goes through. */
    fun getContentLoadersChain(): IntentResolver = intentResolver()

    /** True while offline; ends once the device is online. */
    fun getConnectivityFlow(): Flow<Boolean> = connectivityMonitor().isConnected.asFlow().takeWhile { !it }

    /** A location repository over the device location, keeping a fix for [maxAgeMillis]. */
    fun createLocationRepository(config: LocationRequestConfig, maxAgeMillis: Long) =
        LocationProviderLocationRepository(locationProvider, config, maxAgeMillis, System::currentTimeMillis) {
            // Uses the same preferences store as configPrefs, since the name argument is the same.
            context.getSharedPreferences(null as String?, Context.MODE_PRIVATE)
        }

    /** A page redirect that carries `_ralletec_action`: the login URL opens in the current tab. */
    fun redirectToLogin(renviTro: RenviTro) {
        // A RenviTro with no URL string is ignored.
        val url = renviTro.toUrlString() ?: return
        // Requested as a GET through the pipeline, so it loads in the current tab.
        brileNo().requestContent(ContentRequest(renviTro, HttpRequestParams(url, "GET", null, false, null)))
    }

    /** Drops the saved site server and replies; the launch URL goes back to the manifest's. */
    internal fun resetServer() {
        // The saved root server is cleared before the launch URL is restored.
        AppConfig.saveRootServer(null)
        // Removes the "TordelorURL" key and sets launch_url back to the repository's tordelorUrl
        // in the same edit.
        configPrefs.prefs.edit().remove("TordelorURL").putString("launch_url", configPrefs.tordelorUrl).apply()
        // Both the old and new values of the LocationSwitch are the repository's tordelorUrl.
        configPrefs.urlFlow.tryEmit(LocationSwitch(configPrefs.tordelorUrl, configPrefs.tordelorUrl))
        // Cached responses are dropped and a reload is requested against the restored server.
        loadAppContentAfterSignOut()
    }

    companion object {
        /** The app id from the manifest meta-data "AppId", or null when it is absent. */
        @JvmStatic
        fun getAppId(): String? {
            // Returns null before the application instance has been set.
            val app = TordelorApplication.instance ?: return null
            // A manifest without meta-data gives null here as well, through the safe call.
            return app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("AppId")
        }

        /** The app url: the manifest meta-data TordelorURL (see TordelorApplication.getTordelorUrl). */
        @JvmStatic
        fun create(): String? = TordelorApplication.getTordelorUrl()
    }
}
