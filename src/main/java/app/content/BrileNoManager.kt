/*
 * Links the tab pipelines to their page view models and to the screen around them, all in one
 * main-thread scope. On creation it starts MultiInitJob and four collectors. They react to a
 * change of active tab index, to the connection returning (after skipping the first value the
 * LiveData reports), to an activity resume, and to visibility events of the resumed screen.
 * runPipeline renders one request into a slot and flags the slot as loading meanwhile. After every
 * render and every tab change, updateCurrentContent republishes the active page's web view model.
 * isOpen answers back presses.
 */
package app.content

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import app.snackbar.dismiss.TransientMessageHelper
import app.viewmodel.NavigationParentViewModel
import app.viewmodel.TabbedContentViewModel
import app.viewmodel.WebContentViewModel
import app.viewmodel.WebContentViewModelCreator
import app.viewmodel.WebViewViewModel
import brileno.BrileNoBase
import brileno.NavigationBrileNo
import content.stack.ContentRequestViewModelLookup
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import toolbar.ToolbarViewModel
import welbemex.tordelor.activity.ActivityLifecycleMonitor

/**
 * Shows the content of the tab pipelines ("Multi2"). For every pipeline of the tab state it keeps a
 * slot with the page view model that the tab shows; every request the pipeline accepts is looked up
 * in the request cache and rendered into that page by the content request runner. The current page
 * is reloaded when the connection comes back, refreshed on resume when it asks for that, and told
 * when the screen is shown or hidden. Back goes to the previous page of the current page's own
 * history first.
 */
