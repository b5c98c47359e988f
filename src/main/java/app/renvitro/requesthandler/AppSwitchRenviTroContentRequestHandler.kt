package app.renvitro.requesthandler

import app.content.ContentRequest
import brileno.PipelineResult
import app.tordelor.net.AppSwitch
import app.tordelor.net.LaunchUrlRepository
import app.log.Log2
import resolver.Resolver
import app.util.DurationFactory
import app.util.UrlCanonicalizer
import app.util.UrlParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Resolves "app" scheme urls by publishing an app switch request to the launch url repository
 * instead of loading content.
 */
class AppSwitchRenviTroContentRequestHandler(
    private val siteRequestRepository: LaunchUrlRepository,
    private val coroutineScope: CoroutineScope
): Resolver {

    override fun resolve(contentRequest: ContentRequest): PipelineResult {
        DurationFactory.trace(this, contentRequest)

        // A request with no url string is ignored without emitting anything.
        val urlString = contentRequest.url.url ?: return PipelineResult.Ignored.INSTANCE
        val url = UrlCanonicalizer.canonicalize(UrlParser.parse(urlString))

        // The emit runs asynchronously in the given scope, so resolve returns before any collector
        // sees the switch.
        coroutineScope.launch {
            siteRequestRepository.urlFlow.emit(
                AppSwitch(
                    url,
                    url
                )
            )
        }

        return PipelineResult.Ignored.INSTANCE
    }

    override fun canResolve(contentRequest: ContentRequest): Boolean {
        val canHandle = contentRequest.url.scheme == "app"
        Log2.d("canHandleContentRequest: $canHandle")
        return canHandle
    }

    companion object {
        // log tags are limited to 23 characters
        private val TAG = "AppSwitchRenviTroContentRequestHandler".take(23)
    }
}
