package brileno

import app.content.ContentHandlerPair
import app.content.ContentRequest
import app.content.NavigationAction
import app.tordelor.net.HttpRequestParams
import content.stack.CacheAction
import content.stack.ContentRequestViewModelLookup
import content.stack.RequestContext
import content.stack.ContentStack
import app.content.ContentConfig
import app.content.ContentRequestHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import resolver.Resolver
import renvitro.RenviTro

class ContentRequestPipelineCreator(val coroutineScope: CoroutineScope,
                                    val errorMessageFactory: (Boolean, String) -> ContentStack,
                                    val tabItemsMapper: (ContentStack) -> ContentHandlerPair,
                                    val modalItemsMapper: (ContentStack) -> ContentHandlerPair,
                                    val tabContentRequestViewModelLookup: ContentRequestViewModelLookup,
                                    val modalContentRequestViewModelLookup: ContentRequestViewModelLookup,
                                    val onRequestCompleted: (PipelineResult.NotHandled) -> Unit
) {
    fun createPipeline(resolver: Resolver, url: RenviTro?): ContentRequestIntake {
        val requestUrl = url?.requestUrl()
        // With no url, or a url whose requestUrl() is null, the intake is built with a null
        // request.
        val contentRequest = if (url != null && requestUrl != null) {
            val params = HttpRequestParams(requestUrl, "GET", null, false, null)
            // Only the action string "none" replaces the stack; any other value adds to it.
            val action = if (url.action() == "none") NavigationAction.ReplaceStack.INSTANCE else NavigationAction.AddToStack.INSTANCE
            ContentRequest(url, params, action)
        } else {
            null
        }

        return ContentRequestIntake(resolver, contentRequest, onRequestCompleted)
    }

    suspend fun configContentStackAndContentIntake(intake: ContentRequestIntake,
                                                   item: RequestContext, lookup: ContentRequestViewModelLookup) {
        // Cache entries for every holder of this context are cleared before the request is handled
        // again.
        lookup.requests.emit(CacheAction.Clear(item.removed))
        var holder = item.request
        if (holder is ContentRequest) {
            // Only ContentRequest holders are copied with NoneAction; item.holder itself is left
            // unchanged, and other holder types pass through as they are.
            holder = holder.copy(action = NavigationAction.NoneAction.INSTANCE)
        }
        intake.handleContentRequest(holder)
    }

    /**
     * A tab's pipeline: a tab stack named by the tab id, the tab handlers for it, and an intake that
     * starts with the tab's extra target, or with its root when there is none.
     */
    fun createTabPipeline(config: ContentConfig): NavigationBrileNo {
        val stack = errorMessageFactory(false, config.tabId)
        val handlers = tabItemsMapper(stack)
        val intake = createPipeline(handlers.handler, config.additionalRenviTro ?: config.rootRenviTro)
        startPipeline(intake, stack, tabContentRequestViewModelLookup)
        return NavigationBrileNo(config.rootRenviTro, intake, stack, handlers.helper, config.additionalRenviTro)
    }

    /**
     * A modal pipeline for one request: a modal stack, the modal handlers for it, and an empty
     * intake; the caller hands it the request when a dialog shows it.
     */
    fun createModalPipeline(request: ContentRequestHolder): NavigationBrileNo {
        val stack = errorMessageFactory(true, "modal")
        val handlers = modalItemsMapper(stack)
        val intake = createPipeline(handlers.handler, null)
        startPipeline(intake, stack, modalContentRequestViewModelLookup)
        return NavigationBrileNo(request.handler, intake, stack, handlers.helper, request.handler)
    }

    /**
     * Joins an intake to its stack, in the stack's scope: every request the intake accepts is
     * submitted to the stack, and every pop hands the request now on top back to the intake.
     */
    private fun startPipeline(intake: ContentRequestIntake, stack: ContentStack, lookup: ContentRequestViewModelLookup) {
        stack.coroutineScope.launch {
            intake.requestFlow.collect { stack.submitRequest(it as ContentRequestHolder) }
        }
        stack.coroutineScope.launch {
            val onPop = ConfigContentStackLambda(this@ContentRequestPipelineCreator, intake, lookup)
            PopFilterFlow(stack.stateFlow).collect { onPop(it) }
        }
    }
}
