/*
 * Supplies the small function objects and flow adapters that the composition root hands to the
 * classes it builds. Most function classes keep the EntryPointDependenciesImpl and reach a service
 * through it only when invoked, so each call uses whatever the accessor returns at that moment.
 * Flow adapters delegate to their source after a filter or map, so the mapping runs again for each
 * collector. Work that has to outlive the call is launched on a longer-lived scope, and the caller
 * returns at once.
 */
package dependencies

import android.content.SharedPreferences
import app.api.SiteConfigApiResponse
import app.content.ContentDownloadCoroutine
import app.content.ContentRequest
import app.content.ContentHandlerPair
import brileno.PipelineResult
import content.stack.ContentStack
import app.dependencies.CollectExternalLoginFlow
import login.LoginUrl
import welbemex.tordelor.location.LocationProviderLocationRepository
import welbemex.tordelor.location.LocationRequestConfig
import app.content.ContentRequestHolder
import app.bottomnav.ListState
import app.theme.UserMenuTheme
import functions.Transform
import app.content.web.JavaScriptWebBridge
import app.dependencies.RegisterNavigationCallback
import app.dependencies.RegisterTabChangeCallback
import app.theme.SiteTheme
import app.tordelor.net.PageRefreshOptions
import app.tordelor.net.UpdatedContentMessageRequest
import app.webbridge.PluginResult
import app.webbridge.ResultDispatcher
import com.google.android.gms.tasks.Task
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.lifecycleScope
import app.content.NavigationAction
import kotlinx.coroutines.launch
import renvitro.RenviTro
import welbemex.tordelor.activity.ActivityResult
import welbemex.tordelor.application.TordelorApplication
import welbemex.tordelor.logging.DeviceInformation
import java.util.Locale

// The composition root's own names: the small pieces it hands to the classes it builds.

typealias EntryPointDependencies = app.dependencies.EntryPointDependencies
/**
 * Each alias only renames, so the alias and its target are the same type.
 */
typealias LoggingSettingsProvider = app.dependencies.DefaultPreferencesProvider2
typealias TabConfigFlow = app.dependencies.BottomNavigationFlow
typealias TabSelectionFlow = app.dependencies.BooleanFilterFlow
typealias TabSelectionRequests = app.dependencies.AppLinkUnitFlow
typealias SelectedTabFilter = app.dependencies.IntFilterFlow
typealias Preferences = AppConfig
typealias TokenStorage = auth.TokenStorage
typealias BadgeConfigFlow = app.dependencies.NavigationMenuFlow
typealias UpdateSignalCombiner = app.dependencies.MessageBadgeConfigurationCollector
internal typealias MenuUpdateSignals = app.content.MessagingTabFlow
typealias StackUrlHandlerFactory = app.dependencies.ContentViewModelFactory
typealias ContentLoadCallback = (ContentRequest) -> Unit
/**
 * LoginReferrerGetter and LoginReferrerReference name the same class.
 */
typealias LoginReferrerGetter = app.dependencies.DependenciesBridge
typealias LoginReferrerReference = app.dependencies.DependenciesBridge

/** The preferences that the API layer saves its replies to. */
object CachePreferencesProvider : () -> SharedPreferences {
    /**
     * Asks AppConfig on each call, so this object keeps no preferences of its own.
     */
    override fun invoke(): SharedPreferences = AppConfig.getAppPreferences()
}

/**
 * The push-messaging token source. No push-messaging library is served here, so the application
 * has no token task to give.
 */
class ApplicationTokenSource(private val application: TordelorApplication) : () -> Task<String>? {
    /**
     * The application is kept but never read, and every caller gets null.
     */
    override fun invoke(): Task<String>? = null
}

/** The site's theme from each site config reply. */
class SiteConfigFlow(source: Flow<SiteConfigApiResponse?>) : Flow<SiteTheme> by source.filterNotNull().map({ it.siteTheme })

