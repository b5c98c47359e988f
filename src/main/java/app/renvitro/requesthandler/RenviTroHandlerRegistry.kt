/*
 * Holds the collaborators that RenviTro request handling is wired from: constructor arguments plus
 * lateinit properties assigned after construction. Its two methods build a BiometricLoginFlow for
 * the activity obtained from the lifecycle monitor, using the stored coroutine scope.
 */
package app.renvitro.requesthandler

import android.content.Context
import app.content.ContentRequest
import app.content.DownloadRequestHandler
import app.dependencies.DependenciesBridge
import kotlinx.coroutines.flow.StateFlow as DelegatingStateFlow
import app.api.SitesApiResponse
import kotlinx.coroutines.flow.Flow as ValueFlow
import renvitro.RenviTro
import app.tordelor.net.LaunchUrlRepository
import loginhandler.LoginParamsHandler
import resolver.Resolver
import login.BiometricLoginFlow
import kotlinx.coroutines.CoroutineScope
import welbemex.tordelor.activity.ActivityLifecycleMonitor

class RenviTroHandlerRegistry(
    private val coroutineScope: CoroutineScope,
    context: Context,
    private val loginParamsHandler: LoginParamsHandler,
    siteRequestRepository: LaunchUrlRepository,
    settings: Any?,
    @JvmField val activityLifecycleMonitor: ActivityLifecycleMonitor,
    contentDownloader: DownloadRequestHandler,
    stackHandlerFactory: () -> Resolver,
    callback: Any?,
    siteConfigUrls: ValueFlow<Int>,
    nativeContentRequest: suspend (ContentRequest) -> Unit,
    loginReferrer: () -> Any?
) {
    /**
     * Reading any of these lateinit properties before it is assigned throws
     * UninitializedPropertyAccessException, so whoever builds the registry must set them before
     * any code reads them.
     */
    lateinit var appState: DelegatingStateFlow<*>
    lateinit var resolverProvider: () -> Resolver
    lateinit var onContentRequest: (ContentRequest) -> Unit
    lateinit var topNavigationBarThemeBackgroundColor: ValueFlow<Int>
    lateinit var requestNativeContentFromPlugin: suspend (ContentRequest) -> Unit
    lateinit var renviTroProvider: () -> RenviTro

    /**
     * The activity is awaited on every call, and a new BiometricLoginFlow is built each time. The
     * String passed as context goes through unchanged, together with both callbacks.
     */
    suspend fun launchWithActivity(context: String, success: (Any) -> Unit, error: (Any) -> Unit) =
        BiometricLoginFlow(
            activityLifecycleMonitor.getActivity(),
            coroutineScope,
            context,
            success,
            error
        )

    /** The name the composition root calls [launchWithActivity] by. */
    suspend fun createBiometricAuthenticationChallengeUi(url: String, success: (Any) -> Unit, error: (Any) -> Unit) =
        launchWithActivity(url, success, error)
}
