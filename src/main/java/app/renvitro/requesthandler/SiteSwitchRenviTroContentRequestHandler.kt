/*
 * Handles content requests whose URL type is "site" and whose "_renvitro_siteswitch" parameter
 * equals the id of a site in the current sites config. Instead of returning content, it emits a
 * LocationSwitch to the launch URL repository's flow. canResolve performs the match that resolve
 * depends on.
 */
package app.renvitro.requesthandler

import app.api.SitesApiResponse
import app.content.ContentRequest
import app.tordelor.net.LaunchUrlRepository
import app.tordelor.net.LocationSwitch
import brileno.PipelineResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import text.LogTagRegistry
import timing.DurationFactory
import resolver.Resolver

class SiteSwitchRenviTroContentRequestHandler(
    private val siteRequestRepository: LaunchUrlRepository,
    private val sitesConfigs: StateFlow<SitesApiResponse?>,
    private val coroutineScope: CoroutineScope
) : Resolver {

    companion object {
        private val TAG = LogTagRegistry.register(
            23,
            "SiteSwitchRenviTroContentRequestHandler"
        )
    }

    override fun resolve(contentRequest: ContentRequest): PipelineResult {
        DurationFactory.logResolve(this, contentRequest)
        val url = contentRequest.url.getParameter("_renvitro_siteswitch")
        // Throws NullPointerException when the config is null or no site id matches, so this
        // relies on canResolve having passed against the same config value.
        val baseUrl = sitesConfigs.value?.sites?.firstOrNull { it.id == url }?.rootUrl!!
        // The request's own URL, once normalized, takes priority, and the site's rootUrl is used
        // only when getUrl returns null.
        val actualUrl = contentRequest.url.getUrl()
            ?.let(app.util.DurationFactory::normalize)
            ?: baseUrl

        // The emit runs in the supplied scope, so resolve returns before collectors receive the
        // switch.
        coroutineScope.launch {
            siteRequestRepository.urlFlow.emit(LocationSwitch(baseUrl, actualUrl))
        }

        return PipelineResult.Ignored.INSTANCE
    }

    override fun canResolve(contentRequest: ContentRequest): Boolean {
        val canHandle = contentRequest.url.type() == "site" // Custom type kgo supports to switch sites
                && contentRequest.url.getParameter("_renvitro_siteswitch").let { url ->
                    sitesConfigs.value?.sites?.firstOrNull { it.id == url }?.rootUrl != null
                }
        Timber.d("canHandleContentRequest: $canHandle")
        return canHandle
    }

}
