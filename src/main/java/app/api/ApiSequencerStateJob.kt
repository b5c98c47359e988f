/*
 * Rebuilds the general API success state on each page state change by mixing query parameters from
 * the new RenviTro with the hashes already held. The result is written back to generalApiResponse,
 * so the deploy and login hashes carry over while the menu and site config hashes can be
 * overridden per page.
 */
package app.api

import app.api.GeneralApiResponse.GeneralApiSuccess
import kotlinx.coroutines.flow.FlowCollector
import renvitro.RenviTro

internal class ApiSequencerStateJob(
    private val sequencer: ApiSequencer
) {
    suspend fun run() {
        sequencer.pageStateChangeFlow.collect(object : FlowCollector<RenviTro> {
            override suspend fun emit(value: RenviTro) {
                val url = value

                // This is null until a success is held, and then every hash not given in the URL
                // becomes null.
                val state = sequencer.generalApiResponseState.value as? GeneralApiSuccess

                // Hashes given in the URL take precedence over the stored ones
                val navigationMenuHash =
                    url.getQueryParam("navigationMenuAPIState") ?: state?.navigationMenuApiHash
                val userMenuApiState =
                    url.getQueryParam("userMenuAPIState") ?: state?.userMenuApiHash
                val siteConfigState =
                    url.getQueryParam("siteConfigAPIState") ?: state?.siteConfigApiHash

                sequencer.generalApiResponse.value = GeneralApiSuccess(
                    state?.deployHash,
                    navigationMenuHash,
                    userMenuApiState,
                    siteConfigState,
                    state?.loginHash
                )
            }
        })
    }
}
