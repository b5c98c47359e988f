/*
 * Saves each successful general API response to preferences as a JSON object holding its four
 * hashes, all under one key. collectLatest drops the handling of an older value once a newer one
 * arrives.
 */
package app.api

import app.api.GeneralApiResponse.GeneralApiSuccess
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.flow.collectLatest

internal class ApiSequencerCollector(
    private val sequencer: ApiSequencer
) {
    suspend fun run() {
        sequencer.generalApiResponseFlow.collectLatest { flowResult ->
            val state = flowResult as? GeneralApiSuccess

            sequencer.settings.preferences().edit().apply {
                if (state != null) {
                    val mapper = ObjectMapper()
                    val buf = mapper.createObjectNode()
                    // The JSON keys spell the hashes as APIHash, which differs from the field
                    // names, so anything reading generalApiResponseKey must use these exact keys.
                    buf.put("deployHash", state.deployHash)
                    buf.put("navigationMenuAPIHash", state.navigationMenuApiHash)
                    buf.put("userMenuAPIHash", state.userMenuApiHash)
                    buf.put("siteConfigAPIHash", state.siteConfigApiHash)
                    val json = mapper.writeValueAsString(buf)
                    putString("generalApiResponseKey", json)
                }
            }.apply()
        }
    }
}
