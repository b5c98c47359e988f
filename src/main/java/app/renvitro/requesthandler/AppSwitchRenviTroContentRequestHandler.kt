/*
 * Turns content requests whose url scheme is "app" into a location switch. canResolve accepts
 * them, and resolve normalizes the url and emits it on the repository's url flow from a launched
 * coroutine. resolve returns Ignored in every case, so any effect comes from collectors of that
 * flow, not from the returned result.
 */
package app.renvitro.requesthandler

import app.content.ContentRequest
import brileno.PipelineResult
import app.tordelor.net.LocationSwitch
import app.tordelor.net.LaunchUrlRepository
import timber.log.Timber
import resolver.Resolver
import timing.DurationFactory
import utils.UrlFormatter
import utils.UrlParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppSwitchRenviTroContentRequestHandler(
    private val siteRequestRepository: LaunchUrlRepository,
    private val coroutineScope: CoroutineScope
): Resolver {

    override fun resolve(contentRequest: ContentRequest): PipelineResult {
        DurationFactory.logResolve(this, contentRequest)

        // A request with no url string stops here with Ignored, and nothing is emitted.
        val urlString = contentRequest.url.url ?: return PipelineResult.Ignored.INSTANCE
        // The url is parsed, then formatted, and the same formatted value fills both
        // LocationSwitch arguments.
        val url = UrlFormatter.format(UrlParser.parse(urlString))

        // emit runs in a launched coroutine so resolve stays non-suspending, which means the
        // emission can complete after resolve has already returned.
        coroutineScope.launch {
            siteRequestRepository.urlFlow.emit(
                LocationSwitch(
                    url,
                    url
                )
            )
        }

        return PipelineResult.Ignored.INSTANCE
    }

    override fun canResolve(contentRequest: ContentRequest): Boolean {
        // This is an exact, case-sensitive comparison against whatever scheme the url reports.
        val canHandle = contentRequest.url.scheme == "app"
        Timber.d("canHandleContentRequest: $canHandle")
        return canHandle
    }

    companion object {
        // log tags are limited to 23 characters
        private val TAG = "AppSwitchRenviTroContentRequestHandler".take(23)
    }
}
