/*
 * Builds request URLs for several API endpoints and runs them through an ApiRequestRunner, keeping
 * at most one pending request per endpoint. Each public request method checks that s_2.a and s_2.b
 * are set, builds the URL with RenviTroImpl and appendParams, then passes it to runRequest
 * together with that endpoint's own set. runRequest joins an active deferred for the same URL or
 * starts a new one, cancelling other pending requests of that endpoint, and suspends until the
 * result arrives. parseResponse turns a returned JSON string into an ApiResponse, and toMap turns
 * messaging fields into query parameters.
 */
package app.api

import androidx.lifecycle.s_2
import app.errors.TordelorError
import app.params.toParamValues
import renvitro.RenviTroImpl
import app.util.removeTrailing
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import welbemex.tordelor.extensions.JsonParser2

/**
 * Requests are launched in coroutineScope rather than in the caller's coroutine, so a caller that
 * stops awaiting does not stop the network call itself.
 */
class ApiRequests(val apiRequestRunner: ApiRequestRunner, private val coroutineScope: CoroutineScope) {

    // Latest request per endpoint. A repeated request for the same URL joins the still active
    // deferred of the earlier one; any other pending request of that endpoint is cancelled.

    private val tordelorRequests: MutableSet<RequestUrlAndRequestDeferred> by lazy { mutableSetOf() }
    /**
     * Each endpoint has its own set, so a new request only cancels pending requests of the same
     * endpoint; each set is created lazily on first use.
     */
    private val menusRequests: MutableSet<RequestUrlAndRequestDeferred> by lazy { mutableSetOf() }
    private val siteConfigRequests: MutableSet<RequestUrlAndRequestDeferred> by lazy { mutableSetOf() }
    private val sitesRequests: MutableSet<RequestUrlAndRequestDeferred> by lazy { mutableSetOf() }
    /**
     * Only doHelloRequest uses this set; requestHello tracks its calls in tordelorRequests, so the
     * two hello methods never cancel each other.
     */
    private val helloRequests: MutableSet<RequestUrlAndRequestDeferred> by lazy { mutableSetOf() }
    private val messagingRegisterRequests: MutableSet<RequestUrlAndRequestDeferred> by lazy { mutableSetOf() }
    private val messagingUnregisterRequests: MutableSet<RequestUrlAndRequestDeferred> by lazy { mutableSetOf() }
    private val locateSiteRequests: MutableSet<RequestUrlAndRequestDeferred> by lazy { mutableSetOf() }

    /**
     * Returns the whole runner Result instead of its value, and returns null when the runner does.
     */
    suspend fun requestHello(siteUrl: String, params: LinkedHashMap<String, List<String>>): ApiRequestRunner.Result? {
        // Unlike the do methods, this one builds the endpoint path itself from siteUrl instead of
        // taking the full URL.
        val helloUrl = removeTrailing("/", siteUrl) + "/tordelor/hello.json"
        val getVersion = s_2.a
        val getPlatform = s_2.b
        // Only s_2.a and s_2.b are checked, and s_2.c is passed on unchecked; a missing value
        // fails with a plain Exception before any request starts.
        if (getVersion == null || getPlatform == null) {
            throw Exception("RenviTroCreator.init() must be called before calling create()")
        }
        // build() is asserted non-null, so a null result throws NullPointerException here and
        // never reaches runRequest.
        val requestUrl = RenviTroImpl(
            originalUrl = helloUrl,
            appUrlProvider = getVersion,
            baseUrlProvider = getPlatform,
            applicationIdProvider = s_2.c,
        ).also {
            appendParams(params, it)
        }.build()!!

        return runRequest(requestUrl, tordelorRequests)
    }

    suspend fun doHelloRequest(baseUrl: String?, params: LinkedHashMap<String, List<String>>): String? {
        // A null baseUrl is rejected with IllegalArgumentException before the initialisation check
        // runs.
        if (baseUrl == null) throw IllegalArgumentException()
        val getVersion = s_2.a
        val getPlatform = s_2.b
        if (getVersion == null || getPlatform == null) {
            throw Exception("RenviTroCreator.init() must be called before calling create()")
        }
        val requestUrl = RenviTroImpl(
            originalUrl = baseUrl,
            appUrlProvider = getVersion,
            baseUrlProvider = getPlatform,
            applicationIdProvider = s_2.c,
        ).also {
            appendParams(params, it)
        }.build()!!

        // Only the result's value is returned, and a null Result from the runner also gives null.
        return runRequest(requestUrl, helloRequests)?.value
    }

