package app.renvitro.requesthandler

import android.content.Context
import app.content.ContentRequest
import app.content.DownloadRequestHandler
import app.dependencies.ContentRequestIdMapper
import app.dependencies.ContentViewModelFactory
import app.dependencies.DependenciesBridge
import app.dependencies.SiteDataLoader
import app.dependencies.ViewVisibility
import app.flow.DelegatingStateFlow
import app.api.SitesApiResponse
import app.flow.ValueFlow
import renvitro.RenviTro
import app.tordelor.net.LaunchUrlRepository
import app.login.LoginParamsHandler
import resolver.Resolver
import app.state.AppState
import login.BiometricLoginFlow
import kotlinx.coroutines.CoroutineScope
import welbemex.tordelor.activity.ActivityLifecycleMonitor

/**
 * Holds the dependencies used to build the url handlers; the lateinit members must be assigned
 * before first use or access throws.
 */
class RenviTroHandlerRegistry(
    private val coroutineScope: CoroutineScope,
    context: Context,
    private val loginParamsHandler: LoginParamsHandler,
    siteRequestRepository: LaunchUrlRepository,
    sitesApiResponse: SitesApiResponse,
    val activityLifecycleMonitor: ActivityLifecycleMonitor,
    contentDownloader: DownloadRequestHandler,
    contentRequestIdMapper: ContentRequestIdMapper,
    contentViewModelFactory: ContentViewModelFactory,
    dependenciesBridge: DependenciesBridge,
    siteDataLoader: SiteDataLoader,
    viewVisibility: ViewVisibility
) {
    /**
     * Shared app state, set after construction.
     */
    lateinit var appState: DelegatingStateFlow<AppState>
    /**
     * Supplies the resolver lazily, so the chain can be built after this registry exists.
     */
    lateinit var resolverProvider: () -> Resolver
    lateinit var onContentRequest: (ContentRequest) -> Unit
    lateinit var topNavigationBarThemeBackgroundColor: ValueFlow<Int>
    lateinit var requestNativeContentFromPlugin: suspend (ContentRequest) -> Unit
    lateinit var renviTroProvider: () -> RenviTro

    /**
     * Builds a biometric login flow bound to the current activity; suspends until the lifecycle
     * monitor provides one.
     */
    suspend fun launchWithActivity(context: String, success: (Any) -> Unit, error: (Any) -> Unit) =
        BiometricLoginFlow(
            activityLifecycleMonitor.getActivity(),
            coroutineScope,
            context,
            success,
            error
        )
}
