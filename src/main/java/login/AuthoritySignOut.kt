/*
 * Sends a logout request for one authority and records the resulting string in a map the caller
 * owns. fetchLogoutUrl reads the stored logout token through LogoutTokenStore, builds a request
 * that skips the HTTP cache, and suspends until LoginResponseCallback or an error path resumes it.
 * signOutAuthority turns any failure into a log entry.
 */
package login

import renvitro.RenviTroCreator
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import logging.Log2
import app.tordelor.net.CacheManager
import okhttp3.CacheControl

class AuthoritySignOut {

    /** Fetches the logout URL of the given authority and stores it in the map; errors are logged. */
    suspend fun signOutAuthority(authority: String, authoritiesLogoutTokenMap: MutableMap<String, String>) {

        try {
            // A null result leaves the map unchanged for this authority.
            fetchLogoutUrl(authority)?.let { logoutUrl ->
                authoritiesLogoutTokenMap[authority] = logoutUrl
            }
        } catch (e: Throwable) {
            Log2.error(e, "Error signing out from authority $authority")
        }
    }

    private suspend fun fetchLogoutUrl(authority: String) : String?{

        // An exception thrown inside this block, such as the uninitialized-session one below,
        // leaves the call and is caught by signOutAuthority.
        return suspendCoroutine { continuation ->

            val logoutToken = LogoutTokenStore.getLogoutToken(authority)

            if (logoutToken != null) {
                val callback = LoginResponseCallback(continuation, this)

                val client = CacheManager.httpClient()

                val builder = CacheManager.requestBuilder(logoutToken)?.let {
                    // Rebuilding the request with FORCE_NETWORK makes the call skip any cached
                    // response.
                    it.build().newBuilder().apply { cacheControl(CacheControl.FORCE_NETWORK) }
                }
                // A null builder resumes with an exception, so the coroutine does not stay
                // suspended.
                builder?.let {  client.newCall(builder.build()).enqueue(callback) }
                    ?: continuation.resumeWithException(Exception("Error building logout request for authority $authority"))
            } else {
                continuation.resumeWithException(
                    Exception("Error getting logout API URL for authority $authority"))
            }
        }
    }

    private object LogoutTokenStore {
        fun getLogoutToken(kgoAuthority: String): String? {

            if (!LoginSessionManager.initialized) {
                throw Exception("Call init() first to initialize this object with dependencies")
            }

            val prefs = LoginSessionManager.getGlobalPreferences()
            // For authority abc the key is logout-token-abc.
            val key = String.format("logout-token-%s", kgoAuthority)

            // The stored token is normalized through RenviTroCreator before it is used as a request
            // URL.
            return prefs.getString(key, null)?.let { logoutToken ->
                RenviTroCreator.create(logoutToken).toUrlString()
            }
        }
    }
}
