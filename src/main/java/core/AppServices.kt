/*
 * Holds, for the whole process, what the HTTP layer uses to reach the app: a replaceable logger,
 * callback slots that the app fills and the layer invokes, and the shared client. Each callback
 * slot starts as null and stays so until it is assigned, so anything reading it must allow for an
 * unset slot.
 */
package core

import app.tordelor.net.CacheManager
import app.tordelor.net.PageRefreshOptions
import app.tordelor.net.UpdatedContentMessageRequest
import okhttp3.OkHttpClient
import renvitro.RenviTro
import welbemex.tordelor.logging.DefaultLogger
import welbemex.tordelor.logging.Logger

/**
 * The HTTP layer's process-wide services: the logger, the callbacks through which page replies
 * reach the app (login redirects, in-app redirects, refresh headers, API hash headers) and the
 * shared client.
 */
object AppServices {
    @JvmField
    var logger: Logger = DefaultLogger()

    @JvmField
    val callbacks = Callbacks()

    /**
     * Asks CacheManager on every call, so this object holds no client of its own.
     */
    @JvmStatic
    fun getClient(): OkHttpClient = CacheManager.getClient()

    class Callbacks {
        /** A redirect that carries `_ralletec_action`: the login flow takes it over. */
        @JvmField
        var redirectToLogin: ((RenviTro) -> Unit)? = null

        /** A redirect to a URL that the app opens itself. */
        @JvmField
        var onAuthFailure: ((RenviTro) -> Unit)? = null

        /** The updated-content message and the background refresh that page headers ask for. */
        @JvmField
        var connectionHandlers: Pair<(UpdatedContentMessageRequest) -> Unit, (PageRefreshOptions) -> Unit>? = null

        /** The API hash headers of a page reply. */
        @JvmField
        var onApiEvent: ((Map<String, List<String>>) -> Unit)? = null
    }
}
