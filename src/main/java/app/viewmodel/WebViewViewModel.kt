package app.viewmodel

import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import app.intercept.JavaScriptInterceptHelper
import brileno.BrileNoBase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.content.ContentRequest
import app.content.NavigationAction
import brileno.PipelineResult
import app.flow.FlowWrapper
import renvitro.RenviTroCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import app.util.Event
import kotlinx.coroutines.launch
import app.tordelor.net.HttpRequestParams
import app.tordelor.net.UpdatedContentMessageRequest
import resources.ResourceProvider
import app.snackbar.dismiss.Dismissible
import app.snackbar.dismiss.TransientMessageHelper
import state.ContentState
import app.util.DurationFactory.normalize
import webcontent.WebContentData
import app.content.web.BrowserState
import app.content.web.BrowserUrlState
import app.content.web.BrowserControlState
import app.theme.SiteTheme
import app.tordelor.net.PageRefreshOptions
import app.webbridge.PluginResult
import app.webbridge.ResultDispatcher

/**
 * Equality and hashing depend only on repository, so two instances with the same repository count
 * as equal.
 */
class WebViewViewModel(
    @JvmField val scope: CoroutineScope,
    val repository: WebContentData,
    siteTheme: Flow<SiteTheme>,
    cachedPageUpdates: Flow<PageRefreshOptions>,
    val updatedContentMessageRequests: Flow<UpdatedContentMessageRequest>,
    val resourceProvider: ResourceProvider,
    val transientMessageHelper: TransientMessageHelper,
    private val openContentHandler: (ContentRequest) -> PipelineResult,
    val makeDownloadRequest: suspend (String) -> Unit,
    private val bindingFactory: (WebViewViewModel) -> ResultDispatcher
) : ViewModel() {
    var dismissible: Dismissible? = null
    private var pendingRetries = 0
    private val pageResults = MutableLiveData<BrowserState>()
    @JvmField val webChromeClient =
        MutableLiveData<WebChromeClient>()
    private val siteThemeLive = siteTheme.asLiveData()
    private val contentState = MutableLiveData<ContentState>()
    @JvmField val pendingState = MutableLiveData<PluginResult>()
    val currentPage = pageResults.switchMap(StateLiveDataMapper.instance as (BrowserState) -> LiveData<BrowserUrlState?>)
    val overlayState = currentPage.map(NavigationMenuDataSelector.INSTANCE as (BrowserUrlState?) -> BrowserControlState)
    @JvmField val loadingFlag = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loadingFlag
    private val filteredFlow = FilteredFlow(cachedPageUpdates, this)
    val cachedPages = FlowWrapper(filteredFlow).asLiveData()
    private val mappedFlow = MappedFlow(filteredFlow)
    private val titleText = MediatorLiveData<String>()
    val requestDownloadFlow = MutableSharedFlow<String>()
    val requestDownloadState =
        FlowWrapper(requestDownloadFlow).asLiveData()
    /**
     * Starts true, so the view reads as refreshing until something sets it otherwise.
     */
    @JvmField val isRefreshing = MutableLiveData<Boolean>(true)
    private val downloadCallback = OpenUrlHandler(this)
    private val navigationHandler = ConfigHolder(this)
    val cachedPageUpdateFlow = MutableSharedFlow<Unit>()
    private val cachedPageUpdateState =
        FlowWrapper(cachedPageUpdateFlow)

    /** The page's web view client and its "interception" JavaScript interface, set when it is built. */
    @JvmField val webViewClient = MutableLiveData<WebViewClient>()
    @JvmField val hostBridge = MutableLiveData<JavaScriptInterceptHelper>()

    /** How far the page is scrolled; a page built again for the same request starts there. */
    @JvmField var scrollY = 0

    /** The page's content (the repository), as its web view shows it first. */
    @JvmField val content: WebContentData = repository

    /** Whether the page is scrolled to its top, as the last scroll of its web view left it. */
    @JvmField val scrolledToTop = MutableStateFlow(true)

    /** The site theme the page's web view takes its background from. */
    @JvmField val siteTheme: LiveData<SiteTheme> = siteThemeLive

    /** Each refresh of this page's content, to be loaded into its web view once. */
    @JvmField val pageRefreshEvents: LiveData<Event<PageRefreshOptions>> = cachedPages.map { Event(it) }

    /** Each request to scroll the page back to its top (ScrollToTopCoroutine), to be acted on once. */
    @JvmField val scrollToTopEvents: Flow<Event<Unit>> = cachedPageUpdateState.map { Event(it) }

    /** Each script to run in the page (EvaluateJavaScriptCoroutine), to be run once. */
    @JvmField val scriptEvaluations: LiveData<Event<String>> = requestDownloadState.map { Event(it) }

    /** Starts the download of a URL the page offers, through makeDownloadRequest. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val requestDownload: (String) -> Unit = downloadCallback as (String) -> Unit

    /**
     * Title sources are added before the coroutines launch so that the first emissions reach the
     * title.
     */
    init {
        // Two sources feed titleText; whichever emits last sets the title.
        titleText.addSource(
            currentPage,
            Observer(TitleMapper(titleText)::invoke)
        )
        titleText.addSource(
            FlowWrapper(mappedFlow).map { Event(it) }.asLiveData(),
            Observer(TextValueMapper(titleText)::invoke)
        )

        scope.launch(block = WebViewLoadCoroutine(this@WebViewViewModel))
        scope.launch(block = WebViewUpdateCoroutine(this@WebViewViewModel))
    }

    fun loadContent(
        query: String? = null,
        contentStackManipulation: NavigationAction = NavigationAction.AddToStack.INSTANCE
    ) {
        // The loading flag is set even when the URL cannot be parsed and no request is sent; this
        // method never clears it.
        loadingFlag.value = true
        // Any message still on screen is dismissed before the next load starts.
        dismissible?.dismiss()

        // Falls back to the current page's address, then to the repository's home URL
        val queryText =
            query ?: normalize(currentPage.value?.url) ?: repository.baseUrl

        var contentRequest: ContentRequest? = null
        // If the text cannot be parsed, create returns null and no request is opened.
        val renviTro = RenviTroCreator.create(queryText)
        renviTro?.let {
            contentRequest = ContentRequest(
                url = it,
                httpRequestParams = HttpRequestParams(queryText, "GET", null, true, null),
                navigationAction = contentStackManipulation,
                dispatcher = bindingFactory(this)
            )
        }
        // The handler's PipelineResult is discarded.
        contentRequest?.let(openContentHandler)
    }

    /**
     * The web view's report of a finished page load: its title, address and history (the control
     * state) become the current page.
     */
    fun onPageFinished(title: String?, url: String?, controlState: BrowserControlState) {
        pageResults.value = BrowserState(kotlinx.coroutines.flow.flowOf(BrowserUrlState(title, controlState, url)))
    }

    /** The page's title for the toolbar, and its browser control state (WebViewModelInitializer). */
    val urlFlow: LiveData<String> get() = titleText
    val controlState: LiveData<BrowserControlState> get() = overlayState

    /**
     * Hands each new title of the page to onTitle while the given pipeline is the current one, and
     * the page's history and loading state to the browser controls.
     */
    suspend fun bindToolbar(isCurrent: (BrileNoBase) -> Boolean, pipeline: BrileNoBase, onTitle: suspend (String) -> Unit, controls: WebContentViewModelCreator) {
        kotlinx.coroutines.coroutineScope { WebViewModelInitializer(this@WebViewViewModel, isCurrent, pipeline, onTitle, controls).initialize(this) }
    }

    /**
     * Matches hashCode: only repository is compared, so state such as the current page does not
     * change equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WebViewViewModel

        return repository == other.repository
    }

    override fun hashCode(): Int {
        return repository.hashCode()
    }
}
