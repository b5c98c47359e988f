package brileno

import app.content.ContentHandlerPair
import app.content.ContentRequest
import app.content.NavigationAction
import app.tordelor.net.HttpRequestParams
import content.stack.CacheAction
import content.stack.ContentRequestViewModelLookup
import content.stack.RequestContext
import app.viewmodel.WebContentViewModel
import kotlinx.coroutines.CoroutineScope
import resolver.Resolver
import renvitro.RenviTro

class ContentRequestPipelineCreator(val coroutineScope: CoroutineScope,
                                    val errorMessageFactory: (Boolean, String) -> WebContentViewModel,
                                    val tabItemsMapper: (WebContentViewModel) -> ContentHandlerPair,
                                    val modalItemsMapper: (WebContentViewModel) -> ContentHandlerPair,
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
}
