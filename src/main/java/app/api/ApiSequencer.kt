/*
 * Keeps a set of StateFlows, each seeded at construction from the replies saved in ApiSettings,
 * and a list of jobs in coroutineScope that refresh them from the network. Every reply body passes
 * through startApiRequest, which splits off the general part and merges its hashes into
 * generalApiResponse. Those hashes, together with loginState, decide which follow-up fetch runs.
 * loginState is the pivot: the menus and registration jobs take their URLs from its apiEndpoints,
 * and the reload job re-enters the chain by emitting a HelloApiRequest. Step objects are driven
 * through runStep, which waits for each one before the value moves on.
 */
package app.api

import api.NavigationMenuData
import login.LoginState
import login.LoginUrl
import welbemex.tordelor.location.LocationProvider
import welbemex.tordelor.location.LocationProviderLocationRepository
import welbemex.tordelor.location.LocationRequestConfig
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import androidx.lifecycle.s_2
import app.errors.TordelorError
import app.snackbar.dismiss.TransientMessageHelper
import config.AppConfig
import app.tordelor.net.LaunchUrlRepository
import renvitro.RenviTro
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import resources.ResourceProvider
import timber.log.Timber

/**
 * The hub of the API layer: fetches the site's data from the server and keeps it current.
 *
 * - hello (`{root}/tordelor/hello.json`, root = the launch URL of [siteRequestRepository]) into
 *   [loginState]; the reply is saved as helloResponseJson and the root URL as TordelorURL;
 * - menus (hello `apiEndpoints.menus`) into [menusResponse], saved as menusResponseJson;
 * - sites and site groups (`{baseUrl}/tordelor/sites.json`) into [sitesResponse], saved as
 *   sitesResponseJson;
 * - locate-site (hello `apiEndpoints.locate_site` with lat/lon, while the hello capability
 *   continuous-geolocation is on) into [locateSiteResponse], saved as locateSiteResponseJson;
 * - messaging device register (hello `apiEndpoints.device_register`) into [contentState], saved
 *   as messagingRegistrationResponseJson; unregister (`device_unregister`) on a site switch;
 * - site config (hello `apiEndpoints.site_config`: theme, navbar image, navigation group links)
 *   into [siteConfigResponse], the reply saved as siteConfigResponseJson; only with a
 *   [resourceProvider], whose resources give the theme's defaults.
 *
 * The general part of every reply (an `error` object, or the deploy, menu, site-config and login
 * hashes) goes to [generalApiResponse]; its hashes are saved as generalApiResponseKey. A page state
 * change (a URL sent to [pageStateChangeFlow]) overrides the menu and site-config hashes with its
 * navigationMenuAPIState, userMenuAPIState and siteConfigAPIState parameters. A changed deploy
 * or login hash fetches hello again, changed menu hashes the menus, a changed deploy hash the
 * sites, a changed site-config hash the site config. Saved replies are restored at start, before
 * the network answers.
 *
 * All work runs in [coroutineScope] and starts when the sequencer is made.
 */