/** The current site's URL, from the state that the API layer publishes. */
class SiteStateFlow(source: Flow<Any?>) : Flow<String> by source.filterNotNull().map({ it.toString() })

/** Device information for the log entries that content loading writes. */
class ContentReloadCallback(private val dependencies: EntryPointDependenciesImpl) : () -> DeviceInformation {
    // A new DeviceInformation is built on each call, from the current context and device metadata.
    override fun invoke(): DeviceInformation =
        DeviceInformation.DeviceInformationFactory.create(dependencies.context, dependencies.deviceMetadataRepository())
}

/** The updated-content message that a page reply's headers ask for goes to the web views. */
class RetryCallback(private val dependencies: EntryPointDependenciesImpl) : (UpdatedContentMessageRequest) -> Unit {
    /**
     * The type matches the first half of AppServices.callbacks.connectionHandlers.
     */
    override fun invoke(request: UpdatedContentMessageRequest) {
        // Launching lets the HTTP layer return at once; the new coroutine's scope is handed on,
        // and nothing happens if the container's scope is cancelled first.
        dependencies.scope.launch { RegisterTabChangeCallback(dependencies, request)(this) }
    }
}

/** The background refresh that a page reply's headers ask for goes to the web views. */
class CancelCallback(private val dependencies: EntryPointDependenciesImpl) : (PageRefreshOptions) -> Unit {
    /**
     * The type matches the second half of connectionHandlers.
     */
    override fun invoke(options: PageRefreshOptions) {
        // Same pattern as RetryCallback, with the refresh options.
        dependencies.scope.launch { RegisterNavigationCallback(dependencies, options)(this) }
    }
}

/** A redirect to a URL that the app opens itself: it is requested in the current tab. */
class AuthFailureCallback(private val dependencies: EntryPointDependenciesImpl) : (RenviTro) -> Unit {
    /**
     * The type matches AppServices.callbacks.onAuthFailure.
     */
    override fun invoke(url: RenviTro) {
        // A null url, or one that ContentRequest.parse rejects, is dropped without notice.
        ContentRequest.parse(url.url ?: return)?.let { dependencies.brileNo().requestContent(it) }
    }
}

/**
 * The API hashes that a page reply's headers carry replace the stored ones, so that a changed
 * menu or site config is fetched again; its unread-message count is kept for the badges.
 */
class ApiEventCallback(private val dependencies: EntryPointDependenciesImpl) : (Map<String, List<String>>) -> Unit {
    override fun invoke(headers: Map<String, List<String>>) {
        // Names are lowercased in a fixed locale so that the lookups below match however the
        // server cases them and whatever the device language is. Only a header's first value is
        // kept, an empty list gives null, and of two names that differ only in case the later one
        // wins. For example, "X-Tordelor-Page-UnreadMessageCount" with ["3"] becomes
        // "x-tordelor-page-unreadmessagecount" with "3".
        val values = headers.entries.associate { it.key.lowercase(Locale.ENGLISH) to it.value.firstOrNull() }
        // All three hashes are passed each time, with null for an absent header.
        dependencies.appDataRepository().applyHashes(
            values["x-tordelor-page-navigationmenuapihash"],
            values["x-tordelor-page-usermenuapihash"],
            values["x-tordelor-page-siteconfigapihash"],
        )
        // The unread-message count that the page carries becomes the messaging tab's badge.
        if ("x-tordelor-page-unreadmessagecount" in values) {
            // A present but empty or non-numeric value sets null ("abc" gives null, "12" gives
            // 12). Without the header the block is skipped and the count stays as it was.
            dependencies.appDataRepository().unreadMessageCount.value = values["x-tordelor-page-unreadmessagecount"]?.toIntOrNull()
            // The site's legacy state takes the menu hashes and the count; a new count fetches
            // the legacy user menu, saved under its hash.
            values["x-tordelor-page-navigationmenuapihash"]?.let(site.TordelorSite::setNavigationMenuHash)
            values["x-tordelor-page-usermenuapihash"]?.let(site.TordelorSite::setUserMenuHash)
            // Takes the raw string, so "abc" reaches the legacy state even though the repository
            // holds null.
            site.TordelorSite.setUnreadMessageCount(values["x-tordelor-page-unreadmessagecount"])
        }
    }
}