    suspend fun doMenusRequest(baseUrl: String?): String? {
        if (baseUrl == null) throw IllegalArgumentException()
        val getVersion = s_2.a
        val getPlatform = s_2.b
        if (getVersion == null || getPlatform == null) {
            throw Exception("RenviTroCreator.init() must be called before calling create()")
        }
        // The menus URL is built without any extra query parameters.
        val requestUrl = RenviTroImpl(
            originalUrl = baseUrl,
            appUrlProvider = getVersion,
            baseUrlProvider = getPlatform,
            applicationIdProvider = s_2.c,
        ).build()!!

        return runRequest(requestUrl, menusRequests)?.value
    }


    suspend fun doMessagingRegisterRequest(baseUrl: String?, requestParams: MessagingRequestParams): String? {
        if (baseUrl == null) throw IllegalArgumentException()
        val getVersion = s_2.a
        val getPlatform = s_2.b
        if (getVersion == null || getPlatform == null) {
            throw Exception("RenviTroCreator.init() must be called before calling create()")
        }
        val requestUrl = RenviTroImpl(
            originalUrl = baseUrl,
            appUrlProvider = getVersion,
            baseUrlProvider = getPlatform,
            applicationIdProvider = s_2.c,
        ).also {
            // Register and unregister send the same parameters in toMap's order, but they track
            // requests in separate sets and so do not cancel each other.
            appendParams(requestParams.toMap(), it)
        }.build()!!

        return runRequest(requestUrl, messagingRegisterRequests)?.value
    }


    suspend fun doMessagingUnregisterRequest(baseUrl: String?, requestParams: MessagingRequestParams): String? {
        if (baseUrl == null) throw IllegalArgumentException()
        val getVersion = s_2.a
        val getPlatform = s_2.b
        if (getVersion == null || getPlatform == null) {
            throw Exception("RenviTroCreator.init() must be called before calling create()")
        }
        val requestUrl = RenviTroImpl(
            originalUrl = baseUrl,
            appUrlProvider = getVersion,
            baseUrlProvider = getPlatform,
            applicationIdProvider = s_2.c,
        ).also {
            appendParams(requestParams.toMap(), it)
        }.build()!!

        return runRequest(requestUrl, messagingUnregisterRequests)?.value
    }


    /**
     * Every field is nullable, and toMap leaves out the fields that are null.
     */
    data class MessagingRequestParams(val deviceToken: String?, val appId: String?, val deviceId: String?, val passKey: String?)

    suspend fun doSiteConfigRequest(baseUrl: String?, requestParams: Map<String, List<String>>): String? {
        if (baseUrl == null) throw IllegalArgumentException()
        val getVersion = s_2.a
        val getPlatform = s_2.b
        if (getVersion == null || getPlatform == null) {
            throw Exception("RenviTroCreator.init() must be called before calling create()")
        }
        val requestUrl = RenviTroImpl(
            originalUrl = baseUrl,
            appUrlProvider = getVersion,
            baseUrlProvider = getPlatform,
            applicationIdProvider = s_2.c,
        ).also {
            appendParams(requestParams, it)
        }.build()!!

        return runRequest(requestUrl, siteConfigRequests)?.value
    }


    suspend fun doLocateSiteRequest(baseUrl: String?, requestParams: Map<String, List<String>>): String? {
        if (baseUrl == null) throw IllegalArgumentException()
        val getVersion = s_2.a
        val getPlatform = s_2.b
        if (getVersion == null || getPlatform == null) {
            throw Exception("RenviTroCreator.init() must be called before calling create()")
        }
        val requestUrl = RenviTroImpl(
            originalUrl = baseUrl,
            appUrlProvider = getVersion,
            baseUrlProvider = getPlatform,
            applicationIdProvider = s_2.c,
        ).also {
            appendParams(requestParams, it)
        }.build()!!

        return runRequest(requestUrl, locateSiteRequests)?.value
    }


    suspend fun doSitesRequest(baseUrl: String?, requestParams: Map<String, List<String>>): String? {
        // The sites path is appended to baseUrl as given.
        val sitesUrl = baseUrl + "/tordelor/sites.json"
        val getVersion = s_2.a
        val getPlatform = s_2.b
        if (getVersion == null || getPlatform == null) {
            throw Exception("RenviTroCreator.init() must be called before calling create()")
        }
        val requestUrl = RenviTroImpl(
            originalUrl = sitesUrl,
            appUrlProvider = getVersion,
            baseUrlProvider = getPlatform,
            applicationIdProvider = s_2.c,
        ).also {
            appendParams(requestParams, it)
        }.build()!!
        return runRequest(requestUrl, sitesRequests)?.value
    }