class ApiSequencer(
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val apiRequestRunner: ApiRequestRunner,
    @JvmField val siteRequestRepository: LaunchUrlRepository,
    preferences: SharedPreferences,
    @JvmField val locationProvider: LocationAccess = LocationAccess.NONE,
    @JvmField val contentRequestErrorHandler: ContentRequestErrorHandler = ContentRequestErrorHandler.LOG,
    @JvmField val resourceProvider: ResourceProvider? = null,
    private val currentSite: MutableStateFlow<Any?>? = null,
    pageStateChanges: MutableSharedFlow<RenviTro> = MutableSharedFlow(extraBufferCapacity = 16),
    private val getDeviceToken: suspend () -> String? = { null },
    deferStart: Boolean = false,
) {

    /**
     * The composition root's form: the app's preferences, the device location of [locationProvider]
     * with its repository factory, the failures of the API flows to [errorHandler] (the runner
     * shows its own with the message displayer), and each hello request waiting for
     * [requireInternetConnection] first, so that an offline device asks once it is online again.
     * It starts with [start], once the request URLs can be made.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") context: Context,
        coroutineScope: CoroutineScope,
        resources: ResourceProvider,
        apiRequestRunner: ApiRequestRunner,
        locationProvider: LocationProvider,
        siteRequestRepository: LaunchUrlRepository,
        currentSite: MutableStateFlow<Any?>,
        @Suppress("UNUSED_PARAMETER") internalCommands: MutableSharedFlow<Any>,
        pageStateChanges: MutableSharedFlow<RenviTro>,
        createLocationRepository: (LocationRequestConfig, Long) -> LocationProviderLocationRepository,
        @Suppress("UNUSED_PARAMETER") messageDisplayer: TransientMessageHelper,
        errorHandler: ContentRequestErrorHandler,
        requireInternetConnection: suspend () -> Unit,
        getDeviceToken: suspend () -> String?,
    ) : this(
        coroutineScope, apiRequestRunner, siteRequestRepository, AppConfig.getAppPreferences(),
        LocationAccess.Of(locationProvider, createLocationRepository), errorHandler, resources, currentSite,
        pageStateChanges, getDeviceToken, deferStart = true,
    ) {
        // This runs after all property initialisers and the init block, so the jobs are already
        // created by then. Because this form passes deferStart = true, those jobs stay idle until
        // start(), and the hello job therefore never reads the empty default.
        this.requireInternetConnection = requireInternetConnection
    }

    /** What each hello request waits for first (nothing, unless the root's form gives it). */
    private var requireInternetConnection: suspend () -> Unit = {}

    /** Where the API requests get the device location from (lat/lon parameters). */
    interface LocationAccess {
        /** A recent location, or null. */
        suspend fun current(): Location?

        /** The last known location, or null. */
        fun lastLocation(): Location?

        /** Location updates for the request configuration (null = the default one). */
        fun locations(config: Any?): Flow<Coordinates?>

        companion object {
            // Used when no provider is given: every lookup answers null, and locations completes
            // at once without a value.
            @JvmField
            val NONE: LocationAccess = object : LocationAccess {
                override suspend fun current(): Location? = null
                override fun lastLocation(): Location? = null
                override fun locations(config: Any?): Flow<Coordinates?> = emptyFlow()
            }
        }

        /**
         * The device location of [provider]: a recent fix comes from a repository that keeps one
         * for five minutes; updates use the request configuration given, or the default one.
         */
        class Of(
            private val provider: LocationProvider,
            createRepository: (LocationRequestConfig, Long) -> LocationProviderLocationRepository,
        ) : LocationAccess {
            /**
             * Made once for each Of. The cast throws a ClassCastException if the factory returns
             * anything other than a LocationRequestConfig.
             */
            private val defaultConfig = DefaultLocationRequestFactory.INSTANCE.invoke() as LocationRequestConfig
            /**
             * Lazy, so the repository is only created on the first call to current or
             * lastLocation. 300000 ms is the five minutes a fix is kept.
             */
            private val repository by lazy { createRepository(defaultConfig, 300000L) }
            override suspend fun current(): Location? = repository.current()
            override fun lastLocation(): Location? = repository.lastLocation()
            /**
             * A config of any other type, or null, falls back to defaultConfig through the safe
             * cast. For example, the null in defaultLazy gives the default request.
             */
            override fun locations(config: Any?): Flow<Coordinates?> =
                provider.locations(config as? LocationRequestConfig ?: defaultConfig)
        }
    }

    /** Gets the failures of the API flows. */
    fun interface ContentRequestErrorHandler {
        suspend fun handle(error: Throwable, response: Any?)

        companion object {
            // The default handler only logs the error and ignores the reply argument.
            @JvmField
            val LOG = ContentRequestErrorHandler { error, _ -> Timber.e(error, "API request failed") }
        }
    }

    // Declared before the flows below because their initial values are read from it, and Kotlin
    // runs property initialisers in declaration order.
    @JvmField
    val settings = ApiSettings(preferences)

    fun getSettings(): ApiSettings = settings

    // Made on first use. The default lock of by lazy makes concurrent first uses from several jobs
    // share one instance. The cast throws if the factory returns another type.
    val api: ApiRequests by lazy { SequencerStateFactory(this).invoke() as ApiRequests }

    // Already initialised: lazyOf holds the access it was given, so reading value never creates
    // anything.
    @JvmField
    val locationLazy: Lazy<LocationAccess> = lazyOf(locationProvider)

    /** The location request configuration the locate-site lookup uses (null = the provider's default). */
    @JvmField
    val defaultLazy: Lazy<Any?> = lazyOf(null)

    /** URLs of page state changes (page requests for /statechange), whose parameters override the hashes. */
    @JvmField
    val pageStateChangeFlow = pageStateChanges

    /** Requests sent to the sequencer: HelloApiRequest, LocateSiteApiRequest. */
    @JvmField
    val newRequests = MutableSharedFlow<ApiRequest>(extraBufferCapacity = 16)

    /** The general part of the latest reply; starts with the saved hashes. */
    @JvmField
    val generalApiResponse = MutableStateFlow<GeneralApiResponse?>(
        settings.getParsed("generalApiResponseKey", parser(ApiResponseParser.INSTANCE))
    )

    /** The hashes last known, kept while an error reply is the latest. */
    @Volatile
    private var lastSuccess: GeneralApiResponse.GeneralApiSuccess? =
        generalApiResponse.value as? GeneralApiResponse.GeneralApiSuccess

    // The same object as generalApiResponse, under another name; a write through either name
    // changes the same state.
    @JvmField
    val generalApiResponseFlow: MutableStateFlow<GeneralApiResponse?> = generalApiResponse

    // A read-only view of the same state.
    val generalApiResponseState: StateFlow<GeneralApiResponse?> = generalApiResponse.asStateFlow()

    // Skips null and error values. Because it derives from a StateFlow, a success equal to the
    // current value is not emitted again.
    val successFlow: Flow<GeneralApiResponse.GeneralApiSuccess> =
        generalApiResponse.filterIsInstance<GeneralApiResponse.GeneralApiSuccess>()

    /** True from the start of a hello request until its reply is parsed. */
    @JvmField
    val loadingState = MutableStateFlow(false)

    /** Set when the content should be reloaded (new location parameters, cleared config). */
    @JvmField
    val needsReload = MutableStateFlow(false)

    /** The latest hello reply (the saved one until the server answers). */
    @JvmField
    val loginState = MutableStateFlow<HelloApiResponse?>(null)

    // The same StateFlow as loginState, typed as a plain Flow.
    val helloResponseFlow: Flow<HelloApiResponse?> = loginState

    @JvmField
    val menusResponse = MutableStateFlow<MenusApiResponse?>(
        settings.getParsed("menusResponseJson", parser(MenusResponseParser.INSTANCE))
    )

    // Wraps menusResponse, so it follows every menus reply, whether restored from settings or
    // fetched.
    val userMenuResponse: Flow<UserMenuApiResponse?> = SitesInfoFlowMapper(menusResponse)

    /** The device's messaging registration (device id, pass key, messaging URL, token). */
    @JvmField
    val contentState = MutableStateFlow<MessagingRegistrationApiResponse?>(
        settings.getParsed("messagingRegistrationResponseJson", parser(MessagingRegistrationParser.INSTANCE))
    )

    /** The site config; starts with the saved reply. */
    @JvmField
    val siteConfigResponse = MutableStateFlow<SiteConfigApiResponse?>(
        resourceProvider?.let { settings.getParsed("siteConfigResponseJson", parser(SiteConfigParser(this))) }
    )

    // stateIn with SharingStarted.Eagerly starts this collection in coroutineScope as soon as the
    // property is initialised. So this work begins during construction even with deferStart,
    // unlike the jobs in init.
    val sitesResponse: StateFlow<SitesApiResponse?> = flow<SitesApiResponse?> {
        // Runs before emitAll, so anything it emits into this collector comes before the fetched
        // sites.
        SitesResponseCollector(this@ApiSequencer).run(this)
        // Each non-null reply goes through the SitesPublisher step before it becomes the state
        // value, and the next reply waits until that step ends. An exception ends the flow: catch
        // reports it, and the state keeps its last value from then on.
        emitAll(
            nullable(SiteFlow(channelFlow { SitesJsonLoader(this@ApiSequencer).load(this) }, this@ApiSequencer))
                .filterNotNull()
                .onEach { runStep(SitesPublisher(this@ApiSequencer, null), it) }
        )
    }.catch { ApiResponseJsonLambda(this@ApiSequencer, it)() }
        .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    // Same shape as sitesResponse: it also starts collecting during construction, LocateSiteLambda
    // runs before any fetched reply, and the first exception stops further updates.
    val locateSiteResponse: StateFlow<LocateSiteApiResponse?> = flow<LocateSiteApiResponse?> {
        LocateSiteLambda(this, this@ApiSequencer)()
        // The LocateSiteResponseCollector step runs for each non-null reply before that reply
        // becomes the state value.
        emitAll(
            nullable(DetailFlow(channelFlow { LocateSiteJsonLambda(this@ApiSequencer)(this) }, this@ApiSequencer))
                .filterNotNull()
                .onEach { runStep(LocateSiteResponseCollector(this@ApiSequencer, null), it) }
        )
    }.catch { ApiResponseJsonLambda(this@ApiSequencer, it)() }
        .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    /** The API work; with deferStart it waits for [start] (the request URLs need the RenviTro creator). */
    private val work: List<Job>

    // All jobs are created here, but with CoroutineStart.LAZY none of them runs until start().
    // listOfNotNull leaves out the optional jobs, so start() never sees them.
    init {
        val start = if (deferStart) CoroutineStart.LAZY else CoroutineStart.DEFAULT
        // The reload job resets needsReload to false before emitting a request. A reload() made
        // during the emit therefore sets it to true again and is seen, while filter lets the reset
        // itself pass without a new request.
        work = listOfNotNull(
            coroutineScope.launch(start = start) { ApiSequencerCollector(this@ApiSequencer).run() },
            coroutineScope.launch(start = start) { ApiSequencerStateJob(this@ApiSequencer).run() },
            coroutineScope.launch(start = start) { runHello() },
            coroutineScope.launch(start = start) { runMenus() },
            coroutineScope.launch(start = start) { runRegistration() },
            coroutineScope.launch(start = start) { runUnregistration() },
            if (resourceProvider != null) coroutineScope.launch(start = start) { runSiteConfig() } else null,
            // The site in use: the launch URL's site, then each site switched to.
            if (currentSite != null) coroutineScope.launch(start = start) { siteRequestRepository.apiFlow.collect { currentSite.value = it.baseUrl } } else null,
            // A reload (after a sign-out, a reset) fetches hello again, and with it what it names.
            coroutineScope.launch(start = start) { needsReload.filter { it }.collect { needsReload.value = false; newRequests.emit(HelloApiRequest()) } },
        )
    }

    /** Starts the API work of a sequencer built with deferStart. */
    fun start() {
        // Job.start does nothing for a job that has already started or finished. A second call
        // therefore changes nothing, and neither does a call on a sequencer built without
        // deferStart.
        work.forEach { it.start() }
    }

    // The first exception is reported and ends this job. loginState then stops following the
    // server for the life of this sequencer; the same holds for the menus and site-config jobs.
    private suspend fun runHello() {
        // Every status HelloRequestStatus sends, whatever its outcome, passes through the status
        // step before it is mapped.
        val status = channelFlow { HelloRequestStatus(this@ApiSequencer).emitStatus(this) }
            .onEach { runStep(HelloRequestStatusCollector(this@ApiSequencer, null), it) }
        // A status that maps to null is dropped, leaving loginState as it was. The HelloUrlSaver
        // step runs before loginState changes.
        @Suppress("UNCHECKED_CAST")
        SiteConfigFlowMapper(status as Flow<EndpointResult<HelloApiResponse?>>)
            .filterNotNull()
            .onEach { runStep(HelloUrlSaver(this@ApiSequencer, null), it) }
            .catch { ApiResponseJsonLambda(this@ApiSequencer, it)() }
            .collect { loginState.value = it }
    }

    private suspend fun runMenus() {
        // channelFlow is used so that send may be called from inside collectLatest.
        val menusJson = channelFlow {
            // combine waits until there is both a hello reply and a success. The pair it builds is
            // the menus URL together with the two menu hashes. A fetch starts only when one of
            // these three changes: a success that changes only the deploy hash gives an equal pair
            // and no fetch, while a new user-menu hash does. collectLatest cancels a fetch that is
            // still running when a newer pair arrives.
            combine(loginState.filterNotNull(), successFlow) { hello, success ->
                hello.apiEndpoints?.menus?.let { it to (success.navigationMenuApiHash to success.userMenuApiHash) }
            }.filterNotNull().distinctUntilChanged().collectLatest { (menusUrl, _) ->
                api.doMenusRequest(menusUrl)?.let { send(it) }
            }
        }
        // The flow builder delays stateIn until collection. stateIn without a start mode suspends
        // until the first menus body arrives, and it keeps only the latest body, so an identical
        // body is not parsed twice in a row.
        flow { emitAll(nullable(SitesFlowMapper(menusJson.stateIn(coroutineScope), this@ApiSequencer))) }
            .filterNotNull()
            .onEach { runStep(ApiSequencerMenusCollector(this@ApiSequencer, null), it) }
            .catch { ApiResponseJsonLambda(this@ApiSequencer, it)() }
            .collect { menusResponse.value = it }
    }

    private suspend fun runSiteConfig() {
        // The reply whose parsed config is being emitted; SiteListFlow parses one reply at a time.
        var reply: String? = null
        // onEach records the raw body as it enters SiteListFlow. The save below then writes the
        // body of the config being emitted.
        val siteConfigJson = channelFlow { SiteConfigCollector(this@ApiSequencer).run(this) }.onEach { reply = it }
        // A body that parses to null is neither saved nor shown.
        nullable(SiteListFlow(siteConfigJson, this))
            .filterNotNull()
            .onEach { settings.put<String>("siteConfigResponseJson", reply) { it } }
            .catch { ApiResponseJsonLambda(this@ApiSequencer, it)() }
            .collect { siteConfigResponse.value = it }
    }

    private suspend fun runRegistration() {
        // A hello without a register endpoint is skipped, and distinctUntilChanged ignores the
        // same URL from a later hello. A failed registration is therefore tried again only when
        // the URL changes.
        loginState.filterNotNull().map { it.apiEndpoints?.registerDevice }.filterNotNull().distinctUntilChanged()
            .collectLatest { registerUrl ->
                try {
                    val previous = contentState.value
                    // On a first registration there is no previous state, so deviceId and passKey
                    // are sent as null. s_2.c is null until the application sets it, and null is
                    // sent then.
                    val params = ApiRequests.MessagingRequestParams(
                        getDeviceToken(), s_2.c?.invoke(), previous?.deviceId, previous?.passKey
                    )
                    // A null body ends only this attempt; the collection goes on with the next
                    // distinct URL.
                    val body = api.doMessagingRegisterRequest(registerUrl, params) ?: return@collectLatest
                    // The parse also updates generalApiResponse. An error reply or unreadable JSON
                    // gives null endpoint data, so nothing is stored.
                    startApiRequest(body, parser<MessagingRegistrationApiResponse>(RegisterResponseParser.INSTANCE)).endpointDataResponse?.let {
                        runStep(MessagingRegistrationSaver(this@ApiSequencer, null), it)
                        contentState.value = it
                        // Mirrored into the site class's deviceId, so code that reads that field
                        // sees the same id as contentState.
                        site.TordelorSite.deviceId = it.deviceId
                    }
                } catch (e: kotlinx.coroutines.CancellationException) {
                    // Rethrown so that collectLatest can cancel this block when a newer URL
                    // arrives. Without this, the catch below would swallow the cancellation, since
                    // CancellationException is an Exception.
                    throw e
                } catch (e: Exception) {
                    // Other failures are reported and the collection continues, so this job
                    // outlives an error, unlike the jobs that use the catch operator.
                    ApiResponseJsonLambda(this@ApiSequencer, e)()
                }
            }
    }

    private suspend fun runUnregistration() {
        // The repository replays the launch URL first; only later values are site switches.
        val switches = siteRequestRepository.apiFlow.drop(1)
            .filter { loginState.value?.apiEndpoints?.unregisterDevice != null && contentState.value != null }
        // The filter reads loginState and contentState at the moment of each switch, so a switch
        // is skipped while there is no unregister endpoint or no registration. Each item
        // MappedFlow emits clears the registration.
        MappedFlow(switches, this)
            .catch { ApiResponseJsonLambda(this@ApiSequencer, it)() }
            .collect {
                // The registration is cleared in three places in turn: in memory, in the site's
                // deviceId and in the saved settings.
                contentState.value = null
                site.TordelorSite.deviceId = null
                // Saves null under the key that the contentState seed is read from at
                // construction.
                settings.put<MessagingRegistrationApiResponse>("messagingRegistrationResponseJson", null) { null }
            }
    }

    /** Starts the location lookups; the returned access gives the current location. */
    fun locationState(): LocationAccess = locationLazy.value

    // Forwards to the companion's locationParams.
    fun locationParams(location: Location): Map<String, List<String>> = Companion.locationParams(location)

    /** The parameters without the keys whose value list is null. */
    fun filterNullValues(params: Map<String, List<String>?>): Map<String, List<String>> {
        // A LinkedHashMap keeps the caller's key order. For example, {a=[1], b=null} gives
        // {a=[1]}.
        val result = LinkedHashMap<String, List<String>>()
        for ((key, value) in params) {
            if (value != null) result[key] = value
        }
        return result
    }

    /**
     * GET of `{rootUrl}/tordelor/hello.json` with the saved request parameters and these, once
     * [requireInternetConnection] lets it go; the body or null.
     */
    suspend fun sendRequest(rootUrl: String, params: Map<String, List<String>>): String? {
        // Suspends here first, so an offline wait delays the request rather than failing it. With
        // the primary constructor this returns at once.
        requireInternetConnection()
        // The saved parameters go in first, and a given parameter replaces a saved one with the
        // same key. For example, a fresh lat replaces a saved lat.
        val all = LinkedHashMap<String, List<String>>(settings.requestParams)
        all.putAll(params)
        // Only the body is returned; the status code is dropped, and a null result gives null.
        return api.requestHello(rootUrl, all)?.value
    }

    /**
     * Parses a reply: its general part goes to [generalApiResponse]; the endpoint data (parsed
     * by parser) is null for an error reply, an unexpected command or unreadable JSON.
     */
    fun <T> startApiRequest(json: String, parser: (String) -> T): ApiResponse<T> {
        // Any exception from parsing, such as unreadable JSON, becomes an error reply with null
        // data instead of propagating to the caller.
        val response = try {
            ApiRequests.parseResponse(json, parser)
        } catch (e: Exception) {
            ApiResponse<T>(GeneralApiResponse.GeneralApiError(TordelorError.fromException(e)), null)
        }
        // A success is merged with the known hashes, an error replaces the state as it is, and a
        // reply without a general part leaves the state untouched.
        when (val general = response.generalApiResponse) {
            is GeneralApiResponse.GeneralApiSuccess -> generalApiResponse.value = mergeHashes(general)
            null -> {}
            else -> generalApiResponse.value = general
        }
        return response
    }

    /**
     * A reply states only the hashes it carries: a hash it leaves out keeps its last known value,
     * so only a real change of a hash starts a re-fetch.
     */
    @Synchronized
    private fun mergeHashes(reply: GeneralApiResponse.GeneralApiSuccess): GeneralApiResponse.GeneralApiSuccess {
        // Falls back to lastSuccess when the current value is an error or null, so the hashes
        // survive an error reply in between. For example, last {deploy=d1, nav=n1} and reply
        // {deploy=d2, nav=null} merge to {d2, n1}, so only the deploy hash counts as changed.
        val last = (generalApiResponse.value as? GeneralApiResponse.GeneralApiSuccess) ?: lastSuccess
        val merged = GeneralApiResponse.GeneralApiSuccess(
            reply.deployHash ?: last?.deployHash,
            reply.navigationMenuApiHash ?: last?.navigationMenuApiHash,
            reply.userMenuApiHash ?: last?.userMenuApiHash,
            reply.siteConfigApiHash ?: last?.siteConfigApiHash,
            reply.loginHash ?: last?.loginHash,
        )
        // Kept in step with each merge, so the fallback still sees it after an error reply
        // overwrites generalApiResponse. @Synchronized keeps two concurrent merges from reading
        // the same last value.
        lastSuccess = merged
        return merged
    }

    // Another name for startApiRequest, with the same parsing and the same effect on
    // generalApiResponse.
    fun <T> fetchWithMapper(json: String, mapper: (String) -> T): ApiResponse<T> = startApiRequest(json, mapper)

    fun reload() {
        // Only sets the flag; the reload job in init clears it and asks for hello. A call made
        // before start() is handled once the jobs run, and several calls made before that collapse
        // into one request, because a StateFlow conflates equal values.
        needsReload.value = true
    }

    /**
     * The API hashes that a page reply carries (null = not given) replace the stored ones, as the
     * hashes of a page state change do.
     */
    fun applyHashes(navigationMenuApiHash: String?, userMenuApiHash: String?, siteConfigApiHash: String?) {
        // A call with all three hashes null changes nothing, so there is no re-emission either.
        if (navigationMenuApiHash == null && userMenuApiHash == null && siteConfigApiHash == null) return
        // Without a known success, that is with no reply yet or an error as the latest value, the
        // hashes are dropped rather than kept for later.
        val state = generalApiResponse.value as? GeneralApiResponse.GeneralApiSuccess ?: return
        // The deploy and login hashes are kept, so this can start only menu and site-config
        // fetches. For example, a new user-menu hash with the same menus URL makes runMenus fetch
        // again.
        generalApiResponse.value = GeneralApiResponse.GeneralApiSuccess(
            state.deployHash,
            navigationMenuApiHash ?: state.navigationMenuApiHash,
            userMenuApiHash ?: state.userMenuApiHash,
            siteConfigApiHash ?: state.siteConfigApiHash,
            state.loginHash,
        )
    }

    // The composition root's names for these flows.

    /** The site config reply. */
    val siteConfig: StateFlow<SiteConfigApiResponse?> get() = siteConfigResponse

    /** The general part of the latest reply; cleared when the app content is reloaded. */
    val siteInfo: MutableStateFlow<GeneralApiResponse?> get() = generalApiResponseFlow

    /** The user's session: the latest hello reply, whose authentication says who is signed in. */
    val userSession: StateFlow<HelloApiResponse?> get() = loginState

    /** Login URLs whose login POST is to be sent. */
    @JvmField
    val loginUrlFlow = MutableSharedFlow<LoginUrl?>(extraBufferCapacity = 16)

    /** The login in progress: Started with its URL, then Finished with the reply. */
    val loginRequestState: StateFlow<LoginState> =
        channelFlow { LoginStateLambda(this@ApiSequencer)(this) }
            .stateIn(coroutineScope, SharingStarted.Eagerly, LoginState.Idle.INSTANCE)

    /** The login replies, which the external login presenter waits for. */
    val externalLoginRequests: StateFlow<LoginState> get() = loginRequestState

    /** The login states that tab switching waits for. */
    val tabRequests: StateFlow<LoginState> get() = loginRequestState

    /** The locate-site reply, whose prompt the location request observer shows. */
    val locationRequests: StateFlow<LocateSiteApiResponse?> get() = locateSiteResponse

    /** The navigation menu of the menus reply. */
    val badgeCounts: NavigationMenuData get() = NavigationMenuData(menusResponse)

    /** The hello reply, whose tabs say whether there is a messaging tab. */
    val menuChanges: StateFlow<HelloApiResponse?> get() = loginState

    /** The unread-message count that page replies carry, or null. */
    @JvmField
    val unreadMessageCount = MutableStateFlow<Int?>(null)

    /** The unread-message count, as the messaging tab's badge. */
    val configChanges: StateFlow<Int?> get() = unreadMessageCount

    /** The messaging registration, for the communicate requests. */
    val communicateRequests: StateFlow<MessagingRegistrationApiResponse?> get() = contentState

    companion object {
        /**
         * Coordinates are written with Double.toString. For example, 48.1 and 11.5 give lat=[48.1]
         * and lon=[11.5], and a very small value such as 0.0001 comes out as 1.0E-4.
         */
        fun locationParams(location: Location): Map<String, List<String>> = mapOf(
            "lat" to listOf(location.latitude.toString()),
            "lon" to listOf(location.longitude.toString()),
        )

        /** A Java parser object (a Lambda implementing Function1) as a typed parser. */
        @Suppress("UNCHECKED_CAST")
        internal fun <T> parser(function: Function1<*, *>): (String) -> T = function as (String) -> T

        /**
         * An unchecked cast that only widens the element type so the flow fits a Flow<T?> chain;
         * no value is changed.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> nullable(flow: Flow<T>): Flow<T?> = flow as Flow<T?>

        /** Runs a compiled suspend step (a SuspendLambda taking the value) to its end. */
        @Suppress("UNCHECKED_CAST")
        internal suspend fun runStep(step: Any, value: Any?) {
            // The step is called with the continuation itself. If it returns the suspended marker,
            // the caller waits until the step resumes it; otherwise its return value ends the call
            // at once.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                (step as Function2<Any?, Any?, Any?>).invoke(value, continuation)
            }
        }
    }
}