class BrileNoManager(
    coroutineScope: CoroutineScope,
    @JvmField val pipelineStateFlow: StateSource<PipelineState>,
    @JvmField val tabbedContentViewModel: TabbedContentViewModel,
    @JvmField val callback: Callback,
    isConnected: LiveData<Boolean>,
    @JvmField val activityProvider: ActivityLifecycleMonitor,
    private val contentRequestRunner: ContentRequestRunner,
    messageDisplayer: TransientMessageHelper,
    @JvmField val contentRequestViewModelLookup: ContentRequestViewModelLookup,
) : Gate {

    /** What the tab content needs from the screen: the toolbar now shown, if any. */
    fun interface Callback {
        fun currentToolbar(): ToolbarViewModel?
    }

    /** One tab: its pipeline and the page view model the tab shows. */
    class PipelineSlot(
        @JvmField val pipeline: NavigationBrileNo,
        @JvmField val contentViewModel: NavigationParentViewModel,
    ) {
        /** True while a request of this pipeline is being rendered. */
        @Volatile
        @JvmField
        var isLoadingContent = false
    }

    /** Rendering sets LiveData values, so all of this runs on the main thread. */
    private val scope = coroutineScope + Dispatchers.Main

    /** The slots of the current pipelines, in tab order; replaced when the pipelines change. */
    @Volatile
    @JvmField
    var pipelines: List<PipelineSlot> = emptyList()

    /**
     * Backing state for currentContent, written only by updateCurrentContent; a StateFlow does not
     * emit when the new value equals the old one.
     */
    private val currentContentState = MutableStateFlow<WebViewViewModel?>(null)

    /** The web view model of the active tab's page, or null when it shows none. */
    @JvmField
    val currentContent = StateSource(currentContentState.asStateFlow())

    /**
     * Uses the main-thread scope, so its messages and retries also run on the main thread; its
     * texts come from the runner's resources.
     */
    @JvmField
    val contentRequestErrorHandler = ContentRequestErrorHandler(scope, messageDisplayer, contentRequestRunner.resources)

    /**
     * The collectors started here live as long as the given scope does; nothing in this class
     * cancels them.
     */
    init {
        scope.launch { MultiInitJob(this@BrileNoManager).run() }
        // distinctUntilChanged means a pipeline-state update that keeps the same active index does
        // not reach the two handlers below.
        @Suppress("UNCHECKED_CAST")
        pipelineStateFlow.map { it.activePipelineIndex }
            .distinctUntilChanged()
            .onEach(ContentInitCollector(this, null) as suspend (Int) -> Unit)
            .onEach { updateCurrentContent() }
            .launchIn(scope)
        // A connection that comes back reloads the current page.
        @Suppress("UNCHECKED_CAST")
        isConnected.asFlow()
            .distinctUntilChanged()
            .drop(1)
            .filter { it }
            .map { }
            .onEach(Multi2InitStep4(this, null) as suspend (Unit) -> Unit)
            .launchIn(scope)
        // One wrapper of the activity events feeds both the resume collector and the visibility
        // collector.
        val screenEvents = ActivityFilterFlow(activityProvider.activityAndLifecycleEvent)
        @Suppress("UNCHECKED_CAST")
        screenEvents
            .filter { it.lifecycleEvent == Lifecycle.Event.ON_RESUME }
            .onEach(Multi2InitStep5(this, null) as suspend (Any) -> Unit)
            .launchIn(scope)
        @Suppress("UNCHECKED_CAST")
        PageVisibilityFlow(ResumedFlow(screenEvents))
            .onEach(Multi2InitStep6(this, null) as suspend (String) -> Unit)
            .launchIn(scope)
    }

    /**
     * Renders one request of a tab's pipeline into that tab's page. A failure is shown to the user.
     */
    suspend fun runPipeline(request: ContentRequestHolder, slot: PipelineSlot) {
        // Set before the lookup so the flag also covers a lookup that throws; the finally clears
        // it on every path.
        slot.isLoadingContent = true
        try {
            val entry = contentRequestViewModelLookup.lookup(request)
            // The three callbacks are bound to this manager's isCurrentPipeline, findScreenView
            // and updateToolbar. This lets the runner ask whether the pipeline is still current,
            // find the view to render into, and pass on a page title.
            @Suppress("UNCHECKED_CAST")
            contentRequestRunner.coordinate(
                entry,
                slot.contentViewModel,
                slot.pipeline,
                CurrentRequestFunction(
                    1, this, BrileNoManager::class.java, "isCurrentPipeline",
                    "isCurrentPipeline(Lbrileno/BrileNoBase;)Z", 0,
                ) as (BrileNoBase) -> Boolean,
                ScreenViewFinder(
                    0, this, BrileNoManager::class.java, "findScreenView",
                    "findScreenView()Landroid/view/ViewGroup;", 0,
                ) as () -> ViewGroup?,
                ContentRequestSuspend(
                    2, this, BrileNoManager::class.java, "updateToolbar",
                    "updateToolbar(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0,
                ) as suspend (String) -> Unit,
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled scope stops here instead of showing an error
            // to the user.
            throw e
        } catch (e: Throwable) {
            MultiRequestErrorJob(this, e).run()
        } finally {
            slot.isLoadingContent = false
            // Runs even when this slot is not the active one, because the active tab may have
            // changed while the render was suspended.
            updateCurrentContent()
        }
    }

    private fun updateCurrentContent() {
        // getOrNull gives null for any index outside the slot list, such as an index read before
        // the slots are filled; a page that is not web content also gives null.
        val slot = pipelines.getOrNull(pipelineStateFlow.value.activePipelineIndex)
        currentContentState.value = (slot?.contentViewModel?.parentLiveData?.value as? WebContentViewModel)?.webViewModel
    }

    /**
     * Consumes a back press when the current page can go back in its own history, by asking its
     * browser controls to go back.
     */
    override fun isOpen(): Boolean {
        val slot = pipelines.getOrNull(pipelineStateFlow.value.activePipelineIndex) ?: return false
        val content = slot.contentViewModel.parentLiveData.value as? WebContentViewModel ?: return false
        // backEnabled is a LiveData value; null counts as disabled, so the press is not consumed.
        if (content.factory.backEnabled.value != true) {
            return false
        }
        // Posting GO_BACK consumes the press at once; the page goes back only when an observer of
        // actions handles it.
        content.factory.actions.value = WebContentViewModelCreator.Action.GO_BACK
        return true
    }
}
