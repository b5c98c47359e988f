/*
 * A launchable suspend body that switches to the main thread and asks IntentUtils to open
 * loginUrl, using the app context from AppConfig. It does nothing with the scope it is given.
 */
package login

import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.IntentUtils
import kotlin.coroutines.Continuation

/**
 * The fallback of a declined biometric login when the flow has no fallback callback or URL: the
 * original login URL is opened outside the app (in the browser), so the login can go on there.
 */
class StopServiceAfterTimeout(
    private val loginUrl: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            IntentUtils.openUrl(AppConfig.getContext(), loginUrl)
        }
    }
}