/** The JavaScript bridge of a web view: the page's commands and their replies. */
class NavigationItemAction(private val dependencies: EntryPointDependenciesImpl) :
    (CoroutineScope, (PluginResult) -> Unit) -> ResultDispatcher {
    /**
     * Builds a new bridge per call on the caller's scope. The activity comes through a bound
     * reference to the monitor's getActivity, so the bridge asks for the current activity when it
     * needs one rather than holding one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, onPayload: (PluginResult) -> Unit): ResultDispatcher =
        JavaScriptWebBridge(
            scope,
            dependencies.activityResultFlow(),
            onPayload,
            dependencies.activityMonitor()::getActivity
        )
}

/** Downloads a file that a web view links to. */
class WebViewDownload(private val dependencies: EntryPointDependenciesImpl) : suspend (String) -> Unit {
    override suspend fun invoke(url: String) {
        val downloader = dependencies.contentDownloader()
        // The download runs on the downloader's own scope: invoke returns once it is launched, and
        // cancelling the caller's scope does not stop it.
        downloader.coroutineScope.launch { ContentDownloadCoroutine(downloader, url)(this) }
    }
}

/** The download handler of the web views, as the web view state takes it (a suspend function of the URL). */
@Suppress("UNCHECKED_CAST", "FunctionName", "UNUSED_PARAMETER")
fun NavigationReselectAction(
    dependencies: EntryPointDependenciesImpl,
    completion: kotlin.coroutines.Continuation<*>?,
): Function2<String, kotlin.coroutines.Continuation<Unit>, Any?> =
    (WebViewDownload(dependencies) as Any) as Function2<String, kotlin.coroutines.Continuation<Unit>, Any?>

/** The failures of the API layer's flows are logged and shown to the user. */
class ApiCallbacks(private val dependencies: EntryPointDependenciesImpl) : app.api.ApiSequencer.ContentRequestErrorHandler {
    override suspend fun handle(error: Throwable, response: Any?) {
        timber.log.Timber.e(error, "API request failed")
        // The response is not used; handleError gets the error and null.
        dependencies.contentCoordinator().tabRepository.contentRequestErrorHandler.handleError(error, null)
    }
}

/** The current site as the site state observer is given it; its changes reload the API data. */
class SiteStateAction(
    private val dependencies: EntryPointDependenciesImpl,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (Any?) -> Unit {
    /**
     * Every call reloads, whatever site it is given.
     */
    override suspend fun invoke(site: Any?) = dependencies.appDataRepository().reload()
}

/** A link of the navigation menu opens in the current tab. */
class BadgeCallback(private val dependencies: EntryPointDependenciesImpl) : (RenviTro) -> Unit {
    /**
     * Shares openMenuItem with MenuOpenAction, so menu links and the footer link open the same
     * way.
     */
    override fun invoke(url: RenviTro) = dependencies.openMenuItem(url)
}

/** The user menu's footer link opens in the current tab. */
class MenuOpenAction(private val dependencies: EntryPointDependenciesImpl) : (RenviTro) -> Unit {
    override fun invoke(url: RenviTro) = dependencies.openMenuItem(url)
}

/** The user menu's theme from the site config; null leaves the menu on its resource theme. */
class MenuCloseAction(private val dependencies: EntryPointDependenciesImpl) : () -> UserMenuTheme? {
    /**
     * A missing step (no reply yet, no theme, no user menu theme) gives null.
     */
    override fun invoke(): UserMenuTheme? = dependencies.appDataRepository().siteConfigResponse.value?.siteTheme?.userMenuTheme
}

/** The unread-message count as the messaging tab's badge state: none, or its count. */
class ConfigUpdateSignals(source: Flow<Int?>) : Flow<ListState> by source.map({ count ->
    if (count == null) ListState.Empty.instance else ListState.Sized(count)
})

/** The top navigation bar's background colour of the site's theme. */
class SiteConfigUrls(source: Flow<SiteTheme>) : Flow<Int> by source.map({ it.topNavigationBarTheme.backgroundColor })

/** The index of the tab with the given id among the bottom navigation's items, or null. */
class TabSwitchAction(private val dependencies: EntryPointDependenciesImpl) : (String) -> Int? {
    // indexOfFirst gives -1 for no match, and takeIf turns that into null; a null item list counts
    // as empty. With ids [home, messages], "messages" gives 1 and "search" gives null.
    override fun invoke(tabId: String): Int? =
        dependencies.tabBar().menuItems.value.orEmpty().indexOfFirst { it.tabId == tabId }.takeIf { it >= 0 }
}

/** A plugin's result that names content: it opens in the current tab. */
class PluginContentCallback(private val dependencies: EntryPointDependenciesImpl) : Transform<ContentRequest, Unit> {
    override fun invoke(request: ContentRequest?) {
        // A null request does nothing.
        request?.let { dependencies.brileNo().requestContent(it) }
    }
}

/** A plugin's result that names modal content: the content presenter shows it. */
class PluginErrorCallback(private val dependencies: EntryPointDependenciesImpl) : Transform<ContentRequest, Unit> {
    override fun invoke(request: ContentRequest?) {
        // Same as PluginContentCallback, but the request goes to the presenter instead of the
        // current tab.
        request?.let { dependencies.contentPresenter().present(it) }
    }
}

/** Reference to [EntryPointDependenciesImpl.requestSwitchTab], as the tab handler of a stack takes it. */
class SwitchTabReference(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val receiver: Any,
    @Suppress("UNUSED_PARAMETER") owner: Class<*>,
    @Suppress("UNUSED_PARAMETER") name: String,
    @Suppress("UNUSED_PARAMETER") signature: String,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : (Int?, ContentRequestHolder) -> Unit {
    /**
     * Only the receiver is kept. It is cast at each call, which throws ClassCastException if the
     * receiver is of another type.
     */
    override fun invoke(index: Int?, request: ContentRequestHolder) =
        (receiver as EntryPointDependenciesImpl).requestSwitchTab(index, request)
}

typealias RequestSwitchTabReference = SwitchTabReference

/**
 * The `kgonative://resetserver` link: the saved site server and API replies are dropped, the
 * launch URL goes back to the manifest's, and the content reloads from it.
 */
class WebActivityAction(private val dependencies: EntryPointDependenciesImpl) : () -> Unit {
    override fun invoke() = dependencies.resetServer()
}

/** Reference to [EntryPointDependenciesImpl.createLocationRepository], as the API layer takes it. */
class CreateLocationRepositoryReference(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val receiver: Any,
    @Suppress("UNUSED_PARAMETER") owner: Class<*>,
    @Suppress("UNUSED_PARAMETER") name: String,
    @Suppress("UNUSED_PARAMETER") signature: String,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : (LocationRequestConfig, Long) -> LocationProviderLocationRepository {
    /**
     * Both arguments pass through unchanged; only the receiver matters, as in SwitchTabReference.
     */
    override fun invoke(config: LocationRequestConfig, maxAgeMillis: Long) =
        (receiver as EntryPointDependenciesImpl).createLocationRepository(config, maxAgeMillis)
}

/** Reference to [EntryPointDependenciesImpl.requireInternetConnectionWithMessage], as the API layer takes it. */
class RequireInternetConnectionReference(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val receiver: Any,
    @Suppress("UNUSED_PARAMETER") owner: Class<*>,
    @Suppress("UNUSED_PARAMETER") name: String,
    @Suppress("UNUSED_PARAMETER") signature: String,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : suspend () -> Unit {
    /**
     * Suspends for as long as requireInternetConnectionWithMessage does.
     */
    override suspend fun invoke() = (receiver as EntryPointDependenciesImpl).requireInternetConnectionWithMessage()
}

/** Reference to [EntryPointDependenciesImpl.redirectToLogin], as the HTTP layer's callbacks take it. */
class RedirectToLoginReference(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val receiver: Any,
    @Suppress("UNUSED_PARAMETER") owner: Class<*>,
    @Suppress("UNUSED_PARAMETER") name: String,
    @Suppress("UNUSED_PARAMETER") signature: String,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : (RenviTro) -> Unit {
    override fun invoke(url: RenviTro) = (receiver as EntryPointDependenciesImpl).redirectToLogin(url)
}

/** The locate-site prompt was confirmed: its URL opens in the current tab (a site-switch link switches the site). */
class LocationContentTask(
    private val dependencies: EntryPointDependenciesImpl,
    private val site: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is not used, and a site string that parse rejects is dropped.
        ContentRequest.parse(site)?.let { dependencies.brileNo().requestContent(it) }
    }
}

/** A navigation that the page asks the app for through the bridge: it opens in the current tab. */
class BridgeNavigationAction(private val dependencies: EntryPointDependenciesImpl) : (ContentRequest) -> Unit {
    /**
     * Unlike the handlers around it, this inserts at the pipeline's current index rather than
     * calling requestContent.
     */
    override fun invoke(request: ContentRequest) = dependencies.brileNo().addContentRequestToPipelineAtCurrentIndex(request)
}

/** The external login waits until the device is online. */
class ExternalLoginAction(
    private val dependencies: EntryPointDependenciesImpl,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    /**
     * Builds a new CollectExternalLoginFlow on each call and suspends until it returns.
     */
    override suspend fun invoke() = CollectExternalLoginFlow(dependencies)()
}

/** A login URL from the login handlers: its login POST is sent. */
class IntentRequestCallback(private val dependencies: EntryPointDependenciesImpl) : (String, String?) -> Unit {
    override fun invoke(url: String, returnUrl: String?) {
        // tryEmit never suspends, so this non-suspending callback can post; its Boolean result is
        // not checked.
        dependencies.appDataRepository().loginUrlFlow.tryEmit(LoginUrl(url, returnUrl))
    }
}

/** A request from the login handlers (the login page, the return): it opens in the current tab. */
class IntentResultCallback(private val dependencies: EntryPointDependenciesImpl) : (ContentRequest) -> Unit {
    override fun invoke(request: ContentRequest) = dependencies.brileNo().requestContent(request)
}

/** The tab content's view of the screen: the toolbar it shows. */
class PipelineCallback(private val dependencies: EntryPointDependenciesImpl) : app.content.BrileNoManager.Callback {
    /**
     * as? gives null when stateB holds nothing or some other view model, instead of throwing.
     */
    override fun currentToolbar(): toolbar.ToolbarViewModel? = dependencies.navigationState().stateB.value as? toolbar.ToolbarViewModel
}

/** Reference to [EntryPointDependenciesImpl.createContentStack], as the pipeline creator takes it. */
class CreateContentStackReference(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val receiver: Any,
    @Suppress("UNUSED_PARAMETER") owner: Class<*>,
    @Suppress("UNUSED_PARAMETER") name: String,
    @Suppress("UNUSED_PARAMETER") signature: String,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : (Boolean, String) -> ContentStack {
    override fun invoke(isModal: Boolean, stackId: String) =
        (receiver as EntryPointDependenciesImpl).createContentStack(isModal, stackId)
}

/** The handlers of a tab's stack: its internal-browser links open as modal content. */
class StackCreatedAction(private val dependencies: EntryPointDependenciesImpl) : (ContentStack) -> ContentHandlerPair {
    /**
     * The lambda calls contentPresenter() each time a link is handled, not when the loader is
     * made.
     */
    override fun invoke(stack: ContentStack) =
        dependencies.createContentLoader(stack) { request -> dependencies.contentPresenter().present(request) }
}

/** The handlers of a modal's stack. */
class StackClosedAction(private val dependencies: EntryPointDependenciesImpl) : (ContentStack) -> ContentHandlerPair {
    /**
     * Passes null where StackCreatedAction passes a presenter lambda.
     */
    override fun invoke(stack: ContentStack) = dependencies.createContentLoader(stack, null)
}

/** A request that no handler took is logged with its reason. */
class StackResetAction(@Suppress("UNUSED_PARAMETER") dependencies: EntryPointDependenciesImpl) : (PipelineResult.NotHandled) -> Unit {
    override fun invoke(result: PipelineResult.NotHandled) {
        // The dependencies are not kept, so logging at warn level is this handler's only effect.
        timber.log.Timber.w("Request not handled (%s): %s", result.reason, result.contentRequest)
    }
}

/**
 * Opens a url that the main screen was handed (its "url" extra, a notification, a plugin's
 * result) once the tabs are set up: a messaging link in the messaging tab, anything else in the
 * current tab. Like a menu link, it goes onto the tab's stack rather than into the current page.
 */
fun EntryPointDependenciesImpl.openAppLink(url: String) {
    // Returns without effect if the url gives no RenviTro.
    val renviTro = renvitro.RenviTroCreator.create(url) ?: return
    // The MENU origin and null parent detach the request from the page it came from; an unparsable
    // url returns here.
    val request = ContentRequest.parse(url)?.copy(origin = ContentRequest.Origin.MENU, parentRequest = null) ?: return
    // Launching lets the caller return at once, so a link handed over before the tabs are ready is
    // held in the coroutine rather than lost.
    contentCoordinator().scope.launch {
        // Suspends until tabSelections yields true, skipping false values. If the coordinator's
        // scope is cancelled first, the link is dropped.
        contentCoordinator().tabSelections.first { it }
        app.content.AppLinkHandleCoroutine(appLinkHandler(), renviTro, request).handle()
    }
}

/**
 * The offline message of the main screen: bound into the container, which shows it while the
 * device is offline; its retry (taken once the device is online again) hides it and reloads the
 * current page.
 */
fun EntryPointDependenciesImpl.showOfflineMessage(
    activity: androidx.appcompat.app.AppCompatActivity,
    container: android.view.ViewGroup,
    binder: welbemex.tordelor.content.viewbinding.BindingHandler<androidx.viewbinding.ViewBinding, androidx.lifecycle.ViewModel>,
) {
    val connectivity = connectivityMonitor()
    // attachToParent is true, so the row joins the container at once and is shown or hidden with
    // it.
    val row = welbemex.tordelor.databinding.IconLabelBinding.inflate(activity.layoutInflater, container, true)
    binder.bind(activity.lifecycleScope, row, connectivity)
    // Only false shows the message: null or true hides it. observe stops with the activity's
    // lifecycle.
    connectivity.connectivityFlow.observe(activity) { connected ->
        container.visibility = if (connected == false) android.view.View.VISIBLE else android.view.View.GONE
    }
    // Collected on the activity's lifecycle scope, so retries stop being handled once the activity
    // is destroyed.
    connectivity.retryChannel
        .onEach {
            // Hidden before the reload; a later false value shows the message again.
            container.visibility = android.view.View.GONE
            // With no current content state, ?. skips the reload and only the hide takes effect.
            contentCoordinator().tabRepository.currentContent.state.value?.loadContent(null, NavigationAction.AddToStack.INSTANCE)
        }
        .launchIn(activity.lifecycleScope)
}