    /**
     * Example: a call for URL A, then a second call for A while the first is still running, both
     * await the same deferred. A later call for URL B cancels A's deferred, so both A awaiters get
     * a CancellationException.
     */
    suspend fun runRequest(
        requestUrl: String,
        requestUrlAndRequestDeferredCollection: MutableCollection<RequestUrlAndRequestDeferred>
    ): ApiRequestRunner.Result? {
        // Lookup, creation and replacement all happen under one lock, so two concurrent callers
        // with the same URL cannot both start a request. findRequest locks the same monitor again,
        // which the JVM permits because monitors are reentrant.
        val requestDeferred = synchronized(requestUrlAndRequestDeferredCollection) {
            val requestDeferred = findRequest(requestUrl, requestUrlAndRequestDeferredCollection)
                ?: CompletableDeferred<ApiRequestRunner.Result?>()
                    .also { deferred ->
                        coroutineScope.launch {
                            // The deferred may be cancelled before this point; complete then
                            // returns false and the result is dropped.
                            deferred.complete(apiRequestRunner.request(requestUrl))
                        }
                    }
            // Clearing before the add leaves only the latest entry, which also drops entries that
            // findRequest just cancelled.
            requestUrlAndRequestDeferredCollection.clear()
            RequestUrlAndRequestDeferred(requestUrl, requestDeferred).let {
                requestUrlAndRequestDeferredCollection.add(it)
            }
            requestDeferred
        }
        // The wait happens outside the lock, so other callers are not blocked while the request is
        // in flight.
        return requestDeferred.await()
    }

    companion object {

        // An empty value list adds the key without a value; otherwise the values are joined with commas.
        internal fun appendParams(
            params: Map<String, List<String>>,
            kgo: RenviTroImpl
        ) {
            // Example: {"ids": ["1","2"]} gives addParam("ids", "1,2"), while {"flag": []} gives
            // addParam("flag", null).
            params.forEach { (key, value) ->
                (value.takeUnless { it.isEmpty() })?.also {
                    kgo.addParam(key, it.joinToString(","))
                } ?: run {
                    kgo.addParam(key, null)
                }
            }
        }

        /**
         * Returns the matching deferred only while it is active, and cancels every other entry. If
         * the match has already finished, activeDeferred is null, so all entries are cancelled (a
         * no-op for completed ones) and null is returned, which makes runRequest start a new
         * request.
         */
        fun findRequest(requestUrl: String, requestDeferredCollection: MutableCollection<RequestUrlAndRequestDeferred>): Deferred<ApiRequestRunner.Result?>? {
            synchronized(requestDeferredCollection) {
                return requestDeferredCollection
                    .find { it.requestUrl == requestUrl }
                    ?.takeIf { it.deferred.isActive }
                    .also { activeDeferred ->
                        requestDeferredCollection
                            .filter { it != activeDeferred }
                            .forEach { inactiveDeferred ->
                                inactiveDeferred.deferred.cancel()
                            }
                    }?.deferred
            }
        }

        fun <T>parseResponse(responseJson: String, getEndpointApiResponse: (String) -> T): ApiResponse<T> {
            // A JSON error takes precedence over success. Any exception while parsing becomes a
            // GeneralApiError built by TordelorError.fromException.
            val error: GeneralApiResponse? = try {
                with(responseJson) {
                    val jsonNode = JsonParser2.parse(this)
                    GeneralApiResponse.GeneralApiResponseParser.parseError(jsonNode)
                        ?: GeneralApiResponse.GeneralApiResponseParser.parseSuccess(jsonNode)
                }
            } catch (e: Exception) {
                GeneralApiResponse.GeneralApiError(TordelorError.fromException(e))
            }

            // The endpoint parser gets the raw JSON string again and runs only on success, outside
            // the try, so its exceptions reach the caller.
            val value = when(error) {
                is GeneralApiResponse.GeneralApiSuccess -> getEndpointApiResponse(responseJson)
                else -> null
            }

            // On failure, error holds the error and value is null.
            return ApiResponse(error, value)
        }
    }

    data class RequestUrlAndRequestDeferred(
        val requestUrl: String,
        val deferred: Deferred<ApiRequestRunner.Result?>
    )


}

/**
 * LinkedHashMap keeps the insertion order, so parameters appear as device_token, app_id,
 * device_id, pass_key and then platform, with null fields left out.
 */
fun ApiRequests.MessagingRequestParams.toMap() = LinkedHashMap<String, List<String>>()
    .apply {
        deviceToken?.also {
            put("device_token", it.toParamValues())
        }
        appId?.also {
            put("app_id", it.toParamValues())
        }
        deviceId?.also {
            put("device_id", it.toParamValues())
        }
        passKey?.also {
            put("pass_key", it.toParamValues())
        }
        // platform is added on every call, whatever the other fields hold.
        put("platform", "android".toParamValues())
    }
