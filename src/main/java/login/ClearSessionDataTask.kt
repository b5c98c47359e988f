/*
 * Runs on the main thread the whole way. The cookie removal is started while holding
 * SessionCookies.lock, and the coroutine waits for the removal callback before it flushes and
 * calls onComplete.
 */
package login

import android.webkit.CookieManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import web.SessionCookies
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The "clearSessionData" command of a login reply: removes the web session cookies, as at app
 * start, and then runs onComplete on the main thread.
 */
class ClearSessionDataTask(
    private val onComplete: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            val cookieManager: CookieManager = SessionCookies.getInstance()
            // suspendCoroutine turns the removeSessionCookies callback into a wait, so flush and
            // onComplete run only after the removal has finished.
            suspendCoroutine { continuation ->
                synchronized(SessionCookies.lock) {
                    cookieManager.removeSessionCookies { continuation.resume(Unit) }
                }
            }
            cookieManager.flush()
            onComplete()
        }
    }
}
